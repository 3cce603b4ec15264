/*
 * Builds a remote-control screen whose buttons send infrared codes. onCreate reads a stored no-ads
 * flag and either sets up interstitial and banner ads or removes the banner view. It then turns a
 * fixed table of Pronto-style hex strings into comma-separated frequency and duration text with
 * parsePattern, keys each one by a button view id in irCodes, and picks an IR backend by API
 * level. Later, the pressed view's text goes either to ConsumerIrManager as numbers or, unchanged,
 * to a reflective "irda" service. onCreate and irSend both split on API 19, so the backend that
 * was set up is the one used.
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

/**
 * Remote screen for one TV code set. irSend looks up the pressed view's id in irCodes and sends
 * the stored pattern, or nothing if the id has no entry or the device has no IR service.
 */
public class Magnavox1 extends Activity {

    /**
     * Raw SparseArray from button view id to parsePattern's text, so reads cast to String. It is
     * filled once in onCreate before any press can be sent.
     */
    SparseArray irCodes;
    /**
     * 0 turns ads on. 1 removes the banner view. Any other value takes neither branch in onCreate.
     */
    int noAdsFlag;

    /**
     * Created only when noAdsFlag is 0, so every use must sit behind that same check, as in
     * onBackPressed.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd;
    int pendingCount = 0;

    /**
     * Set by initConsumerIr on API 19 and up and stays null below it, in which case sendConsumerIr
     * sends nothing.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Found by initIrda below API 19 and invoked on irService with the stored code string.
     */
    Method writeIrsendMethod;
    Object irService;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void sendConsumerIr(View v) {

        String code = (String) irCodes.get(v.getId());
        if (code != null && consumerIrManager != null) {
            // Piece 0 is the carrier frequency and the rest are durations. The trailing comma from
            // parsePattern leaves no empty piece, because String.split drops trailing empty
            // strings.
            String[] pattern = code.split(",");
            // One slot fewer than the pieces, because the frequency is not part of the signal. For
            // example, "41451,832,832," splits into 3 pieces and gives a 2-entry array.
            int[] irSignal = new int[pattern.length - 1];
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            try {
                // The same frequency and pattern are transmitted twice in a row. An
                // IllegalArgumentException raised here is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irSignal);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irSignal);
                Log.d("FREQ", pattern[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Passes parsePattern's text unchanged, trailing comma included, to the write_irsend method
     * that initIrda found. Any reflective failure is printed and the press is dropped.
     */
    private void sendIrda(View v) {

        String code = (String) irCodes.get(v.getId());

        if (code != null && writeIrsendMethod != null) {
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

        // If no load has finished, the back press just closes the screen without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Starts loading the interstitial, so it must run after interstitialAd is created, as onCreate
     * does.
     */
    final void loadAdRequest() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parsePattern(String in) {

        // Copied into an ArrayList because a list from Arrays.asList cannot shrink, and the
        // removes below need that. The first word is dropped unread.
        List<String> tokens = new ArrayList<String>(Arrays.asList(in.split(" ")));
        tokens.remove(0);

        // The second word is read as hex into freq. The third and fourth words are then dropped,
        // so only duration words remain. Input with fewer than four words makes remove throw
        // IndexOutOfBoundsException.
        int freq = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);

        // Worked example: a freq word of 0064 is 100, 100 * 0.241246 = 24.1246, and 1000000 /
        // 24.1246 = 41451.46, which the cast cuts to 41451. A freq word of 0 divides by zero in
        // floating point, giving Infinity, and the int cast turns that into Integer.MAX_VALUE.
        int carrierFrequency = (int) (1000000 / (freq * 0.241246));

        // Below API 21 durations stay as carrier-cycle counts and are only turned into decimal
        // text, so 0x20 becomes "32". From API 21 each count is multiplied by 26, so 0x20 becomes
        // 832. A word that is not hex throws NumberFormatException.
        for (int i = 0; i < tokens.size(); ++i) {
            tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 26 : 1)));
        }



        // The frequency goes first so that sendConsumerIr reads it as piece 0.
        tokens.add(0, Integer.toString(carrierFrequency));

        Iterator<String> i = tokens.iterator();
        String output = "";
        while (i.hasNext()) {
            // A comma follows every entry, the last included, so the text always ends in ",".
            // Input with only the four header words returns just the frequency and one comma.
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
        irService = getSystemService("irda");
        // Without an "irda" service the method stays null, and sendIrda sends nothing.
        if (irService == null) {
            return;
        }
        // Searches the service's runtime class for a public write_irsend(String) method. If there
        // is none, the exception is printed and writeIrsendMethod stays null, so sendIrda skips
        // every press.
        Class irClass = irService.getClass();
        Class[] argTypes = new Class[]{String.class};

        try {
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
        // super.onBackPressed runs first. The interstitial is tried only when ads are on, because
        // interstitialAd is null otherwise, and finish then closes the activity.
        super.onBackPressed();
        if (noAdsFlag==0){showInterstitial();}
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.full_remote_new);

        // A missing key reads as 0, so ads are shown until the flag is stored as 1.
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);

        // Ads branch: create the interstitial, start its load, attach its listener and load the
        // banner.
        if (noAdsFlag ==0) {
            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            // Create ad request.
            loadAdRequest();

            // Attach the interstitial listener.
            interstitialAd.setAdListener(new Magnavox1AdListener(this));

            // Banner Ad
            bannerAd = findViewById(R.id.adView2);
            AdRequest adBannerRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adBannerRequest);
        }
        else if (noAdsFlag == 1){
            // The banner view is taken out of its container. A flag other than 0 or 1 leaves the
            // banner in place with no ad request.
            LinearLayout adsContainer = findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        // Each entry is converted once here, so a press only has to split and send. The API check
        // inside parsePattern is also applied at this point.
        irCodes = new SparseArray();
        //for all API devices
        irCodes.put(R.id.powerOnOff, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0021 0000 0020 0000 0C98"));

        irCodes.put(R.id.mute, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0021 0000 003E 0000 0C7A"));


        irCodes.put(R.id.buttonAV, parsePattern("0000 0074 0000 000B 0000 0021 0000 0020 0000 0020 0000 003E 0000 003E 0000 0020 0000 0020 0000 0020 0000 0020 0000 0021 0000 0C9A"));

        irCodes.put(R.id.button1, parsePattern("0000 0074 0000 000D 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0C7A"));

        irCodes.put(R.id.button2, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0C98"));

        irCodes.put(R.id.button3, parsePattern("0000 0074 0000 000D 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0C7A"));

        irCodes.put(R.id.button4, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0C98"));

        irCodes.put(R.id.button5, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 003E 0000 0C7A"));

        irCodes.put(R.id.button6, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0021 0000 0C98"));

        irCodes.put(R.id.button7, parsePattern("0000 0074 0000 000D 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 0C7A"));

        irCodes.put(R.id.button8, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 0C98"));

        irCodes.put(R.id.button9, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 003E 0000 0C7A"));

        irCodes.put(R.id.button0, parsePattern("0000 0074 0000 000D 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0C98"));

        irCodes.put(R.id.volume_UP, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 0020 0000 0C98"));

        irCodes.put(R.id.Ok_Up, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0021 0000 0020 0000 0C98"));

        irCodes.put(R.id.channel_UP, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 003E 0000 0C7A"));

        irCodes.put(R.id.Ok_left, parsePattern("0000 0074 0000 000B 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 003E 0000 0021 0000 0020 0000 0C98"));

        irCodes.put(R.id.Ok, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0021 0000 0C98"));

        irCodes.put(R.id.Ok_right, parsePattern("0000 0074 0000 000B 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 003E 0000 003E 0000 0020 0000 0C7A"));

        irCodes.put(R.id.volume_DOWN, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 003E 0000 0C7A"));

        irCodes.put(R.id.OK_Down, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0021 0000 003E 0000 0C7A"));

        irCodes.put(R.id.channel_DOWN, parsePattern("0000 0074 0000 000C 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 0020 0000 0020 0000 0020 0000 003E 0000 0C7A"));

        irCodes.put(R.id.menu_full, parsePattern("0000 0074 0000 000B 0000 0020 0000 0021 0000 0020 0000 0020 0000 0020 0000 0020 0000 003E 0000 003E 0000 0020 0000 0021 0000 0C98"));

        // Same API 19 split as irSend. The second condition holds whenever the first fails, so
        // exactly one init runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            initIrda();
        }
    }

}
