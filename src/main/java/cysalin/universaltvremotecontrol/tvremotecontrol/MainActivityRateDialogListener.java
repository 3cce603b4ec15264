/*
 * Dialog click handler that starts an ACTION_VIEW intent for a market: details URI naming one app
 * package, launched from the stored MainActivity; the dialog and button id are ignored.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainActivityRateDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainActivityRateDialogListener(MainActivity activity)
    {
        mainActivity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Uri uri = Uri.parse("market://details?id=com.tvremotetvdostv.tvirremotecontrolneuf");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        mainActivity.startActivity(myAppLinkToMarket);
    }
}
