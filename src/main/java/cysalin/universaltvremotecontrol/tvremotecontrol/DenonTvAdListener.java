/*
 * Binds an ads-library AdListener to one DenonTV and forwards its c callback to loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class DenonTvAdListener extends com.google.android.gms.ads.AdListener {
    final DenonTV host;

    DenonTvAdListener(DenonTV tv) {
        host = tv;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
