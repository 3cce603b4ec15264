/*
 * Closes a ZenithDTV1100 screen from a dialog button. It holds that screen so the click can act on
 * it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Any button press finishes the ZenithDTV1100 activity; the index is unused.
 */
class ZenithDTV1100ExitDialogListener implements DialogInterface.OnClickListener {
    final ZenithDTV1100 host;

    ZenithDTV1100ExitDialogListener(ZenithDTV1100 dtv) {
        host = dtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish() only marks the activity as finishing; teardown happens after this click
        // returns.
        host.finish();
    }
}
