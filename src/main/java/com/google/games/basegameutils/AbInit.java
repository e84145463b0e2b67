/*
 * Creates AdMob banner and interstitial ads for an Activity and keeps them in static fields that
 * other code can read. showBannerAd builds an AdView pinned to the bottom of the given layout,
 * requests an ad and tracks the load result in bannerLoaded. createInterstitialAd builds the
 * interstitial, requests its first ad through requestInterstitial, and requests a new one each
 * time the ad is closed. Both request paths attach AndroidLauncher.extras to the request only when
 * its "npa" entry equals "1".
 */
package com.google.games.basegameutils;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bratetra.hp.fruits.android.AndroidLauncher;

public class AbInit {

    public static boolean adsEnabled = true;
    public static boolean adsPaused = false;
    /**
     * This starts false, becomes true on each successful banner load and goes back to false on
     * each failed load.
     */
    public static boolean bannerLoaded = false;
    /**
     * Each call to showBannerAd replaces this instance, and the load listener re-adds whatever
     * instance is stored here at that time.
     */
    public static AdView adView;

    // Prepare a banner ad unit
    public static AdView showBannerAd(final Activity activity, final RelativeLayout bannerLayout){
        // Any exception from these steps, including while reading AndroidLauncher.extras, is
        // logged and the method returns null instead of the view.
        try {

            adView = new AdView(activity);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.BANNER);

            // Place the View in Layout
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Aligning to both the left and the right parent edges makes the banner span the
            // layout's full width along its bottom edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adView.setLayoutParams(params);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // AdMob parameter: when npa is "1" the one request carries the extras bundle.
            if ("1".equals(AndroidLauncher.extras.getString("npa"))) {
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, AndroidLauncher.extras)
                        .build();
            }

            adView.loadAd(adRequest);

            // The view is added before the ad has loaded, so it sits in the layout while the
            // request is still pending.
            bannerLayout.addView(adView);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        bannerLoaded = true;
                        // The layout is cleared before the banner is re-added, so after a load it
                        // holds only the banner, whatever it held before.
                        bannerLayout.removeAllViews();
                        bannerLayout.addView(adView);
                    }catch(Exception e) {
                        Log.e("error :", "get ad error. ");
                    }

                    // This super call sits outside the try, so it runs even when the layout update
                    // fails.
                    super.onAdLoaded();
                }


                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    bannerLoaded = false;
                }
            };

            adView.setAdListener(adListener);

        } catch(Exception e) {
            Log.e("error :", "get ad error. ");
            return null;
        }
        return adView;
    }

    /**
     * requestInterstitial reads this shared field, so it must be assigned before that method runs.
     */
    static InterstitialAd interstitialAd;

    public static InterstitialAd createInterstitialAd(final Activity activity) {
        try {

            interstitialAd = new InterstitialAd(activity);

            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            // The first ad is requested before any listener is attached.
            requestInterstitial();

            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                }

            });

            // setAdListener is called a second time here, and this listener is the one that stays
            // attached. On every close it starts loading the next ad so one is ready for the next
            // showing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestInterstitial(); // reload
                }
            });

        } catch(Exception e) {
            Log.e("error :", "get ad error. ");
            return null;
        }
        return interstitialAd;
    }

    /**
     * This method depends on createInterstitialAd having set interstitialAd. Unlike the create
     * path, a call from the close listener has no surrounding try.
     */
    static void requestInterstitial() {
        AdRequest request = new AdRequest.Builder()
                .build();

        // AdMob parameter.
        if ("1".equals(AndroidLauncher.extras.getString("npa"))) {
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, AndroidLauncher.extras)
                    .build();
        }

        interstitialAd.loadAd(request);
    }
}
