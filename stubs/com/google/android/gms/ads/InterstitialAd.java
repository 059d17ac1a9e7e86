// Plain stand-in for the Google Mobile Ads class of this name: only the members the app calls,
// and it never delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: isLoaded stays false, so callers take their no-ad path.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
