// Plain stand-in for the Google Mobile Ads class of this name: only the members the app calls,
// and it never delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot, inflatable from a layout; it stays empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
