/*
 * Sets the logo layout before starting the LogoScreenDelayThread, so the logo is the content while
 * that thread runs; onCreate returns without waiting for it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.os.Bundle;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * Launcher screen: shows the logo while a LogoScreenDelayThread waits, then that thread opens
 * MainActivity.
 */
public class LogoScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_screen);

        new LogoScreenDelayThread(this).start();
    }
}
