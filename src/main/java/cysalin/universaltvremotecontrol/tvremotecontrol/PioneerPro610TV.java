/*
 * Builds a remote control screen. onCreate converts a fixed set of Pronto hex codes into comma
 * separated frequency and pattern strings, stores them by button view ID in commandMap, and sets
 * up one of two IR back ends depending on the API level. A key press goes through irSend, which
 * picks sendConsumerIr on API 19 and up or sendIrda below it. Both senders look up the pressed
 * view's ID in commandMap. hexToIrPattern and irSend branch on the same API level, so each stored
 * string has the format its sender expects. Ad loading and the back-press interstitial depend on a
 * stored no-ads flag that onCreate reads once.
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
import java.util.Iterator;
import java.util.List;

/**
 * Remote control screen that sends IR codes either through the ConsumerIrManager
 * or through the vendor specific "irda" service.
 */
public class PioneerPro610TV extends Activity {
   int adFlag = 0;
   // ADMOB stuff
     InterstitialAd interstitialAd;
     /**
      * Banner view from the layout; it is assigned and loaded only when noAdsFlag is 0.
      */
     AdView adView;

   // 0 shows ads, 1 means the user has removed them
   int noAdsFlag;

    // IrDA specific variables.
    ConsumerIrManager consumerIr;
    /**
     * Set only by initIrda, which runs below API 19 and only when the consumer IR feature is
     * reported; otherwise it stays null.
     */
    Object irdaService;
    /**
     * Stays null if initIrda never runs or the reflective lookup fails; sendIrda checks it before
     * invoking.
     */
    Method writeIrsendMethod;
    /**
     * Boxed Boolean set at the start of onCreate; both senders read it, so it must be set before
     * any key press.
     */
    Boolean hasIrSupport;

    // IrDA command string ID map.
    SparseArray commandMap;


    /**
     * Reached only from irSend on API levels 19 and up, the same range in which onCreate creates
     * consumerIr.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void sendConsumerIr(View view) {

        // SparseArray is used raw here, so the value needs a cast; an ID with no entry gives null
        // and the press is ignored.
        String command = (String) commandMap.get(view.getId());

        if(command != null && hasIrSupport ) {
            // The string comes from hexToIrPattern and ends with a comma. split drops the trailing
            // empty token, so parts[0] is the frequency and the rest is the pattern. For
            // "38028,342,170," parts has three items and pattern is [342, 170].
            String[] parts=command.split(",");
            // One slot for each pattern value, leaving out the frequency at parts[0].
            int[] pattern=new int[ parts.length-1 ];
            for(int i=0; i<pattern.length; i++){
                // On API 19 and up, hexToIrPattern always writes decimal values (first branch for
                // 19 and 20, second for 21 and up), so these tokens parse with base 10.
                pattern[i]=Integer.parseInt(parts[i+1]);
                Log.d("PATTERN", parts[i+1]);
            }

            try{
                // transmit takes the carrier frequency in hertz and alternating on and off
                // durations in microseconds; an IllegalArgumentException from it is printed and
                // the press is dropped.
                consumerIr.transmit(  Integer.parseInt(parts[0])  , pattern);
                Log.d("FREQ", parts[0]);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }

        }


    }




    /**
     * Used on API levels below 19. It passes the whole comma separated string from
     * hexToIrPattern to write_irsend unchanged.
     */
    private void sendIrda(View view) {
        String command = (String) commandMap.get(view.getId());


        // All three must hold: a mapped command, the consumer IR feature, and a write_irsend
        // method found by initIrda.
        if (command != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // Reflective call on the service object with the full string; any of the three
                // exceptions is printed and the press is dropped.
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
    /**
     * Does nothing until the ad has loaded; expects interstitialAd to exist, which onCreate
     * ensures only when noAdsFlag is 0.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts an asynchronous load with a default request; showInterstitial later checks isLoaded
     * before showing.
     */
    final void loadInterstitial() {


            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();


            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);


    }

    /**
     * Converts a HEX (Pronto) code to an IR pattern string
     *
     * @param hexString the HEX code, tokens separated by spaces
     * @return the frequency followed by the pattern, comma separated
     */

protected String hexToIrPattern(String hexString) {
        // The tokens are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and cannot remove or add items. Input with fewer than four tokens makes the header
        // removals below throw IndexOutOfBoundsException.
        List<String> tokens = new ArrayList<String>(Arrays.asList(hexString.split(" ")));

        tokens.remove(0); // always "0000"

        // Frequency
        double carrierPeriod = Integer.parseInt(tokens.remove(0), 16) * 0.241246;
        // One million is divided by the period and the result is truncated. For example, a second
        // token "006D" (109) gives a period of about 26.2958 and a frequency of 38028.
        int frequency = (int) (1000000 / carrierPeriod);

        tokens.remove(0); // Sequence 1 length
        tokens.remove(0); // Sequence 2 length

        // The pattern's units depend on the platform. On API 19 and 20 each token becomes its
        // decimal cycle count. On API 21 and up or any HTC device it is multiplied by 26, treating
        // each cycle as 26 µs, e.g. 0x0015 = 21 becomes 546. The version test wins over the HTC
        // test. Below API 19 on other devices the tokens stay as the original hex text.
        for (int i = 0; i < tokens.size(); i++) {

            // The platform test is repeated for every token, but its result does not change within
            // one call.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            } else if
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")  ) {
                tokens.set(i, Integer.toString((Integer.parseInt(tokens.get(i), 16)) * 26));
            }
        }

        // frequency
        tokens.add(0, Integer.toString(frequency));
        // Adds the frequency and then every token, each followed by a comma, so the result always
        // ends with a comma; sendConsumerIr relies on split discarding that trailing empty token.
        String stringValue = "";
        Iterator<String> iter = tokens.iterator();
        while (iter.hasNext())
        {
            stringValue = stringValue + iter.next()+",";
        }
        return stringValue;
    }


    /**
     * Initialize the ConsumerIrManager service.
     */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // onCreate calls this on API 19 and up, so consumerIr is assigned before any key press can
        // reach sendConsumerIr.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Initialize the IrDA service, accessed through the "irda" system service, and look up
     * its write_irsend method by reflection.
     */
    public void initIrda() {
        // Uses a non-standard service name; calling getClass on the result assumes the service
        // exists.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = new Class[1];

        // write_irsend is looked up as taking one String, matching the single string sendIrda
        // passes.
        param[0] = String.class;

        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and sendIrda then ignores every press.
            e.printStackTrace();
        }
    }


    /**
     * This function is called if a key is pressed.
     *
     * @param view The view of the key.
     */
    public void irSend(View view) {


        // API levels 19 and up use the ConsumerIr API, all others the irda service
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            // Uses the same API 19 boundary as hexToIrPattern and onCreate, so the string format
            // and the back end set up there match this sender.
            sendConsumerIr( view );
        }else {
            sendIrda( view );
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity by default. The interstitial is then shown
        // only if ads are enabled and one has loaded, and finish is called again either way.
        super.onBackPressed();
        if (noAdsFlag == 0) {

            showInterstitial();
        }
        PioneerPro610TV.this.finish();

    }



    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_new);

       // Read first, because the irda setup at the end of onCreate depends on it and both senders
       // check it.
       hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");



        // Private preference file; a missing key defaults to 0, which means ads are shown.
        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = prefs.getInt("noAds_KEY", 0);



        // Only 0 and 1 are handled; any other stored value loads no ads and leaves the banner view
        // in the layout.
        if(noAdsFlag == 0) {
            // Create the InterstitialAd and set the adUnitId.
            interstitialAd = new InterstitialAd(this);

            // Defined in res/values/strings.xml

            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            // Loading starts before the listener is attached.
            loadInterstitial();
            interstitialAd.setAdListener( new PioneerPro610TVAdListener(this));
            // The AdView defined in the layout
            adView = findViewById(R.id.adView2);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            //load the ad into the view
            adView.loadAd(adRequest);

        }else if (noAdsFlag ==1) {
            // With ads removed, the banner view is taken out of its container.
            LinearLayout linearLayoutAdBanner = findViewById(R.id.adsContainer);
            View adView = findViewById(R.id.adView2);

            linearLayoutAdBanner.removeView(adView);
        }



        // Filled once here. Keys are button view IDs and values are hexToIrPattern strings,
        // already in the format for this API level.
        commandMap = new SparseArray();

        // Conversion happens at start-up, so a key press only splits or forwards a ready string.
        commandMap.put(R.id.powerOnOff, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4" ));
        commandMap.put(R.id.mute, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 003f 0016 03f4"));
        commandMap.put(R.id.buttonAV, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));


        commandMap.put(R.id.button1, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button2, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button3, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button4, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button5, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button6, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button7, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button8, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button9, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        commandMap.put(R.id.button0, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));


        // This entry is longer than the others. hexToIrPattern drops the two sequence-length
        // tokens and converts everything after them, so the whole body is sent as one pattern.
        commandMap.put(R.id.index, hexToIrPattern("0000 0067 0000 0066 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 03f4 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 003f 0016 03f4 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 02e6"));

        commandMap.put(R.id.Ch_list, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 03f4"));


        commandMap.put(R.id.volume_UP, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        commandMap.put(R.id.Ok_Up, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        commandMap.put(R.id.channel_UP, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
        commandMap.put(R.id.Ok_left, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        commandMap.put(R.id.Ok, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
        commandMap.put(R.id.Ok_right, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        commandMap.put(R.id.volume_DOWN, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        commandMap.put(R.id.OK_Down, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        commandMap.put(R.id.channel_DOWN, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

        // A button whose ID gets no entry here produces a null lookup and sends nothing.
        commandMap.put(R.id.menu_full, hexToIrPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 03f4"));




        // reflection needed to get a handle on the irda object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below 19 the irda lookup happens only when the consumer IR feature is reported.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if(hasIrSupport) {
                initIrda();
            }
        }

    }



}
