/*
 * Sets up the main screen: a toolbar, two tabs kept in step with a ViewPager, and an options menu.
 * onCreate records whether the device reports a consumer infrared feature. onBackPressed reads
 * that flag to choose between a dialog with more-apps, quit and rate buttons and the default back
 * handling, so onCreate must run first.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * It is the activity that displays the two tabs
 * “Main” and “TV Brands” using Android Tab layout.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set only in onCreate and read by onBackPressed to pick the back behavior.
     */
    Boolean hasInfrared;

    private void showExitDialog() {
        AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setTitle(getString(R.string.request));
        // Each button gets its own listener, built with this activity.
        exitDialogBuilder.setMessage("* * * * * \n" + getString(R.string.rate_us))
                .setPositiveButton("More Apps", new MainActivityPublisherDialogListener(this))
                .setNeutralButton("Quit", new MainActivityExitDialogListener(this))
                .setNegativeButton("Rate Us",new MainActivityRateDialogListener(this));
        AlertDialog exitDialog = exitDialogBuilder.create();
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // On devices with infrared, back opens the dialog instead of the default handling.
        if (hasInfrared) {
            showExitDialog();
        } else {
            //Quit
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Uses the application context's package manager to check the consumer IR feature.
        hasInfrared = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Add  tab in the Tablayout
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Main"));
        tabLayout.addTab(tabLayout.newTab().setText("TV Brands"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter gets the tab count, 2 here, so the tabs must be added before this line for
        // pages and tabs to match.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        // to show pages whenever tab switches
        viewPager.setAdapter(pagerAdapter);
        // Swiping pages updates the selected tab; the next line handles the other direction, tab
        // taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new MainActivityTabListener(this, viewPager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // this is to inflate the menu; adds menu items to the action bar while present
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // no item is handled here; the default handling applies


        return super.onOptionsItemSelected(item);
    }

}
