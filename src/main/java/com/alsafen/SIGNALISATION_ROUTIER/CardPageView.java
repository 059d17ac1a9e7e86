/*
 * Shows the road signs of one category as swipeable cards, with a banner ad and an interstitial
 * ad. onCreate reads the category number and description from the launching intent and colors the
 * header from a fixed palette. It then loads that category's signs from the database and hands
 * them to CardPageViewAdapter, whose pages a ShadowTransformer animates. Ads are requested only
 * when a network is active. Leaving by back or by the toolbar's up arrow first shows a loaded
 * interstitial, and the ad's close or leave-app callback then finishes the activity.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.alsafen.SIGNALISATION_ROUTIER.Data.DataHelper;
import com.alsafen.SIGNALISATION_ROUTIER.utility.FlagsSinge;
import com.alsafen.SIGNALISATION_ROUTIER.utility.ShadowTransformer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CardPageView extends AppCompatActivity {

    private CardPageViewAdapter mCustomPagerAdapter;
    private ViewPager CviewPager;
    private ArrayList<FlagsSinge> cards;
    private AdView mAdView;
    private Toolbar Ctoolbar;
    private int categorie;
    /**
     * Stays null when the device was offline in onCreate; both exit paths check for null before
     * using it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts reload attempts after load failures; it is never reset, so one activity instance
     * retries at most 50 times.
     */
    int compteur = 0;
    /**
     * Header background palette, indexed by categorie - 1.
     */
    private ArrayList<Integer> colortab = new ArrayList<>();

    public String setting;

    @Override
    public void onBackPressed() {
        // While the ad is showing the activity is not finished here; onAdClosed or
        // onAdLeftApplication finishes it afterwards.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    boolean isVisible;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_page_view);
        Ctoolbar = findViewById(R.id.catoolbar);
        setSupportActionBar(Ctoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow follows the same ad-first rule as back, but calls finish() directly instead
        // of the default back handling.
        Ctoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    finish();
                }
            }
        });
        // 28 entries, the same seven colors repeated four times. Category n uses entry n - 1, so
        // category 9 gets index 8, and a category outside 1 to 28 throws at the setBackgroundColor
        // call below.
        colortab.add(Color.parseColor("#ff9800"));
        colortab.add(Color.parseColor("#259b24"));
        colortab.add(Color.parseColor("#673ab7"));
        colortab.add(Color.parseColor("#268bd2"));
        colortab.add(Color.parseColor("#4cd964"));
        colortab.add(Color.parseColor("#8e8e93"));
        colortab.add(Color.parseColor("#073642"));
        colortab.add(Color.parseColor("#ff9800"));
        colortab.add(Color.parseColor("#259b24"));
        colortab.add(Color.parseColor("#673ab7"));
        colortab.add(Color.parseColor("#268bd2"));
        colortab.add(Color.parseColor("#4cd964"));
        colortab.add(Color.parseColor("#8e8e93"));
        colortab.add(Color.parseColor("#073642"));
        colortab.add(Color.parseColor("#ff9800"));
        colortab.add(Color.parseColor("#259b24"));
        colortab.add(Color.parseColor("#673ab7"));
        colortab.add(Color.parseColor("#268bd2"));
        colortab.add(Color.parseColor("#4cd964"));
        colortab.add(Color.parseColor("#8e8e93"));
        colortab.add(Color.parseColor("#073642"));
        colortab.add(Color.parseColor("#ff9800"));
        colortab.add(Color.parseColor("#259b24"));
        colortab.add(Color.parseColor("#673ab7"));
        colortab.add(Color.parseColor("#268bd2"));
        colortab.add(Color.parseColor("#4cd964"));
        colortab.add(Color.parseColor("#8e8e93"));
        colortab.add(Color.parseColor("#073642"));

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // Offline, neither ad is requested and mInterstitialAd stays null, so back and up simply
        // close the screen.
        if (isOnline()) {
            mAdView.loadAd(adRequest);
            mInterstitialAd = createinterstitial();

        }
        // When the extra is missing, the default 1 selects palette index 0 and category 1's signs.
        categorie = getIntent().getIntExtra("position", 1);
        CviewPager = findViewById(R.id.caviewpager);
        TextView dis = findViewById(R.id.categoriecard);
        // String concatenation turns a missing "desc" extra into the text "null" instead of
        // throwing.
        dis.setText("" + getIntent().getStringExtra("desc"));
        dis.setBackgroundColor(colortab.get(categorie - 1));
        int co = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int co2 = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        Ctoolbar.setBackgroundColor(co);
        // Window.setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(co2);
        }

        // The database is opened before the query and closed once the card list is built; the list
        // itself is then owned by the adapter.
        DataHelper db = new DataHelper(this);
        db.openDataBase();
        cards = db.getAllFlags(categorie);
        db.close();
        // A 2 dp base elevation is converted to pixels for the current screen density.
        mCustomPagerAdapter = new CardPageViewAdapter(getSupportFragmentManager(), dpToPixels(2, this),cards,getApplicationContext());

        // The transformer gets the adapter as a CardAdapter, which supplies each page's CardView
        // and the base elevation.
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(CviewPager, mCustomPagerAdapter);
        mCardShadowTransformer.enableScaling(true);
        CviewPager.setAdapter(mCustomPagerAdapter);
        CviewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one attached, so their fragments
        // stay registered in the adapter.
        CviewPager.setOffscreenPageLimit(3);

    }

    /**
     * Multiplies by the display density; for example, 2 dp at density 3.0 gives 6.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns false when there is no active network, and true while a connection is connected or
     * still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    AdRequest adRequest;

    /**
     * Starts loading as soon as the ad is built and returns it before loading finishes, which is
     * why callers check isLoaded() before show().
     */
    InterstitialAd createinterstitial() {
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("TAG", "The interstitial loaded .");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // retry loading, at most 50 times
                if (compteur < 50) {
                    // Each retry sends a fresh request from inside the failure callback, so
                    // retries run back to back until one load succeeds or the cap is reached.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    compteur++;
                }
                Log.d("TAG", "The interstitial not loaded .");
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d("TAG", "Ad left .");
                // Ending the activity here completes the exit that back or up started before the
                // ad appeared.
                finish();
            }

            @Override
            public void onAdClosed() {

                Log.d("TAG", "Ad closed .");
                finish();
            }

        });
        return mInterstitialAd;
    }
}
