/*
 * Keeps one interstitial in a static field that Ramadan_Kareem_MyAd also reads. init must run
 * before loadIntAdd or show, since both use mInterstitialAd without a null check.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad that Ramadan_Kareem_MyAd shows. init() makes it for the activity on
 * screen; loadIntAdd() loads the next ad into it, and is called again after each show.
 */
public class Ramadan_Kareem_AdMob {

    // Google's sample interstitial unit, which serves test ads only.
    static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    static InterstitialAd mInterstitialAd;

    public static void init(Activity activity) {
        // Each call makes a new, unloaded ad and drops the old one, so a load must follow before
        // anything can be shown.
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
    }

    public static void loadIntAdd(Activity activity) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
