/*
 * Holds one ZenithRTV screen and forwards a dialog click to its not-available mail; its behaviour
 * matches the Irda variant.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Sends the host's not-available email on click, regardless of button index.
 */
class ZenithRtvSupportListener implements DialogInterface.OnClickListener {
    final ZenithRTV host;

    ZenithRtvSupportListener(ZenithRTV rtv) {
        host = rtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The mail intent is built by the screen; this class only forwards the click.
        host.sendNotAvailableEmail();
    }
}
