/*
 * Handles a dialog button by asking its ZenithC27A24T screen to send the not-available mail. It
 * keeps that screen for this call.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Also sends the host's not-available email; dialog and button index are not read.
 */
class ZenithC27A24TIrdaSupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithC27A24T host;

    ZenithC27A24TIrdaSupportDialogListener(ZenithC27A24T c27) {
        host = c27;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In the screen tests this starts a mailto SENDTO intent, or shows a toast when no mail
        // app resolves it.
        host.sendNotAvailableEmail();
    }
}
