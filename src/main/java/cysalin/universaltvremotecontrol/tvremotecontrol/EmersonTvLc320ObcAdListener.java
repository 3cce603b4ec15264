/*
 * Ads-library AdListener bound to one EmersonTV_LC320_OBC132; its c override does nothing but call
 * that host's loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonTvLc320ObcAdListener extends com.google.android.gms.ads.AdListener {
    final EmersonTV_LC320_OBC132 host;

    EmersonTvLc320ObcAdListener(EmersonTV_LC320_OBC132 obc) {
        host = obc;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
