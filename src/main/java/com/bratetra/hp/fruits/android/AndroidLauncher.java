/*
 * Android entry activity: on create it reads the device locale's country, builds the libGDX game
 * view into the top layout of the content view, and sets up a banner ad in the bottom layout plus
 * an interstitial. The game calls back through the GameContext overrides. hideLoading shows the
 * interstitial and flush runs FlushTask, both on the UI thread, while showLoading shuts the app
 * down. The ad objects stay null if setup throws, so AdDisplayTask and onDestroy both check for
 * null.
 */
package com.bratetra.hp.fruits.android;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.games.basegameutils.AbInit;
import com.google.games.basegameutils.Cookies;
import com.bratetra.hp.fruits.FruitGame;

public class AndroidLauncher extends VAndroidLauncher {

    /**
     * Replaced with a fresh Bundle on each onCreate; being static, it holds the values set by the
     * most recent activity instance.
     */
    public static Bundle extras;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;

    private AdView adView;
    /**
     * Package-private so AdDisplayTask can read it; stays null when ad setup throws.
     */
    InterstitialAd interstitialAd ;
    @Override
    public void showLoading() {
        // Exits libGDX, finishes the activity, then ends the whole process, so nothing after this
        // call runs.
        Gdx.app.exit();
        finish();
        System.exit(0);
    }
    @Override
    public void hideLoading() {
        // Posted to the UI thread because the ad is an Android view object; AdDisplayTask shows it
        // only when it is loaded.
        this.runOnUiThread(new AdDisplayTask(this));
    }
    @Override
    public void flush() {
        runOnUiThread(new FlushTask(this));
    }
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The country code comes from the resource configuration locale, e.g. "DE"; an empty code
        // matches none of the listed ones.
        String country = getResources().getConfiguration().locale.getCountry();
        extras = new Bundle();
        if (country.equals("BE") ||
                country.equals("GR") ||
                country.equals("LT") ||
                country.equals("PT") ||
                country.equals("BG") ||
                country.equals("ES") ||
                country.equals("LU") ||
                country.equals("RO") ||
                country.equals("CZ") ||
                country.equals("FR") ||
                country.equals("HU") ||
                country.equals("SI") ||
                country.equals("DK") ||
                country.equals("HR") ||
                country.equals("MT") ||
                country.equals("SK") ||
                country.equals("DE") ||
                country.equals("IT") ||
                country.equals("NL") ||
                country.equals("FI") ||
                country.equals("EE") ||
                country.equals("CY") ||
                country.equals("AT") ||
                country.equals("SE") ||
                country.equals("IE") ||
                country.equals("LV") ||
                country.equals("PL") ||
                country.equals("GB") ||
                country.equals("IS") ||
                country.equals("LI") ||
                country.equals("NO") ||
                country.equals("CH")) {
            // Matching countries get "npa" set to "1" in the shared extras and see a cookie
            // notice; any other country keeps an empty Bundle.
            extras.putString("npa", "1");
            Cookies.showCookieNotice(this);
        }

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // The game gets this activity as its context, so its callbacks land on the overrides in
        // this class.
        View gameView = initializeForView(new FruitGame(this), config);
        setContentView(2130903040);
        topLayout = new RelativeLayout(this);
        bottomLayout = new RelativeLayout(this);


        // Both layouts are looked up in the content view set just above, so findViewById depends
        // on setContentView having run first.
        topLayout = (RelativeLayout) findViewById(2131165211);
        bottomLayout = (RelativeLayout)findViewById(2131165212);


        topLayout.addView(gameView);
        // Any exception from ad setup is logged and swallowed, so the game still starts without
        // ads.
        try {
            adView = AbInit.showBannerAd(this, bottomLayout);
            interstitialAd = AbInit.createInterstitialAd(this);
        } catch (Exception ex) {
            Log.e("error :", "get ad error. ");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is null if ad setup threw.
        if (adView != null) {
            adView.destroy();
        }
    }
}
