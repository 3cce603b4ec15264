/*
 * Handles a dialog button by asking its ZenithIQB64 screen to send its feedback mail. It keeps
 * that screen for this call.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Also sends the host's feedback email; dialog and button index are not read.
 */
class ZenithIQB64IrdaSupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithIQB64 host;

    ZenithIQB64IrdaSupportDialogListener(ZenithIQB64 iqb) {
        host = iqb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen tests see a mailto SENDTO intent started after this positive click.
        host.sendFeedbackEmail();
    }
}
