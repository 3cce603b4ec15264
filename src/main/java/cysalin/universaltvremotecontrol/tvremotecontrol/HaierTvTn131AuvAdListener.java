/*
 * Ads-library AdListener tied to one HaierTV_TN131AUV, whose c override only calls that host's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class HaierTvTn131AuvAdListener extends com.google.android.gms.ads.AdListener {
    final HaierTV_TN131AUV host;

    HaierTvTn131AuvAdListener(HaierTV_TN131AUV auv) {
        host = auv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
