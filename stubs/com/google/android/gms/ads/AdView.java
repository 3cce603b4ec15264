// Stand-in for the Google Mobile Ads SDK (an ad service: not rebuilt here). See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner view of the layouts. Loading a request shows no content.
 */
public class AdView extends View {

    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is only stored, where the SDK would fetch an ad.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
