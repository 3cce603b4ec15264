/*
 * AdListener subclass holding a GrundigTV_1 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class GrundigTv1AdListener extends com.google.android.gms.ads.AdListener {
    final GrundigTV_1 host;

    GrundigTv1AdListener(GrundigTV_1 tv) {
        host = tv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
