/*
 * Dialog button handler that calls finish() on the Empty_AC it was built with, whichever button
 * index arrives.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class EmptyAcExitListener implements DialogInterface.OnClickListener {
    final Empty_AC host;

    EmptyAcExitListener(Empty_AC ac) {
        host = ac;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();
    }
}
