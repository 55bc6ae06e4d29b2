/*
 * Never loads an ad itself, so calling it before Ramadan_Kareem_AdMob.init throws a
 * NullPointerException on the still-null mInterstitialAd.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import android.app.Activity;

/**
 * Shows the interstitial that Ramadan_Kareem_AdMob loaded, when one is loaded; otherwise does
 * nothing.
 */
public class Ramadan_Kareem_MyAd {

    public static void show(Activity activity) {
        if (Ramadan_Kareem_AdMob.mInterstitialAd.isLoaded()) {
            Ramadan_Kareem_AdMob.mInterstitialAd.show();
        }
    }
}
