/*
 * Dialog click handler tied to an Empty_AC whose onClick ignores both the dialog and the button
 * index and takes no action.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class EmptyAcNoopListener implements DialogInterface.OnClickListener {
    final Empty_AC host;

    EmptyAcNoopListener(Empty_AC ac) {
        host = ac;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
