// Stand-in for the ad SDK's interstitial, with no ad server behind it: loadAd reports the ad
// loaded on the main thread once the call has returned, and show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class InterstitialAd {

    private final Handler handler;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and loading always succeeds on a later main-looper turn, unlike the
     * SDK, which loads over the network and can call onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Here show() only logs and clears loaded, so a second call before another load does nothing;
     * the SDK opens a full-screen ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "Interstitial shown: " + adUnitId);
        }
    }
}
