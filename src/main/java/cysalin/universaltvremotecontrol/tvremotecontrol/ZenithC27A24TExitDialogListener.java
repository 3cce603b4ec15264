/*
 * Closes a ZenithC27A24T screen from a dialog button. It holds that screen so the click can act on
 * it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Any button press finishes the ZenithC27A24T activity; the index is unused.
 */
class ZenithC27A24TExitDialogListener implements DialogInterface.OnClickListener {
    final ZenithC27A24T host;

    ZenithC27A24TExitDialogListener(ZenithC27A24T c27) {
        host = c27;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish() only marks the activity as finishing; teardown happens after this click
        // returns.
        host.finish();
    }
}
