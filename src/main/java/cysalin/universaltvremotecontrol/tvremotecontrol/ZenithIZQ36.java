/*
 * An Android activity that works as a remote for one TV model: each button view id is mapped to an
 * IR pattern string built once in onCreate, and irSend looks up the clicked view's string and
 * sends it. On API 19 and up the pattern goes to the platform ConsumerIrManager as a carrier
 * frequency followed by durations. Below that, it is passed as one string to a write method found
 * by reflection on a system service. When the device reports no IR feature, either send path opens
 * a dialog instead. A saved preference decides whether banner and interstitial ads load or the
 * banner view is removed.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZenithIZQ36 extends Activity {
    ConsumerIrManager consumerIrManager;
    /**
     * Keys are view ids; values are parseIrCode results, a comma-joined string with the carrier
     * frequency first and durations after it.
     */
    SparseArray buttonCodes;
    /**
     * Set in onCreate from the package manager before any send path reads it; it is unboxed in
     * every condition that uses it.
     */
    Boolean hasIrEmitter;
    /**
     * Both this and irdaWriteMethod are set only by initIrda, which runs only below API 19 on
     * devices reporting an emitter.
     */
    Object irdaService;
    Method irdaWriteMethod;
    InterstitialAd interstitialAd;
    AdView adView;
    /**
     * 0 means ads are loaded and shown, 1 means the banner view is removed; it is read once in
     * onCreate.
     */
    int noAdsFlag;
    int counter = 0;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void transmitConsumerIr(View view) {
        // Views with no mapped code get null here.
        String irCode = (String) buttonCodes.get(view.getId());

        // With an emitter but no code for the view, neither branch runs and the press does
        // nothing.
        if (irCode != null && hasIrEmitter) {
            // The trailing comma from parseIrCode yields no extra element because split drops
            // trailing empty strings, so "41451,416,494," gives three parts and a two-entry
            // pattern [416, 494].
            String[] irCodeDigits = irCode.split(",");
            int[] pattern = new int[irCodeDigits.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(irCodeDigits[i + 1]);
                Log.d("PATTERN",irCodeDigits[i+1] );
            }

            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on/off durations in microseconds. A rejected pattern is only printed, so the
                // press fails silently.
                consumerIrManager.transmit(Integer.parseInt(irCodeDigits[0]), pattern);
                Log.d("FREQ",irCodeDigits[0] );
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // The dialog's buttons get listeners built with this activity, so they can act on it
            // when pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.irnotavailable));
            builder.setMessage(">  " + getString(R.string.irdetail) + "\n\n>   " + getString(R.string.contactus))
                    .setPositiveButton("Customer Support", new ZenithSupportClickListener(this))
                    .setNeutralButton("Quit", new ZenithFinishClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private void transmitIrda(View view) {
        String hexaValue = (String) buttonCodes.get(view.getId());
        // If the reflective lookup in initIrda failed, irdaWriteMethod is null, and a press on a
        // device with an emitter does nothing.
        if (hexaValue != null && hasIrEmitter && irdaWriteMethod != null) {
            try {
                // The whole pattern string is the single String argument. All three reflection
                // failures are printed and swallowed, leaving no trace for the user.
                irdaWriteMethod.invoke(irdaService, hexaValue);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.irnotavailable));
            builder.setMessage(">  " + getString(R.string.irdetail) + "\n\n>   " + getString(R.string.contactus))
                    .setPositiveButton("Customer Support", new ZenithSupportClickListener(this))
                    .setNeutralButton("Quit", new ZenithFinishClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    private void showInterstitialAd() {

        // If the ad has not finished loading, nothing is shown. This dereferences interstitialAd,
        // which exists only when onCreate saw noAdsFlag 0.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Needs interstitialAd to be created already; onCreate builds it just before calling this.
     */
    final void loadInterstitialAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Takes space-separated hexadecimal words, drops a four-word header except for its frequency
     * word, and returns a comma-joined string with the carrier frequency first. The string ends
     * with a comma.
     */
    protected String parseIrCode(String code) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> irCodeTokens = new ArrayList<>(Arrays.asList(code.split(" ")));

        // discard the leading word
        irCodeTokens.remove(0);

        // get frequency word and remove it
        int irCodeFrequency = Integer.parseInt(irCodeTokens.remove(0), 16);

        // discard the two sequence length words
        irCodeTokens.remove(0);
        // After these four removals only duration words remain. Input with fewer than four words
        // makes a remove throw IndexOutOfBoundsException.
        irCodeTokens.remove(0);

        // convert the remaining hexadecimal durations to decimal, scaled by 26 on API 21 and up and HTC devices
        for (int i = 0; i < irCodeTokens.size(); i++) {
            // On API 19 and 20 the first branch wins even on HTC, so durations are not scaled
            // there. Below API 19 from a non-HTC maker neither branch runs, and the durations
            // stay as hexadecimal text; transmitIrda passes that string on unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                // Example: the word "0010" becomes "16".
                irCodeTokens.set(i, Integer.toString(Integer.parseInt(irCodeTokens.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: the word "0010" becomes 16 times 26, giving "416".
                irCodeTokens.set(i, Integer.toString(Integer.parseInt(irCodeTokens.get(i), 16) * 26));
            }
        }

        // convert the frequency word to the carrier frequency in hertz
        int carrierFrequency = (int) (1000000 / (irCodeFrequency * 0.241246));

        // Index 0 must hold the frequency because transmitConsumerIr reads the first element as
        // the carrier. Example: a word "0064" is 100, and 100 times 0.241246 is 24.1246. 1000000
        // divided by that is about 41451.7, and the cast truncates it to 41451. A zero word
        // divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        irCodeTokens.add(0, Integer.toString(carrierFrequency));

        String pattern = "";
        for (String irCodeToken : irCodeTokens) {
            // Every token, the last included, is followed by a comma.
            pattern += irCodeToken + ",";
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // This is the only place consumerIrManager is assigned, and onCreate calls it only on API
        // 19 and up. irSend uses the same API split, so transmitConsumerIr never sees an unset
        // field on those levels.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // The service is looked up by the name "irda" rather than a platform constant. Its runtime
        // class is then searched for a public method taking one String.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] writeParamTypes = new Class[]{String.class};
        try {
            // If no such method exists, irdaWriteMethod stays null, and transmitIrda skips
            // sending.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", writeParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    protected void sendFeedbackEmail() {
        String subject = "IR Not Available";
        String message = "";

        // ACTION_SENDTO with a mailto URI targets email apps. Subject and body go through
        // Uri.encode, so spaces become %20; the body is empty.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO
                , Uri.parse("mailto:" + "support@remote.example" +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(message)));
        try {
            startActivity(emailIntent);
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {

            // Reached when no installed app handles the mailto intent; the user sees a short toast
            // instead of a crash.
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void irSend(View view) {

        // This API range must match the one in onCreate. Only levels 19 and up set
        // consumerIrManager, and every lower level takes the reflected path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
        } else {
            transmitIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial exists only when ads are enabled, so the flag check guards against
        // dereferencing a null field.
        if(noAdsFlag==0)
            showInterstitialAd();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.full_remote_new);
        // Check whether the device has an IR emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // read whether ads were removed
        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0 when the key is absent, so ads load unless the flag was saved as 1.
        noAdsFlag = sharedPrefs.getInt("noAds_KEY", 0);
        if (noAdsFlag == 0) {
            // The interstitial is created before loadInterstitialAd because that method calls
            // loadAd on this field.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();

            interstitialAd.setAdListener(new ZenithIZQ36AdListener(this));
            // findViewById can find the banner because setContentView already inflated the layout
            // above.
            adView = findViewById(R.id.adView2);

            // Initiate a generic request to load it with an ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else if (noAdsFlag == 1) {
            // With the flag at 1 the banner view is taken out of its container. Any flag other
            // than 0 or 1 leaves the banner in place without loading an ad.
            LinearLayout layout = findViewById(R.id.adsContainer);
            layout.removeView(findViewById(R.id.adView2));

        }

        // Map the original IR codes to each button
        buttonCodes = new SparseArray();
        // Each code is parsed once here, so parseIrCode's API-level and manufacturer checks are
        // settled at startup. Every stored value is already in the comma-joined form the send
        // paths expect.
        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.mute, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button1, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button2, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.button3, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button4, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.button5, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button6, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.button7, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button8, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.button9, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.button0, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));

        buttonCodes.put(R.id.index, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.Ch_list, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));

        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.Ok, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        buttonCodes.put(R.id.menu_full, parseIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0BA7"));




        // Below API 19 without an emitter no IR service is set up, and a press there falls through
        // to the no-emitter dialog in transmitIrda.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (hasIrEmitter)
                    initIrda();
            }
        }
    }

}
