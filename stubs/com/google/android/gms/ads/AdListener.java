// Stand-in for the ad SDK's ad listener, with no ad server behind it.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the SDK class also declares onAdClosed and onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
