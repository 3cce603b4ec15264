/*
 * Starts LogoScreen under Robolectric and waits for its delay threads to end. It then builds
 * whichever activity LogoScreen launched and prints that activity's class name and tab titles.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: the host's part of starting the app in Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LogoScreen logo = Robolectric.setupActivity(LogoScreen.class);
        // getAllStackTraces lists only live threads, so a delay thread that has already ended is
        // skipped; joining the rest lets their work finish before the started intent is read.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LogoScreenDelayThread) {
                thread.join();
            }
        }
        // This is null when nothing was started, in which case the lines below throw.
        Intent next = shadowOf(logo).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume with the intent, so the layout's views exist for
        // findViewById.
        Activity activity = Robolectric.buildActivity(type, next).setup().get();

        System.out.println("LogoScreen started " + activity.getClass().getName());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
    }
}
