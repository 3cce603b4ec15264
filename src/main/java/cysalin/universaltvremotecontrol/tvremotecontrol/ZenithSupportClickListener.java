/*
 * Holds one ZenithIZQ36 screen and forwards any dialog click to its feedback mail.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Starts the host's feedback email whichever dialog button fired.
 */
class ZenithSupportClickListener implements DialogInterface.OnClickListener {
    final ZenithIZQ36 host;

    ZenithSupportClickListener(ZenithIZQ36 izq) {
        host = izq;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen tests see a mailto SENDTO intent started after this positive click.
        host.sendFeedbackEmail();
    }
}
