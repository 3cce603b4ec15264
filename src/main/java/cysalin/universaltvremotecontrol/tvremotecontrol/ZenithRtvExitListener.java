/*
 * Dialog click handler bound to a ZenithRTV, calling finish() on that host regardless of the
 * button pressed.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class ZenithRtvExitListener implements DialogInterface.OnClickListener {
    final ZenithRTV host;

    ZenithRtvExitListener(ZenithRTV rtv) {
        host = rtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();
    }
}
