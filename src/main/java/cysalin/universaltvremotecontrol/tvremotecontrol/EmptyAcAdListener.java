/*
 * Binds an ads-library AdListener to one Empty_AC and forwards its c callback to loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class EmptyAcAdListener extends com.google.android.gms.ads.AdListener {
    final Empty_AC host;

    EmptyAcAdListener(Empty_AC ac) {
        host = ac;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
