/*
 * Stand-in for the AdMob banner view, which can't be had here: a plain view that the layout
 * inflates. There are no ads to load, so loadAd does nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
