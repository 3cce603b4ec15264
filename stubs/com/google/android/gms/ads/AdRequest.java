// Stand-in for the Google Mobile Ads SDK (an ad service: not rebuilt here). See README.md.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing, as the stand-in fetches no ad content.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
