/*
 * Ads-library AdListener bound to one EmersonTV_LC195_OBC132; its c override does nothing but call
 * that host's loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonTvLc195ObcAdListener extends com.google.android.gms.ads.AdListener {
    final EmersonTV_LC195_OBC132 host;

    EmersonTvLc195ObcAdListener(EmersonTV_LC195_OBC132 obc) {
        host = obc;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
