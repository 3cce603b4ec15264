/*
 * Robolectric tests for the remote screens' sending, dialogs and ads. The tests switch
 * Build.VERSION.SDK_INT between three send paths. At the default 35, the Pronto words are scaled
 * into the consumer IR pattern. At 19, they go through unscaled. Below 19, a single comma string
 * goes to an irda service's write_irsend. Without an emitter, a dialog offers mail support or
 * quit. Back shows an interstitial that then reloads, and a stored no-ads flag removes both ads.
 * Every change to SDK_INT is reset in a finally block.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nine remote screens that hold their own IR codes and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {

    /** Screen, a button of it, and that button's Pronto code as the screen holds it. */
    static final Object[][] SCREENS = {
                {Magnavox1.class, R.id.buttonAV,
                        "0000 0074 0000 000B 0000 0021 0000 0020 0000 0020 0000 003E 0000 003E 0000 0020 0000 0020 0000 0020 0000 0020 0000 0021 0000 0C9A"},
                {Magnavox2.class, R.id.Ok_left,
                        "0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0040 001f 0020 0c64"},
                {ZenithRTV.class, R.id.powerOnOff,
                        "0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"},
                {ZenithDTV1100.class, R.id.powerOnOff,
                        "0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"},
                {ZenithIZQ36.class, R.id.powerOnOff,
                        "0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"},
                {ZenithC27A24T.class, R.id.powerOnOff,
                        "0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"},
                {ZenithIQB64.class, R.id.buttonAV,
                        "0000 0067 0000 0017 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0863"},
                {RCA_TV.class, R.id.powerOnOff,
                        "0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0193"},
                {PioneerPro610TV.class, R.id.powerOnOff,
                        "0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"},
    };

    /** An "irda" service as devices below API 19 have it. */
    public static class FakeIrda {
        /**
         * One entry per write_irsend call, in call order.
         */
        final List<String> sent = new ArrayList<>();

        /**
         * Keep this name and its single String parameter; a service without this method gets
         * nothing, as the plain Object test below shows.
         */
        public void write_irsend(String command) {
            sent.add(command);
        }
    }

    @After
    public void removeTheEmitter() {
        // Removed after every test, even those that installed nothing, since the registration
        // outlives a test.
        FakeConsumerIr.uninstall();
    }

    static Activity press(Class<?> screen, int button) {
        // asSubclass throws ClassCastException for a non-Activity class; setupActivity runs the
        // screen up to resume before the click.
        Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
        // The click runs synchronously, so any send is recorded by the time press returns.
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void eachScreenSendsThePressedButtonsOwnCode() {
        // One fake serves all nine rows; last() reads only the newest send, so each row is checked
        // straight after its press.
        FakeConsumerIr ir = FakeConsumerIr.install();
        for (Object[] screen : SCREENS) {
            press((Class<?>) screen[0], (Integer) screen[1]);
            // The class name is the failure message, which identifies the row.
            assertEquals(screen[0].toString(), FakeConsumerIr.expected((String) screen[2]), ir.last());
        }
    }

    @Test
    public void onApi19TheDurationsAreCycleCounts() {
        FakeConsumerIr ir = FakeConsumerIr.install();
        // SDK_INT 19 selects the unscaled branch; finally restores 35 so later tests see the
        // default.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            press(ZenithRTV.class, R.id.powerOnOff);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Words after the header appear unscaled: 0014 is 20, 00A4 is 164, 00CC is 204 and the
        // last, 0BA5, is 2981. 40244 is 1000000 / (0x67 * 0.241246), truncated.
        assertEquals("40244,0,20,0,164,0,204,0,20,0,164,0,20,0,164,0,204,0,20,0,164,0,204,0,"
                + "20,0,164,0,204,0,204,0,20,0,2981,", ir.last());
    }

    @Test
    public void belowApi19TheWholeStringGoesToTheIrdaService() {
        // Only the feature flag is set, with no consumer IR service, so the irda fake is the only
        // sink.
        FakeConsumerIr.setFeature(true);
        FakeIrda irda = new FakeIrda();
        // The fake goes on the application's base context, which answers getSystemService("irda").
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService("irda", irda);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            press(ZenithIZQ36.class, R.id.powerOnOff);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Exactly one write per press.
        assertEquals(1, irda.sent.size());
        // The frequency comes first, then each word from index 4 as written: 0x66 = 102, and
        // 1000000 / (102 * 0.241246) truncates to 40638.
        assertTrue(irda.sent.get(0).startsWith("40638,0000,0013,0000,00A6,"));
    }

    @Test
    public void belowApi19AnIrdaServiceWithoutWriteIrsendSendsNothing() {
        FakeConsumerIr.setFeature(true);
        // An irda service without write_irsend: every row, plus SamsungTV, must press without
        // throwing.
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService("irda", new Object());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            for (Object[] screen : SCREENS) {
                press((Class<?>) screen[0], (Integer) screen[1]);
            }
            press(SamsungTV.class, R.id.powerOnOff);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // No screen may fall back to the missing-emitter dialog here.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void magnavox1WithoutAnEmitterOpensAndSendsNothing() {
        // No feature and no service; the first press runs at the default SDK_INT and the second
        // below 19, and the test passes if neither throws.
        press(Magnavox1.class, R.id.buttonAV);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            press(Magnavox1.class, R.id.buttonAV);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void aButtonWithNoCodeSendsNothing() {
        FakeConsumerIr ir = FakeConsumerIr.install();
        // ZenithRTV's Ok has no code, so no transmit and no dialog may follow.
        press(ZenithRTV.class, R.id.Ok);
        assertTrue(ir.frequencies.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutAnEmitterTheDialogOffersSupportOrQuit() {
        // The five screens checked for the dialog when the feature is absent; the other rows are
        // not checked here.
        Class<?>[] checking = {ZenithRTV.class, ZenithDTV1100.class, ZenithIZQ36.class,
                ZenithC27A24T.class, ZenithIQB64.class};
        for (Class<?> screen : checking) {
            // No feature is set in this test, so power opens the dialog instead of sending.
            Activity activity = press(screen, R.id.powerOnOff);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(screen.toString(), dialog.isShowing());
            assertEquals(activity.getString(R.string.irnotavailable), shadowOf(dialog).getTitle().toString());

            // Positive must start a SENDTO intent with a mailto address.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());

            // The dialog is opened again before checking that neutral finishes the screen.
            activity.findViewById(R.id.powerOnOff).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.toString(), activity.isFinishing());
        }
    }

    @Test
    public void withoutAMailAppCustomerSupportShowsAToast() {
        // startActivity now throws when no activity resolves the intent, as on a device with no
        // mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = press(ZenithC27A24T.class, R.id.powerOnOff);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is recorded as started, and the toast text must match exactly.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheInterstitialAndItsClosingLoadsTheNext() {
        for (Object[] screen : SCREENS) {
            Activity activity = Robolectric.setupActivity(((Class<?>) screen[0]).asSubclass(Activity.class));
            // Read by field name because the rows share no type that exposes it.
            InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
            Object first = ReflectionHelpers.getField(ad, "request");
            // An ad must be loaded by the end of setup.
            assertTrue(ad.isLoaded());

            activity.onBackPressed();
            // A new request object shows that closing loaded again; the row's class names any
            // failure.
            assertNotSame(screen[0].toString(), first, ReflectionHelpers.getField(ad, "request"));
            assertTrue(ad.isLoaded());
            // Back still closes the screen after the ad.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withAdsRemovedTheBannerIsGone() {
        // commit() writes synchronously, so the flag is set before the screen reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE)
                .edit().putInt("noAds_KEY", 1).commit();
        Activity activity = Robolectric.setupActivity(Magnavox2.class);
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.adsContainer);
        // With the flag set to 1, adsContainer gets no banner view.
        assertEquals(0, container.getChildCount());
        // interstitialAd stays null, so code on this screen that reaches it must allow for null.
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }
}
