/*
 * Dialog click handler for a ZenithIZQ36 that calls finish() on that host for any button, ignoring
 * the dialog and the button index.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class ZenithFinishClickListener implements DialogInterface.OnClickListener {
    final ZenithIZQ36 host;

    ZenithFinishClickListener(ZenithIZQ36 izq) {
        host = izq;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();
    }
}
