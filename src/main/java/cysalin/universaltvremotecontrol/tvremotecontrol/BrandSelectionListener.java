/*
 * Handles taps in a brand list: the tapped position indexes the brandNames array, and three exact,
 * case-sensitive names open a matching activity. Any other name does nothing, and a null entry
 * throws a NullPointerException.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BrandSelectionListener implements AdapterView.OnItemClickListener {
    final String[] brands;
    final GoToRemote remote;

    BrandSelectionListener(GoToRemote remote, String[] brandNames) {
        this.remote = remote;
        this.brands = brandNames;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (brands[position].equals("SAMSUNG")) {
            // GoToRemote serves both as the Context for the Intent and as the starter of the new
            // activity.
            Intent intent = new Intent(remote, SamsungTV.class);
            remote.startActivity(intent);
        }
        if (brands[position].equals("Magnavox")) {
            Intent intent = new Intent(remote, Magnavox2.class);
            remote.startActivity(intent);
        }
        if (brands[position].equals("SONY")) {
            Intent intent = new Intent(remote, RemoteModels.class);
            remote.startActivity(intent);
        }
    }
}
