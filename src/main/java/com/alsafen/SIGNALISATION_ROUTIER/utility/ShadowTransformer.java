package com.alsafen.SIGNALISATION_ROUTIER.utility;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Follows the pager's scrolling: the card in front is raised up to MAX_ELEVATION_FACTOR times its
 * base elevation and, with scaling, enlarged; both ease back as it leaves the front.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE_GAIN = 0.1f;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, final CardAdapter adapter) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                float baseElevation = adapter.getBaseElevation();
                for (int i = 0; i < adapter.getCount(); i++) {
                    CardView cardView = adapter.getCardViewAt(i);
                    // Skips a card whose fragment has not created its view yet.
                    if (cardView != null) {
                        float front = Math.max(0f, 1f - Math.abs(i - position - positionOffset));
                        cardView.setCardElevation(baseElevation
                                * (1 + (CardAdapter.MAX_ELEVATION_FACTOR - 1) * front));
                    }
                }
            }
        });
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
    }

    /**
     * position is the page's offset from the front, 0 when it is there.
     */
    @Override
    public void transformPage(View page, float position) {
        if (scalingEnabled) {
            float scale = 1 + MAX_SCALE_GAIN * Math.max(0f, 1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
