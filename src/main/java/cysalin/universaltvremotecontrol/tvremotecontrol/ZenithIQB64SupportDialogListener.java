/*
 * Holds one ZenithIQB64 screen and routes a dialog click to its feedback mail; its behaviour
 * matches the Irda variant.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Sends the host's feedback email on click, regardless of button index.
 */
class ZenithIQB64SupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithIQB64 host;

    ZenithIQB64SupportDialogListener(ZenithIQB64 iqb) {
        host = iqb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The mail is built by the screen; this class only forwards the click.
        host.sendFeedbackEmail();
    }
}
