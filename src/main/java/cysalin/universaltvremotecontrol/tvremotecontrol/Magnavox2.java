/*
 * Builds a second remote-control screen on the same plan: onCreate sets up or removes ads from a
 * stored flag, converts a fixed hex code table into frequency and duration text keyed by button
 * view id, and starts an IR backend. irSend later sends the text for the pressed view. The screen
 * also asks the package manager whether the device reports the consumer IR feature and keeps the
 * answer in hasConsumerIr, which both send paths and the pre-19 backend setup require.
 * parsePattern scales durations by API level and device maker, so the same table gives different
 * numbers on different devices.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Magnavox2 extends Activity {

    /**
     * Raw SparseArray from button view id to parsePattern's text, filled once in onCreate.
     */
    SparseArray irCodes;
    /**
     * 0 turns ads on, 1 removes the banner view, and any other value takes neither branch.
     */
    int noAdsFlag;

    /**
     * Boxed result of hasSystemFeature, set near the start of onCreate. Both send paths unbox it,
     * so it must be set before any press is handled.
     */
    Boolean hasConsumerIr;

    /**
     * Exists only when noAdsFlag is 0, so uses are guarded by that check.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd;
    int pendingCount = 0;

    /**
     * Set only on API 19 and up. sendConsumerIr checks hasConsumerIr, not this field, before
     * calling transmit.
     */
    ConsumerIrManager consumerIrManager;
    Method writeIrsendMethod;
    Object irService;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void sendConsumerIr(View v) {

        // A view with no entry gives null, and nothing is sent.
        String code = (String) irCodes.get(v.getId());
        if (code != null && hasConsumerIr) {
            // Piece 0 is the frequency and the rest are durations. The trailing comma adds no
            // empty piece because split drops it.
            String[] pattern = code.split(",");
            // Frequency excluded, so "41451,832,832," gives 3 pieces and a 2-entry array.
            int[] irSignal = new int[pattern.length - 1];
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            try {
                // Sent once. An IllegalArgumentException here is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irSignal);
                Log.d("FREQ", pattern[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrda(View v) {

        String code = (String) irCodes.get(v.getId());

        // Needs the feature flag as well as a found write_irsend method. The code text goes over
        // unchanged, trailing comma included.
        if (code != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, code);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    private void showInterstitial() {

        // If nothing has loaded yet, the back press closes the screen without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    final void loadAdRequest() {

        // Must run after interstitialAd exists, as in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parsePattern(String in) {

        // ArrayList copy so the list can shrink. The first word is dropped unread.
        List<String> tokens = new ArrayList<String>(Arrays.asList(in.split(" ")));
        tokens.remove(0);

        // The second word, as hex, becomes freq. The next two words are dropped, so only durations
        // remain, and fewer than four words makes remove throw.
        int freq = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);

        // Worked example: a freq word of 0064 is 100, and 1000000 / (100 * 0.241246) = 41451.46,
        // which is cut to 41451.
        int carrierFrequency = (int) (1000000 / (freq * 0.241246));

        for (int i = 0; i < tokens.size(); ++i) {
            // On API 19 and 20 each word becomes its decimal cycle count, so 0x20 becomes "32".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 21 and up, or on HTC below 19, each count is multiplied by 26, so
                // 0x20 = 32 becomes 832. Below API 19 from another maker, the words stay as hex
                // text.
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
            }
        }

        // Placed first so it is piece 0 when split.
        tokens.add(0, Integer.toString(carrierFrequency));

        Iterator<String> i = tokens.iterator();
        String output = "";
        // Every entry, the last included, gets a trailing comma.
        while (i.hasNext()) {
            output += i.next() + ",";
        }
        return output;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and up.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    public void initIrda() {
        // Below API 19, onCreate reaches this only when hasConsumerIr is true.
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] argTypes = new Class[]{String.class};

        try {
            // If the method is missing, the exception is printed and writeIrsendMethod stays null,
            // so sendIrda sends nothing.
            writeIrsendMethod = irClass.getMethod("write_irsend", argTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    public void irSend(View v) {

        // API 19 and up use ConsumerIrManager. Older versions go through the reflective "irda"
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);

        } else {
            sendIrda(v);
        }
    }


    @Override
    public void onBackPressed() {
        // Runs the default back handling first, tries the interstitial only with ads on because
        // interstitialAd is null otherwise, then finishes.
        super.onBackPressed();
        if (noAdsFlag == 0) {
            showInterstitial();
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the findViewById calls below.
        setContentView(R.layout.full_remote_new);

        // Read before any IR setup, because the backend choice below and both send paths depend on
        // it.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // A missing key reads as 0, so ads are shown until the flag is stored as 1.
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);

        // Ads branch: create the interstitial, load it, attach its listener and load the banner.
        if (noAdsFlag ==0) {
            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            // Create ad request.
            loadAdRequest();

            // Attach the interstitial listener.
            interstitialAd.setAdListener(new Magnavox2AdListener(this));

            // Banner Ad
            bannerAd = findViewById(R.id.adView2);
            AdRequest adBannerRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adBannerRequest);
        }
        else if (noAdsFlag == 1){
            // The banner view is removed from its container. A flag other than 0 or 1 keeps the
            // banner without a request.
            LinearLayout adsContainer = findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        // Every code is converted here once, so parsePattern's API and maker checks apply at
        // creation, not per press.
        irCodes = new SparseArray();

        //for all API devices
        irCodes.put(R.id.powerOnOff, parsePattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 001f 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));

        irCodes.put(R.id.mute, parsePattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 003f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));


        irCodes.put(R.id.buttonAV, parsePattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 001f 0020 0020 0020 0c64"));

        irCodes.put(R.id.button1, parsePattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0c64"));

        irCodes.put(R.id.button2, parsePattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0020 0020 0040 0040 0c64"));

        irCodes.put(R.id.button3, parsePattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0c64"));

        irCodes.put(R.id.button4, parsePattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0c64"));

        irCodes.put(R.id.button5, parsePattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0c64"));

        irCodes.put(R.id.button6, parsePattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0c64"));

        irCodes.put(R.id.button7, parsePattern("0000 0074 0008 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0c64"));

        irCodes.put(R.id.button8, parsePattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0c64"));

        irCodes.put(R.id.button9, parsePattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0040 0020 0c64"));

        irCodes.put(R.id.button0, parsePattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0c64"));

        irCodes.put(R.id.volume_UP, parsePattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0020 0020 0c64"));

        irCodes.put(R.id.Ok_Up, parsePattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0020 0020 0040 001f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        irCodes.put(R.id.channel_UP, parsePattern("0000 0074 0007 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        irCodes.put(R.id.Ok_left, parsePattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0040 001f 0020 0c64"));

        irCodes.put(R.id.Ok_right, parsePattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 003f 0040 003f 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        irCodes.put(R.id.volume_DOWN, parsePattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0040 0020 0c64"));

        irCodes.put(R.id.OK_Down, parsePattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        irCodes.put(R.id.channel_DOWN, parsePattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        irCodes.put(R.id.menu_full, parsePattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0020 0020 0040 0c64"));

        // On API 19 and up, initConsumerIr runs whether or not the feature is reported. Below 19,
        // initIrda runs only when it is, and otherwise no backend is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrda();
        }
    }

}
