/*
 * Builds the interstitial and starts its first load before the dialog appears, and only then sets
 * EmptyAcAdListener on it. The dialog's OK and Quit buttons get an EmptyAcNoopListener and an
 * EmptyAcExitListener, each given this screen. loadAdRequest builds a new default AdRequest on
 * every call, and onCreate calls it once.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * Screen of a remote whose IR codes the app does not hold: it only says so in a dialog.
 * Subclasses hand their own listener to the interstitial after onCreate.
 */
public class Empty_AC extends Activity {

    /**
     * Null until onCreate assigns it; onBackPressed and every subclass onCreate dereference it, so
     * both need this class's onCreate to have run first.
     */
    InterstitialAd interstitialAd;

    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An ad that is still loading is skipped rather than awaited; finish runs either way.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadAdRequest();
        interstitialAd.setAdListener(new EmptyAcAdListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.irnotavailable));
        builder.setMessage("The codes of this remote are not in the app.")
                .setPositiveButton("OK", new EmptyAcNoopListener(this))
                .setNeutralButton("Quit", new EmptyAcExitListener(this));
        builder.create().show();
    }
}
