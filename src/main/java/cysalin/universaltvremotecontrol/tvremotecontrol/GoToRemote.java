/*
 * Shows each entry of the brands string array as one plain text row, and hands that same array,
 * with this screen, to BrandSelectionListener.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * The brand list; BrandSelectionListener opens the remote of the tapped brand.
 */
public class GoToRemote extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_to_remote);

        String[] brands = getResources().getStringArray(R.array.brands);
        ListView brandList = findViewById(R.id.brandList);
        brandList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, brands));
        // Adapter and listener share one array, so a tapped row's position indexes the very entry
        // shown in that row.
        brandList.setOnItemClickListener(new BrandSelectionListener(this, brands));
    }
}
