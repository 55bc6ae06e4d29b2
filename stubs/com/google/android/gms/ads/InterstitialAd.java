// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. A load succeeds at once; show() displays nothing and uses the loaded ad up,
 * so the next show needs another load.
 */
public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignores the id, which the SDK requires before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
