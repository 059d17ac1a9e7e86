/*
 * Runs the splash to completion, starts HomeActivity from the intent the splash launched, and
 * reads the grid once the main looper is idle. It checks that the grid has two columns and six
 * cards, and that the first two cards carry the expected names and text background colours.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home grid, opened by the splash, shows each row of table Categorie as a card, two per row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void splashOpensGridOfEveryCategoryOnItsColour() {
        // Using the intent the splash started, rather than a bare one, ties this check to the real
        // launch path.
        Intent opened = shadowOf(SplashScreanTest.runSplash()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = home.findViewById(R.id.Rlistecard);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        String[] names = {"Danger", "Interdiction"};
        int[] colours = {Color.parseColor("#ff9800"), Color.parseColor("#259b24")};
        for (int i = 0; i < names.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position with no laid-out view,
            // so this only works for cards already bound after the idle.
            TextView text = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textcard);
            assertEquals(names[i], text.getText().toString());
            // The background is cast to ColorDrawable, so the card must set its text background as
            // a plain colour; any other drawable type makes the cast fail.
            assertEquals(colours[i], ((ColorDrawable) text.getBackground()).getColor());
        }
    }
}
