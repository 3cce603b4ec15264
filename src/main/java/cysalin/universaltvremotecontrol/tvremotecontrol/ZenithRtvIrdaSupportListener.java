/*
 * Handles a ZenithRTV dialog button by asking the screen to send the not-available mail. It keeps
 * that screen for this call.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Also sends the not-available email; dialog and button index are not read.
 */
class ZenithRtvIrdaSupportListener implements DialogInterface.OnClickListener {
    final ZenithRTV host;

    ZenithRtvIrdaSupportListener(ZenithRTV rtv) {
        host = rtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In the screen tests this starts a mailto SENDTO intent after the positive click.
        host.sendNotAvailableEmail();
    }
}
