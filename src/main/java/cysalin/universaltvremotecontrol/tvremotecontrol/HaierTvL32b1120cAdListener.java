/*
 * Ads-library AdListener bound to one HaierTV_L32b1120c; its c override does nothing but call that
 * host's loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class HaierTvL32b1120cAdListener extends com.google.android.gms.ads.AdListener {
    final HaierTV_L32b1120c host;

    HaierTvL32b1120cAdListener(HaierTV_L32b1120c l32b1120c) {
        host = l32b1120c;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
