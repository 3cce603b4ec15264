/*
 * AdListener subclass holding a Hitachi instance and forwarding the c callback to its
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class HitachiAdListener extends com.google.android.gms.ads.AdListener {
    final Hitachi host;

    HitachiAdListener(Hitachi hitachi) {
        host = hitachi;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
