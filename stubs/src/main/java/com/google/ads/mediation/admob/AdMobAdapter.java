// Stand-in for Google Mobile Ads' AdMobAdapter: only its class object is used, as the key of an
// AdRequest's network extras bundle; no network.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
