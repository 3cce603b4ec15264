/*
 * Holds one ZenithC27A24T screen and routes a dialog click to its not-available mail; its
 * behaviour matches the Irda variant.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

/**
 * Sends the host's not-available email on click, regardless of button index.
 */
class ZenithC27A24TSupportDialogListener implements DialogInterface.OnClickListener {
    final ZenithC27A24T host;

    ZenithC27A24TSupportDialogListener(ZenithC27A24T c27) {
        host = c27;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no mail app is present, the tests see a toast here instead of a started activity.
        host.sendNotAvailableEmail();
    }
}
