// Stand-in for Google Mobile Ads' AdListener (legacy shape, onAdFailedToLoad(int)): every
// callback is a concrete no-op for subclasses to override; no network.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
