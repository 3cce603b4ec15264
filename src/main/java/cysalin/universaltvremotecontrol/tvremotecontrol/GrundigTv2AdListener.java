/*
 * AdListener subclass holding a GrundigTV_2 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class GrundigTv2AdListener extends com.google.android.gms.ads.AdListener {
    final GrundigTV_2 host;

    GrundigTv2AdListener(GrundigTV_2 tv) {
        host = tv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
