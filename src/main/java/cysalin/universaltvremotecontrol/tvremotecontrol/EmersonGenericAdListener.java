/*
 * AdListener subclass holding an Emerson_Generic, forwarding the c callback straight to that
 * host's loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmersonGenericAdListener extends com.google.android.gms.ads.AdListener {
    final Emerson_Generic host;

    EmersonGenericAdListener(Emerson_Generic generic) {
        host = generic;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
