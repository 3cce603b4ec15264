/*
 * AdListener subclass holding a ZenithRTV and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class ZenithRtvAdListener extends com.google.android.gms.ads.AdListener {
    final ZenithRTV host;

    ZenithRtvAdListener(ZenithRTV rtv) {
        host = rtv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
