/*
 * Shows one road sign as a card. The static factory stores an image resource id and a description
 * in the fragment's arguments, and onCreateView inflates the card layout and fills its image and
 * text from them.
 */
package com.alsafen.SIGNALISATION_ROUTIER.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.alsafen.SIGNALISATION_ROUTIER.R;
import com.alsafen.SIGNALISATION_ROUTIER.utility.CardAdapter;

/**
* CardSigneFragment chaque fragment correspond a cette class qui a pour but d'afficher l'information de signe routier
* l'information sont image et la description
*/
public class CardSigneFragment extends Fragment {
    private CardView cardView;

    /**
     * Puts the drawable resource id under "img" and the text under "desc"; onCreateView reads both
     * back, so a fragment made without this factory has no arguments to show.
     */
    public static Fragment getInstance(int img ,String Desc){
        Fragment fragment = new CardSigneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img",img);
        bundle.putString("desc",Desc);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View  RootView=inflater.inflate(R.layout.card_fragment_deatil,container,false);

        cardView = RootView.findViewById(R.id.cardView);
        // The maximum elevation is the card's current elevation times
        // CardAdapter.MAX_ELEVATION_FACTOR.
        cardView.setMaxCardElevation(cardView.getCardElevation()*CardAdapter.MAX_ELEVATION_FACTOR );
        TextView textView = RootView.findViewById(R.id.FtextSigne);
        ImageView imageView =RootView.findViewById(R.id.FiamgeSigne);
        imageView.setImageResource(getArguments().getInt("img"));
        textView.setText(getArguments().getString("desc"));

        return RootView;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView() {
        return cardView;
    }

}
