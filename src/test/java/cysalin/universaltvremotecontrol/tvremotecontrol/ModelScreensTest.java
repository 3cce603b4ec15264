/*
 * Robolectric tests for the two model menus, each of which must start one screen per button and
 * turn the pressed button green. They also cover the Samsung and Sony power codes, and check that
 * every Pioneer model reloads its interstitial through a listener class named after it. The IR
 * service is removed after every test.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that the brand list and the two model menus open.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelScreensTest {

    /**
     * Buttons in menu order; assertMenuOpens pairs index i here with screens[i], so both menus
     * need these seven ids.
     */
    static final int[] MENU_BUTTONS = {R.id.button, R.id.button10, R.id.button11, R.id.button12,
            R.id.button13, R.id.button14, R.id.button15};

    @After
    public void removeTheEmitter() {
        // The service registration survives between tests, so it is removed after each one.
        FakeConsumerIr.uninstall();
    }

    /**
     * screens must be at least as long as MENU_BUTTONS, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    static void assertMenuOpens(Class<? extends Activity> menu, Class<?>... screens) {
        Activity activity = Robolectric.setupActivity(menu);
        for (int i = 0; i < MENU_BUTTONS.length; i++) {
            Button button = (Button) activity.findViewById(MENU_BUTTONS[i]);
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Only the button just pressed is checked; earlier ones are not rechecked.
            assertEquals(Color.GREEN, button.getCurrentTextColor());
        }
    }

    @Test
    public void sonyMenuOpensEachModelAndMarksIt() {
        // TS_Series itself is the first model, and the other six extend it.
        assertMenuOpens(RemoteModels.class, TS_Series.class, TU_1041.class, TV_MN_KV13V50.class,
                TV61_KP_1.class, TV_61_KP_2.class, TV_KVU2120V.class, TV_GENERIC.class);
    }

    @Test
    public void pioneerMenuOpensEachModelAndMarksIt() {
        assertMenuOpens(PioneerTV_models.class, PioneerPro610TV.class, PioneerPro117.class,
                PioneerPro119.class, PioneerPro107.class, PioneerPro1000.class, PioneerPro510.class,
                PioneerPro620.class);
    }

    @Test
    public void samsungAndSonyPowerButtonsSendTheirCodes() {
        // Installed before any screen is created, so the screens find an emitter.
        FakeConsumerIr ir = FakeConsumerIr.install();
        RemoteScreensTest.press(SamsungTV.class, R.id.powerOnOff);
        // Here words[1] is 006D: 109 * 0.241246 = 26.30, and 1000000 / 26.30 truncates to 38028 as
        // the expected frequency.
        assertEquals(FakeConsumerIr.expected("0000 006D 0000 0022 00AC 00AC"
                + " 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015"
                + " 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015"
                + " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015"
                + " 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040"
                + " 0015 0689"), ir.last());

        // TV_GENERIC adds nothing of its own, so this checks the code it inherits from TS_Series.
        RemoteScreensTest.press(TV_GENERIC.class, R.id.powerOnOff);
        assertEquals(FakeConsumerIr.expected("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018"
                + " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018"
                + " 0018 0018 0018 03F6"), ir.last());
    }

    @Test
    public void aPioneerModelsClosedInterstitialLoadsTheNextThroughItsOwnListener() {
        // Every model extends PioneerPro610TV; asSubclass would throw ClassCastException
        // otherwise.
        Class<?>[] models = {PioneerPro107.class, PioneerPro117.class, PioneerPro119.class,
                PioneerPro510.class, PioneerPro620.class, PioneerPro1000.class};
        for (Class<?> model : models) {
            // The cast gives direct access to the interstitialAd field.
            PioneerPro610TV screen = Robolectric.setupActivity(model.asSubclass(PioneerPro610TV.class));
            InterstitialAd ad = screen.interstitialAd;
            AdListener listener = ReflectionHelpers.getField(ad, "listener");
            // The listener must be named after the model plus AdListener, so a model that reuses
            // its parent's listener fails.
            assertEquals(model.getSimpleName() + "AdListener", listener.getClass().getSimpleName());
            // Kept so the request after back can be compared by identity.
            Object first = ReflectionHelpers.getField(ad, "request");

            // Back shows the ad; its closing must replace the request and leave a loaded ad.
            screen.onBackPressed();
            assertNotSame(first, ReflectionHelpers.getField(ad, "request"));
            assertTrue(ad.isLoaded());
        }
    }
}
