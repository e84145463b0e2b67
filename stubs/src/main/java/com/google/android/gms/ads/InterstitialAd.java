// Stand-in for Google Mobile Ads' legacy InterstitialAd: loadAd marks it loaded and reports
// onAdLoaded at once; show() consumes the loaded ad, reporting onAdOpened then onAdClosed, so a
// listener may load the next one from onAdClosed; no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest lastRequest;
    private int loadCount;
    private int showCount;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        loadCount++;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public int getLoadCount() {
        return loadCount;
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
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    public int getShowCount() {
        return showCount;
    }
}
