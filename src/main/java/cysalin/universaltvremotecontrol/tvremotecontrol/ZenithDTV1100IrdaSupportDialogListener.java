/*
 * Handles a dialog button by asking its ZenithDTV1100 screen to send the not-available mail. It
 * keeps that screen for this call.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Also sends the host's not-available email; dialog and button index are not read.
 */
class ZenithDTV1100IrdaSupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithDTV1100 host;

    ZenithDTV1100IrdaSupportDialogListener(ZenithDTV1100 dtv) {
        host = dtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In the screen tests this starts a mailto SENDTO intent, or shows a toast when no mail
        // app resolves it.
        host.sendNotAvailableEmail();
    }
}
