/*
 * Dialog button handler that calls finish() on the ZenithRTV it was built with, whichever button
 * index arrives.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class ZenithRtvCloseListener implements DialogInterface.OnClickListener {
    final ZenithRTV host;

    ZenithRtvCloseListener(ZenithRTV rtv) {
        host = rtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();
    }
}
