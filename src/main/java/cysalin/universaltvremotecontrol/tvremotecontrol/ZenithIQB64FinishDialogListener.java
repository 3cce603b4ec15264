/*
 * Dialog button handler that holds one ZenithIQB64 screen and closes it; its behaviour matches the
 * exit listener's.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Ends the ZenithIQB64 activity on any button press; the index is ignored.
 */
class ZenithIQB64FinishDialogListener implements DialogInterface.OnClickListener {
    final ZenithIQB64 host;

    ZenithIQB64FinishDialogListener(ZenithIQB64 iqb) {
        host = iqb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen is only marked finishing here, and teardown follows after the click returns.
        host.finish();
    }
}
