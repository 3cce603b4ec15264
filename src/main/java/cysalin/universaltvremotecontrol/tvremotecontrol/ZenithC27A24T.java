/*
 * Runs one TV remote screen. onCreate reads the ad preference, then either loads banner and
 * interstitial ads or removes the banner. It converts each button's hex pulse string into a CSV
 * pattern, stores it in irCodes under the view id, and prepares either ConsumerIrManager or a
 * reflected irda method depending on API level. Each button click reaches irSend, which picks a
 * sender using the same API 19 split as onCreate and parsePulseCodes, so the CSV format built at
 * startup matches the sender that reads it. Both senders show a dialog when the device reports no
 * IR feature, and leaving with back may show an interstitial first.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Iterator;
import java.util.List;

/**
 * Remote screen for one TV model. Each button id maps to a prepared IR pattern, which is sent
 * through ConsumerIrManager on API 19 and up or through a reflected "irda" service call on older
 * versions.
 */
public class ZenithC27A24T extends Activity {

    /**
     * Read from shared preferences in onCreate. 0 loads ads and 1 removes the banner; any other
     * value does neither, so the banner stays in the layout but never gets a request. Only 0 lets
     * onBackPressed show the interstitial.
     */
    int noAdsFlag; // for ads
    AdView adView;
    /**
     * Created only when noAdsFlag is 0 and stays null otherwise, which is why onBackPressed checks
     * the flag before calling showInterstitial.
     */
    InterstitialAd interstitialAd;

    /**
     * irService and irsendMethod are set only below API 19 when the IR feature is present. If the
     * method lookup fails, irsendMethod stays null and invokeIrsend silently sends nothing.
     */
    Method irsendMethod;
    Object irService;
    /**
     * Raw SparseArray keyed by button view id, holding the Strings built by parsePulseCodes;
     * readers cast each value back to String.
     */
    SparseArray irCodes;
    /**
     * Both transmit paths check this flag first and show the "not available" dialog instead of
     * sending when it is false.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager consumerIrManager; //used for android > 4.3
    int pendingCount = 0;

//***************************************************************************
    
    /**
     * on activity load
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_new);

    	// The feature check runs on every API level, so devices at 19 and up without an emitter
    	// still reach the dialog path rather than the IR manager.
    	hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // For ads checking
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // A preference that was never written gives 0, so ads are on by default.
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0); // 0 is the default value

        if(noAdsFlag == 0) {
            // Create the interstitial
            interstitialAd = new InterstitialAd(this);
            // The load is requested before the listener is attached, so the listener is not yet in
            // place while that first request is pending.
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadAdRequest();
            interstitialAd.setAdListener(new ZenithC27A24TAdListener(this));
            // Lookup the AdView as a resource
            adView = findViewById(R.id.adView2);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Initiate a generic request to load it with an ad
            adView.loadAd(adRequest);
        }else if (noAdsFlag == 1) {
            LinearLayout adsContainer = findViewById(R.id.adsContainer);
            // Removes the banner view from its container so no ad slot is left in the layout.
            adsContainer.removeView(findViewById(R.id.adView2));
        }

//***************************************************************************		

        irCodes = new SparseArray();
        // Each pattern is parsed once, here. The stored text depends on the API level and
        // manufacturer at this moment, and every sender expects exactly that format.
        irCodes.put(R.id.powerOnOff, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.mute, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.buttonAV, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
    	
        // Digit buttons follow the same layout as the other entries: a header of four tokens, then
        // pulse durations as alternating zero and value tokens, all passed through
        // parsePulseCodes.
        irCodes.put(R.id.button1, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.button2, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.button3, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0395"));
        irCodes.put(R.id.button4, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.button5, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.button6, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.button7, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.button8, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.button9, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.button0, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.index, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.Ch_list, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036E"));
        
    	
        irCodes.put(R.id.volume_UP, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036F"));
        irCodes.put(R.id.Ok_Up, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.channel_UP, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0397"));
        irCodes.put(R.id.Ok_left, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.Ok, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 036F"));
        irCodes.put(R.id.Ok_right, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.volume_DOWN, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 0B96 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 036E"));
        irCodes.put(R.id.OK_Down, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.channel_DOWN, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 0396"));
        irCodes.put(R.id.menu_full, parsePulseCodes("0000 0067 0000 0022 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0BBE 0000 0013 0000 00A3 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 00CB 0000 0013 0000 00A3 0000 0396"));
        
        
        
        // This version split must match irSend. API 19 and up get consumerIrManager. Below 19 with
        // an emitter, the reflected irda method is set up. Otherwise neither is initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            // consumerIrManager is only set on this branch, and transmitConsumerIr is only reached
            // under the same condition in irSend.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter ) {
            // Skipped below 19 when there is no emitter. invokeIrsend then shows the dialog,
            // because it tests hasIrEmitter before using irsendMethod.
            initIrdaService();
        }
    }
    
//***************************************************************************
    
    /**
     * @param v the View whose button id is used to identify IR code to be sent
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void transmitConsumerIr(View v) {
        // Ids with no entry in irCodes give null here.
        String pattern = (String) irCodes.get(v.getId());

        // A null pattern with an emitter present falls through with no message and no
        // transmission; the dialog appears only when the IR feature is missing.
        if (pattern == null || !hasIrEmitter) {

            if(!hasIrEmitter) {
                // The positive and neutral buttons are handled by separate listener classes that
                // receive this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.irnotavailable));
                builder.setMessage(">  " + getString(R.string.irdetail) + "\n\n" +
                                ">   " + getString(R.string.contactus))
                        .setPositiveButton("Customer Support", new ZenithC27A24TSupportDialogListener(this))
                        .setNeutralButton("Quit", new ZenithC27A24TExitDialogListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            // The CSV ends with a comma, but String.split drops trailing empty strings. strPulses
            // therefore holds the frequency plus one entry per pulse token.
            String[] strPulses = pattern.split(",");
            // One slot shorter than strPulses because entry 0 is the carrier frequency, not a
            // duration.
            int[] pulsePattern = new int[strPulses.length - 1];
            for (int i = 0; i < pulsePattern.length; i++) {
                // Values are plain decimal here on this path. For the token "0013", API 19/20
                // store 19 and API 21 and up store 494. A bad entry would throw here, outside the
                // try.
                pulsePattern[i] = Integer.parseInt(strPulses[i + 1]);
                Log.d("PATTERN", strPulses[i+1]);
            }
            try {
                // Entry 0 is the carrier value computed in parsePulseCodes. A parse failure raises
                // NumberFormatException, which extends IllegalArgumentException and so is caught
                // below.
                int carrierFrequency = Integer.parseInt(strPulses[0]);
            	consumerIrManager.transmit(carrierFrequency, pulsePattern);
                Log.d("FREQ", strPulses[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }
    
//***************************************************************************   
    
    /**
     * @param v the View whose button id is used to identify IR code to be sent
     */
    private void invokeIrsend(View v) {
        // This path is used on every version below 19. Here the whole CSV string from
        // parsePulseCodes is passed unchanged.
        String pattern = (String) irCodes.get(v.getId());

        if (pattern == null || !hasIrEmitter) {

            if(!hasIrEmitter) {
                // Same dialog text as the API 19 path, but with different listener classes for the
                // two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.irnotavailable));
                builder.setMessage(">  " + getString(R.string.irdetail) + "\n\n" +
                                ">   " + getString(R.string.contactus))
                        .setPositiveButton("Customer Support", new ZenithC27A24TIrdaSupportDialogListener(this))
                        .setNeutralButton("Quit", new ZenithC27A24TFinishDialogListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else if (irsendMethod != null) {
            try {
            	// Passes the whole CSV unchanged: carrier value first, then pulse tokens, then a
            	// trailing comma. Below 19 the pulse tokens are still hex text, except on HTC
            	// devices, where they are decimal values scaled by 26.
            	irsendMethod.invoke(irService, pattern);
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
        // If the ad has not finished loading, nothing is shown and the caller goes on to finish.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    
//***************************************************************************   

    final void loadAdRequest() {
        // Builds a fresh request each call. Must only run after interstitialAd is created, which
        // onCreate ensures by calling it right after construction.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    
//***************************************************************************
    
    /**
     * @param hexString the HEX representation of the IR pulse durations;
     *        first number ignored, second one is the carrier frequency code,
     *        third and fourth are skipped; then come the ON/OFF emission times
     *        in pulses
     * @return csv string containing frequency in first item, then the ON/OFF
     * emission times
     */
    protected String parsePulseCodes(String hexString) {
        // Tokens are split on single spaces. Copying into an ArrayList is needed because the list
        // returned by Arrays.asList cannot grow or shrink, and the code below removes and inserts
        // entries.
        List<String> intValues = new ArrayList<String>(Arrays.asList(hexString.split(" ")));

        // discard leading ineffective zeroing
        intValues.remove(0);

        // carrier frequency code
        int frequency = Integer.parseInt(intValues.remove(0), 16);
        int carrierFrequency;
        
        // Third token dropped.
        intValues.remove(0);

        // Fourth token dropped. From here on the list holds only pulse duration tokens, zero
        // tokens included.
        intValues.remove(0);

        for(int i = 0; i < intValues.size(); i++) {
            // API 19/20 keep the raw hex value in decimal, so "0013" becomes 19. API 21 and up, or
            // any version on an HTC device, multiply by 26, so "0013" becomes 494. Below 19 on
            // other devices the hex text is left untouched. Because this check comes first, HTC on
            // 19/20 gets no scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH  ) {
                // parseInt with radix 16, written back as decimal text.
                intValues.set(i, Integer.toString(Integer.parseInt(intValues.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
                // Hex parsed, then multiplied by 26. The scaled value is what ConsumerIrManager
                // receives on these versions.
                intValues.set(i, Integer.toString(Integer.parseInt(intValues.get(i), 16) * 26));
            }
        }

        // install the carrier frequency
        carrierFrequency = (int) (1000000 / (frequency * 0.241246));

        // Inserted at index 0, so the carrier value is always the first CSV entry; both senders
        // rely on that position.
        intValues.add(0, Integer.toString(carrierFrequency));

        // Every entry, the last included, is followed by a comma. The API 19 reader tolerates this
        // because split drops the trailing empty field.
        String result = "";
        Iterator<String> itr = intValues.iterator();
        while (itr.hasNext()){
            result += itr.next() + ",";
        }
        return result;
    }
    
//***************************************************************************  
    
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // Only called on API 19 and up from onCreate.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    
//***************************************************************************

    public void initIrdaService() {
        // The service is looked up by name and its class inspected at runtime, since no typed API
        // is shown for it.
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes a single String. invokeIrsend
            // passes the CSV pattern to it.
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e)  {
            e.printStackTrace();
        }

    }
 
//***************************************************************************
    
    protected void sendNotAvailableEmail() {
        // Builds a SENDTO mailto URI with an encoded subject and an empty encoded body.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(
                "mailto:support@remote.example?subject=" + Uri.encode("IR Not Available") +
                        "&body=" + Uri.encode("")));
        try {
            startActivity(emailIntent);
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            // startActivity throws ActivityNotFoundException when no app handles the mailto
            // intent; this short toast is the only feedback.
            Toast.makeText(ZenithC27A24T.this,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
    
//***************************************************************************    

    /**
     * @param v the View button clicked, used to retrieve the IR code to be
     *          transmitted.
     */
    public void irSend(View v) {

      // ConsumerIrManager on API 19 and up, irda service otherwise
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      	// Relies on consumerIrManager having been set in onCreate under the same version check.
      	transmitConsumerIr(v);
      } else {
      	// Below 19, irsendMethod may be null. invokeIrsend handles that by testing the emitter
      	// flag first and then the method.
      	invokeIrsend(v);
      }

    }
 
//***************************************************************************  
    
    @Override
    public void onBackPressed() {
        // The base handling of back runs first. The interstitial is shown afterwards, and finish
        // is called explicitly whether or not an ad appeared.
        super.onBackPressed();
        if (noAdsFlag == 0) {
            // Show interstitial ad
            showInterstitial();
        }
        // Called on every back press regardless of the ad outcome, so the activity always closes.
        finish();
    }
    
}
