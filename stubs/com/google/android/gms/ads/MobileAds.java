// Plain stand-in for the Google Mobile Ads class of this name: only the members the app calls,
// and it never delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing: there is no SDK to initialise, so the listener is never called.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
