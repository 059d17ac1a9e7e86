// Plain stand-in for the Google Mobile Ads class of this name: only the members the app calls,
// and it never delivers an ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
