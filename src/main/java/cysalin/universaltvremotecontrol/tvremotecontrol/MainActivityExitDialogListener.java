/*
 * Dialog click handler that finishes the MainActivity passed to its constructor, whatever the
 * dialog or button id.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.DialogInterface;

class MainActivityExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainActivityExitDialogListener(MainActivity activity)
    {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {


        mainActivity.finish();

    }
}
