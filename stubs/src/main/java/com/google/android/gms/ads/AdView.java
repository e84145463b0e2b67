// Stand-in for Google Mobile Ads' AdView (banner): a blank View; loadAd counts the load and reports
// onAdLoaded to the listener at once; destroy marks it destroyed; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;
    private AdRequest lastRequest;
    private int loadCount;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, while the real AdView refuses loadAd until an id and size are set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Ignored once destroyed; otherwise remembers the request and reports a load. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        lastRequest = request;
        loadCount++;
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

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
