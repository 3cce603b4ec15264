/*
 * Dialog button handler that holds one ZenithC27A24T screen and closes it; its behaviour matches
 * the exit listener's.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Ends the ZenithC27A24T activity on any button press; the index is ignored.
 */
class ZenithC27A24TFinishDialogListener implements DialogInterface.OnClickListener {
    final ZenithC27A24T host;

    ZenithC27A24TFinishDialogListener(ZenithC27A24T c27) {
        host = c27;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen is only marked finishing here, and teardown follows after the click returns.
        host.finish();
    }
}
