package com.alsafen.SIGNALISATION_ROUTIER.utility;

import androidx.cardview.widget.CardView;

/**
 * What ShadowTransformer reads of a pager adapter whose pages are cards.
 */
public interface CardAdapter {

    /**
     * How many times its base elevation a card in front may reach; CardSigneFragment sets its
     * cards' maximum elevation by it.
     */
    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    /**
     * Null while the card's fragment has not created its view.
     */
    CardView getCardViewAt(int position);

    int getCount();
}
