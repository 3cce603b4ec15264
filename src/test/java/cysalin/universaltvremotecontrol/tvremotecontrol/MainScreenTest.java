/*
 * Robolectric tests for the app's entry path. They cover the logo screen handing over to
 * MainActivity after a delay, the two tabs and their pages, the back dialog that appears only when
 * the IR emitter feature is present, and the brand list's three rows. Activities are built with
 * setupActivity, and started intents are read from the activity shadow.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void logoScreenOpensMainActivityAfterItsDelay() throws Exception {
        // Taken before setup so the measured wait covers the whole delay.
        long start = System.currentTimeMillis();
        LogoScreen logo = Robolectric.setupActivity(LogoScreen.class);
        // Nothing may start during creation; the hand-off belongs to the delay thread.
        assertEquals(null, shadowOf(logo).getNextStartedActivity());
        // Joins every live LogoScreenDelayThread so the checks below run after its wait; other
        // threads are skipped.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LogoScreenDelayThread) {
                thread.join();
            }
        }
        // At least 3000 ms must pass between setup and the thread's end.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The logo screen must also be finishing once it has handed over.
        assertTrue(logo.isFinishing());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Tab 0 is the support page and tab 1 the brands page.
        assertEquals(2, tabs.getTabCount());

        tabs.getTabAt(1).select();
        // Idling runs any work the selection posted before the pager index is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The button is on page 1 and must start GoToRemote.
        main.findViewById(R.id.brandsButton).performClick();
        assertEquals(GoToRemote.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tabs.getTabAt(0).select();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // Child 0 is the support page's root view, which must be a TextView with the contactus
        // text.
        TextView page = (TextView) pager.getChildAt(0);
        assertEquals(main.getString(R.string.contactus), page.getText().toString());
    }

    @Test
    public void backWithAnEmitterAsksBeforeQuitting() {
        // Only the feature flag is set; this test registers no IR service.
        FakeConsumerIr.setFeature(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Back must not finish while the dialog awaits a choice.
        assertFalse(main.isFinishing());

        // Positive opens a market search through ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        Intent moreApps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://search?q=pub:samplepublisher", moreApps.getDataString());

        // Each back press opens a new dialog, so the latest one is fetched again.
        main.onBackPressed();
        // Negative opens the market details page for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.tvremotetvdostv.tvirremotecontrolneuf",
                shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        // Neutral quits the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutAnEmitterCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With no feature flag, back closes the screen at once and shows no dialog.
        main.onBackPressed();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void brandListOpensEachBrandsRemote() {
        GoToRemote brands = Robolectric.setupActivity(GoToRemote.class);
        ListView list = (ListView) brands.findViewById(R.id.brandList);
        // Row i must start opened[i], so the list needs exactly three rows in this order.
        Class<?>[] opened = {SamsungTV.class, Magnavox2.class, RemoteModels.class};
        assertEquals(opened.length, list.getCount());
        for (int i = 0; i < opened.length; i++) {
            shadowOf(list).performItemClick(i);
            assertEquals(opened[i].getName(),
                    shadowOf(brands).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
