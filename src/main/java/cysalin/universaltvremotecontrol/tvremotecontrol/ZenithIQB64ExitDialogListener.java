/*
 * Closes a ZenithIQB64 screen from a dialog button. It holds that screen so the click can act on
 * it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Any button press finishes the ZenithIQB64 activity; the index is unused.
 */
class ZenithIQB64ExitDialogListener implements DialogInterface.OnClickListener {
    final ZenithIQB64 host;

    ZenithIQB64ExitDialogListener(ZenithIQB64 iqb) {
        host = iqb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish() only marks the activity as finishing; teardown happens after this click
        // returns.
        host.finish();
    }
}
