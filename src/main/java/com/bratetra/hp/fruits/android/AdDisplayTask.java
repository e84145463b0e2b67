/*
 * Runnable posted to the UI thread that shows the launcher's interstitial ad, but only once it
 * exists and has finished loading.
 */
package com.bratetra.hp.fruits.android;

class AdDisplayTask implements Runnable {
    final AndroidLauncher launcher;

    AdDisplayTask(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    public void run() {
        if (launcher.interstitialAd != null && launcher.interstitialAd.isLoaded()) {
            launcher.interstitialAd.show();
        }
    }
}
