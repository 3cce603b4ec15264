/*
 * AdListener subclass holding an Emerson_13in, forwarding the c callback straight to that host's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Emerson13InAdListener extends com.google.android.gms.ads.AdListener {
    final Emerson_13in host;

    Emerson13InAdListener(Emerson_13in emerson_13in) {
        host = emerson_13in;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
