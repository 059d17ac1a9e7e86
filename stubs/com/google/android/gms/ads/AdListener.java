// Plain stand-in for the Google Mobile Ads class of this name: only the members the app calls,
// and it never delivers an ad.
package com.google.android.gms.ads;

/**
 * The ad callbacks the app overrides; the stand-in never calls them.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
