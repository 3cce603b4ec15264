/*
 * Ads-library AdListener tied to one HaierTV_TN201AUV, whose c override only calls that host's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class HaierTvTn201AuvAdListener extends com.google.android.gms.ads.AdListener {
    final HaierTV_TN201AUV host;

    HaierTvTn201AuvAdListener(HaierTV_TN201AUV auv) {
        host = auv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
