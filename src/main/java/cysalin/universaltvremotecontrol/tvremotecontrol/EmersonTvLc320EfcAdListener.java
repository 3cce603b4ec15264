/*
 * Ads-library AdListener bound to one EmersonTV_LC320_EFC132; its c override does nothing but call
 * that host's loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonTvLc320EfcAdListener extends com.google.android.gms.ads.AdListener {
    final EmersonTV_LC320_EFC132 host;

    EmersonTvLc320EfcAdListener(EmersonTV_LC320_EFC132 efc) {
        host = efc;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
