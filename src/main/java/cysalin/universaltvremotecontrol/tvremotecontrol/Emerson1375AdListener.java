/*
 * AdListener subclass holding an Emerson_1375 and forwarding the c callback to its loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Emerson1375AdListener extends com.google.android.gms.ads.AdListener {
    final Emerson_1375 host;

    Emerson1375AdListener(Emerson_1375 emerson) {
        host = emerson;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
