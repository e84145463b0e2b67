// Stand-in for Google Mobile Ads' legacy InterstitialAd: loadAd marks it loaded and reports
// onAdLoaded at once; show() consumes the loaded ad, reporting onAdOpened then onAdClosed, so a
// listener may load the next one from onAdClosed; no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private AdRequest lastRequest;
    private int showCount;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless loaded; the ad is no longer loaded before onAdOpened is reported. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount++;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }

    public int getShowCount() {
        return showCount;
    }
}
