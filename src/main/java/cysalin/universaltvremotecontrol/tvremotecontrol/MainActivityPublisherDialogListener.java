/*
 * Dialog click handler that starts an ACTION_VIEW intent for a market: search URI for one
 * publisher, launched from the stored MainActivity; the dialog and button id are ignored.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainActivityPublisherDialogListener  implements DialogInterface.OnClickListener
{
    final MainActivity mainActivity;

    MainActivityPublisherDialogListener(MainActivity activity)
    {
        mainActivity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Uri uri = Uri.parse("market://search?q=pub:samplepublisher");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        mainActivity.startActivity(myAppLinkToMarket);
    }
}
