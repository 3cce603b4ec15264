/*
 * Turns button presses on one TV's remote screen into infrared transmissions, and shows ads unless
 * a stored flag turns them off. onCreate fills a map from each button's view id to a
 * comma-separated pattern built by buildPatternString. It then prepares either ConsumerIrManager
 * (SDK 19 and up) or the reflected irda write_irsend method (older devices that report an
 * emitter). irSend makes the same SDK split at click time, so each sender runs only on the path
 * where its own init step ran. The map, the emitter flag and the sender handles are set in
 * onCreate and only read afterwards, and the ad flag also decides whether onBackPressed tries an
 * interstitial.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Remote screen for one TV model: maps each button's view id to an IR pattern and sends it through
 * ConsumerIrManager on SDK 19 and up or the "irda" service's write_irsend otherwise.
 */
public class RCA_TV extends Activity {

    /**
     * Keys are view ids and values are the String patterns from buildPatternString; an id with no
     * entry yields null, and both senders then do nothing.
     */
    SparseArray buttonCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Assigned in onCreate from the consumerir system feature; both senders unbox it, which works
     * because onCreate runs before any view can be clicked.
     */
    Boolean hasIrEmitter;
    AdView adView;
    int unusedCounter = 0;
    /**
     * This and writeIrsendMethod stay null unless initIrda ran, which onCreate does only below SDK
     * 19 with an emitter; sendIrdaCommand checks the method for null before invoking it on this
     * object.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Read from shared preferences in onCreate: 0 loads both ads, 1 removes the banner, and any
     * other value does neither, leaving interstitialAd null.
     */
    int noAdsFlag;
    /**
     * Created only when noAdsFlag is 0, and every use of it sits behind that same check.
     */
    InterstitialAd interstitialAd;

    /* Transmit using ConsumerIr API */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void transmitConsumerIr(View view) {
        String pattern = (String) buttonCodes.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                // String.split drops the empty piece after the trailing comma that
                // buildPatternString adds, so parts holds the frequency followed only by
                // durations.
                String[] parts = pattern.split(","); // split the pattern on
                // the comma
                int[] codes = new int[parts.length - 1];
                // Element 0 is the carrier frequency, so codes takes parts[1] onward shifted down
                // by one; for example "38000,702,1404," gives frequency 38000 and codes {702,
                // 1404}.
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = Integer.parseInt(parts[i + 1]);
                    Log.d("PATTERN", parts[i + 1]);
                }
                // transmit takes the frequency in hertz and the alternating on and off durations;
                // an IllegalArgumentException is only printed, so that press sends nothing.
                try {
                    consumerIrManager.transmit(Integer.parseInt(parts[0]),
                            codes);
                    Log.d("FREQ", parts[0]);

                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


	/* Send command via the irda system service */

    private void sendIrdaCommand(View view) {
        // The whole comma-separated string, frequency first, is passed unsplit as the single
        // String argument of write_irsend.
        String command = (String) buttonCodes.get(view.getId());
        if (command != null) {
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Reflection wraps any exception thrown inside write_irsend in
                    // InvocationTargetException; all three failure cases are only printed, and the
                    // press is dropped.
                    writeIrsendMethod.invoke(irdaService, command);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If the ad has not finished loading, nothing is shown and nothing retries.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts the asynchronous load that showInterstitial later checks with isLoaded; onCreate sets
     * the ad unit id first, which the load needs.
     */
    final void loadInterstitialAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.

        interstitialAd.loadAd(adRequest);
    }


    /**
     * Converts a space-separated hex pattern into "frequency,duration,duration," with a trailing
     * comma. Word two gives the frequency, words one, three and four are discarded, and each later
     * word becomes one duration whose form depends on SDK level and manufacturer.
     */
    protected String buildPatternString(String orig) {
        List<String> params = new ArrayList<String>(
                Arrays.asList(orig.split(" ")));
        // Four removals at index 0 consume the first four words in order, so the second removal
        // reads the original second word; input with fewer than four words throws
        // IndexOutOfBoundsException.
        params.remove(0);
        // The word is read as hex and later becomes hertz as 1000000 / (word * 0.241246),
        // truncated: "0068" is 104, and 1000000 / 25.0896 gives 39857.
        int frequency = Integer.parseInt(params.remove(0), 16);
        params.remove(0);
        params.remove(0);

        for (int i = 0; i < params.size(); i++) {
            // SDK 19 and 20 get only the decimal value of each hex word with no scaling, so "001B"
            // becomes 27.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                params.set(i, Integer.toString(Integer.parseInt(params.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Integer division makes the factor 26 (26,000,000 / 988,000 = 26.3, truncated),
                // so "001B" becomes 27 * 26 = 702. Below SDK 19 on non-HTC devices the values
                // stay as hex text.
                params.set(i, Integer.toString(Integer.parseInt(params.get(i),
                        16) * ((1000000 * 26) / (38000 * 26))));
            }
        }
		/* Carrier frequency goes first */
        params.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        StringBuilder builder = new StringBuilder();
        // Every element, the last one included, is followed by a comma.
        for (String param : params) {
            builder.append(param).append(",");
        }
		/* The result is a comma-separated string that can be split easily. */
        return builder.toString();
    }

	/* ConsumerIr init */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // Only called on SDK 19 and up, the same range irSend routes to transmitConsumerIr.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

	/* Look up write_irsend on the irda system service */

    public void initIrda() {
        // Looks up the service by the name "irda" and finds write_irsend(String) by reflection; on
        // NoSuchMethodException the method stays null, and sendIrdaCommand then skips every press.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend",
                    paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same SDK 19 cut as onCreate, so the sender chosen here is the one that was
     * initialised; on SDK 19 and up without an emitter, transmitConsumerIr returns early because
     * hasIrEmitter is false.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
        } else
            sendIrdaCommand(view);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the interstitial is shown only when ads are on and
        // it has already loaded, and finish ends this screen either way.
        super.onBackPressed();
        if (noAdsFlag == 0) {
            showInterstitial();
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_new);

        // Checked once here; every later send reuses this value instead of asking the package
        // manager again.
        hasIrEmitter = this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // The flag is stored under noAds_KEY in the private noAds_KEY_SP file, and nothing in this
        // class writes it.
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0); // 0 is the default value.

        if (noAdsFlag == 0) {
            // The interstitial is created, given its unit id and loaded before its listener is
            // attached, and the banner in adView2 loads with its own separate request.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new RcaTvAdListener(this));
            adView = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } else if (noAdsFlag == 1) {
            // With ads off, the banner view is removed from its container, so it is never loaded.
            LinearLayout adsContainer = findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }


        // Every entry converts its hex pattern once at startup, so on each press the senders only
        // look up and split or pass on a ready string.
        buttonCodes = new SparseArray<String>();
        buttonCodes
                .put(R.id.powerOnOff,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.mute,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.buttonAV,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button1,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button2,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.button3,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button4,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.button5,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button6,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.button7,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button8,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.button9,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.button0,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.volume_UP,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.volume_DOWN,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.channel_UP,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.channel_DOWN,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.menu_full,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.Ok,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.Ok_left,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));
        buttonCodes
                .put(R.id.Ok_right,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.Ok_Up,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));
        buttonCodes
                .put(R.id.OK_Down,
                        buildPatternString("0000 0047 0000 001A 00D7 00D7 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));


        // Below SDK 19 irda is only set up when the device reports an IR emitter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter == true) {
            initIrda();
        }
    }
}
