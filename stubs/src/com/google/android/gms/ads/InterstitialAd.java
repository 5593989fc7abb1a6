// Stand-in for the mobile-ads SDK's interstitial. There is no ad server: no request is ever
// filled, isLoaded() stays false, and the listener then set hears on the main thread that the
// load failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(3); // no fill
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
