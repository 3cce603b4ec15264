/*
 * Dialog button handler that holds one ZenithDTV1100 screen and closes it; its behaviour matches
 * the exit listener's.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Ends the ZenithDTV1100 activity on any button press; the index is ignored.
 */
class ZenithDTV1100FinishDialogListener implements DialogInterface.OnClickListener {
    final ZenithDTV1100 host;

    ZenithDTV1100FinishDialogListener(ZenithDTV1100 dtv) {
        host = dtv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen is only marked finishing here, and teardown follows after the click returns.
        host.finish();
    }
}
