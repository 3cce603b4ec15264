/*
 * Holds one ZenithDTV1100 screen and routes a dialog click to its not-available mail; its
 * behaviour matches the Irda variant.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Sends the host's not-available email on click, regardless of button index.
 */
class ZenithDTV1100SupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithDTV1100 host;

    ZenithDTV1100SupportDialogListener(ZenithDTV1100 dtv) {
        host = dtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no mail app is present, a toast replaces the started activity.
        host.sendNotAvailableEmail();
    }
}
