// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that layouts can hold. Loading succeeds at once and the view shows nothing. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty; the SDK's AdView requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
