/*
 * Supplies one CardSigneFragment per sign to the pager and exposes each page's CardView and a
 * shared base elevation through CardAdapter. The constructor fills a list with one empty
 * placeholder per sign, so getCount equals the sign count. instantiateItem then replaces each
 * placeholder with the fragment the pager actually attaches, which getItem builds from the sign's
 * drawable name and description.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alsafen.SIGNALISATION_ROUTIER.Fragment.CardSigneFragment;
import com.alsafen.SIGNALISATION_ROUTIER.utility.CardAdapter;
import com.alsafen.SIGNALISATION_ROUTIER.utility.FlagsSinge;

import java.util.ArrayList;
import java.util.List;

class CardPageViewAdapter extends FragmentPagerAdapter implements CardAdapter{

    /**
     * Indexed by page position; an entry stays a placeholder until instantiateItem replaces it.
     */
    private List<CardSigneFragment> fragments;
    private float baseElevation;
    ArrayList<FlagsSinge> allFlags;
    Context con;

    public CardPageViewAdapter(FragmentManager fm, float baseElevation,ArrayList<FlagsSinge> allFlag,Context con) {
        super(fm);
        this.con=con;
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        this.allFlags=allFlag;

        // One slot per sign, so that fragments.set(position, ...) later always finds an existing
        // index.
        for (int i = 1; i <= allFlags.size(); i++) {
            addCardFragment(new CardSigneFragment());
        }

    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Before a page is instantiated, this returns the placeholder's card view rather than the
        // displayed one.
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position){
        // Resolves the drawable resource by name; getIdentifier returns 0 when no drawable has
        // that name.
        int id =con.getResources().getIdentifier(allFlags.get(position).getCardId(),"drawable",con.getPackageName());


        return CardSigneFragment.getInstance(id,allFlags.get(position).getDescription());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // super may return a fragment already held by the FragmentManager rather than a new one
        // from getItem, so the stored entry always matches the attached page.
        fragments.set(position, (CardSigneFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardSigneFragment fragment) {
        fragments.add(fragment);
    }

}
