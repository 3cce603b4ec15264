/*
 * Splash timer: the thread sleeps in 100 ms steps until elapsedTime reaches duration (30 passes
 * for 3000 ms), then opens MainActivity from the LogoScreen and finishes it.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.Intent;

class LogoScreenDelayThread extends Thread {
    final LogoScreen activity;
    long elapsedTime = 0;
    long duration = 3000;


    LogoScreenDelayThread(LogoScreen logoScreen) {
        super();
        activity = logoScreen;
    }

    @Override
    public void run() {
        try {
            super.run();
            while (elapsedTime < duration)
            { // do nothing loop
                sleep(100);
                elapsedTime = elapsedTime+100;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }

    }
}
