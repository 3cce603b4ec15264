/*
 * AdListener subclass holding an EmersonTV_65 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonTv65AdListener extends com.google.android.gms.ads.AdListener {
    final EmersonTV_65 host;

    EmersonTv65AdListener(EmersonTV_65 tv) {
        host = tv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
