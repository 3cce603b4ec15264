/*
 * AdListener subclass holding a ZenithP42W24 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class ZenithP42W24AdListener extends com.google.android.gms.ads.AdListener {
    final ZenithP42W24 host;

    ZenithP42W24AdListener(ZenithP42W24 w) {
        host = w;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
