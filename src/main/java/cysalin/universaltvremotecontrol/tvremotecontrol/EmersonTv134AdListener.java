/*
 * AdListener subclass holding an EmersonTV_134 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonTv134AdListener extends com.google.android.gms.ads.AdListener {
    final EmersonTV_134 host;

    EmersonTv134AdListener(EmersonTV_134 tv) {
        host = tv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
