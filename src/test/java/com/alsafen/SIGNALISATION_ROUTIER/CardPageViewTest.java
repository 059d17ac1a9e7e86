/*
 * Drives the path from category to signs end to end under Robolectric. A simulated tap on the home
 * grid must start CardPageView with the category's extras. That activity must show the category's
 * signs as pager cards, raise and enlarge the front card, and finish on Back. A second test puts
 * an always-loaded interstitial into CardPageView's private field by reflection, to check that
 * Back shows the ad instead of finishing. Each step idles the main looper so that posted layout
 * and adapter work has run before the views are read.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * A tap on a category card opens its signs as swipeable cards.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPageViewTest {

    @Test
    public void tapOnCategoryPagesItsSigns() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.Rlistecard);
        // Position 1 is the second card; the extras checked below expect its category,
        // Interdiction, with a position extra of 2.
        View card = grid.findViewHolderForAdapterPosition(1).itemView;
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A DOWN then an UP at the card's centre, 50 ms apart, is a single tap for a
        // GestureDetector, well short of its long-press timeout.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CardPageView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Interdiction", intent.getStringExtra("desc"));
        // The extra is one more than the adapter position tapped: 1 becomes 2.
        assertEquals(2, intent.getIntExtra("position", 0));

        CardPageView signs = Robolectric.buildActivity(CardPageView.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Interdiction", ((TextView) signs.findViewById(R.id.categoriecard)).getText().toString());
        ViewPager pager = signs.findViewById(R.id.caviewpager);
        CardPageViewAdapter adapter = (CardPageViewAdapter) pager.getAdapter();
        // The signs the shipped data holds for this category, in the order the pager is expected
        // to show them.
        String[] descriptions = {"Sens interdit", "Interdiction de dépasser", "Vitesse limitée à 50 km/h"};
        assertEquals(descriptions.length, adapter.getCount());
        for (int i = 0; i < descriptions.length; i++) {
            TextView text = adapter.getCardViewAt(i).findViewById(R.id.FtextSigne);
            assertEquals(descriptions[i], text.getText().toString());
        }

        // Jumping to page 1 without smooth scrolling makes it the front card, so the pager's
        // transformer should give it more elevation and a larger scale than page 0.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getCardViewAt(1).getCardElevation() > adapter.getCardViewAt(0).getCardElevation());
        assertTrue(adapter.getCardViewAt(1).getScaleX() > adapter.getCardViewAt(0).getScaleX());

        signs.onBackPressed();
        assertTrue(signs.isFinishing());
    }

    @Test
    public void backShowsALoadedInterstitialInsteadOfFinishing() throws Exception {
        CardPageView signs = Robolectric.buildActivity(CardPageView.class).setup().get();
        boolean[] shown = {false};
        Field interstitial = CardPageView.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        // This InterstitialAd reports itself loaded and records show() in the one-element array,
        // since a local captured by the anonymous class must be effectively final.
        interstitial.set(signs, new InterstitialAd(signs) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }
        });

        // With a loaded ad, Back shows it and the activity stays open.
        signs.onBackPressed();
        assertTrue(shown[0]);
        assertFalse(signs.isFinishing());
    }
}
