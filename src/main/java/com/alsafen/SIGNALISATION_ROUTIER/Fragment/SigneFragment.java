/*
 * Shows the road sign categories as a two-column grid of colored cards and opens CardPageView for
 * the tapped one. onCreate builds a color list and loads the categories from DataHelper.
 * onCreateView then hands both lists to the inner adapter, which pairs category i with color i.
 * Each view holder sets the card's font, color, name and drawable image, and the adapter slides a
 * card in the first time its position is reached. A tap sends the card's text and its 1-based
 * position to the next screen, with a shared-element transition on Lollipop and later.
 */
package com.alsafen.SIGNALISATION_ROUTIER.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alsafen.SIGNALISATION_ROUTIER.CardPageView;
import com.alsafen.SIGNALISATION_ROUTIER.Data.DataHelper;
import com.alsafen.SIGNALISATION_ROUTIER.R;
import com.alsafen.SIGNALISATION_ROUTIER.utility.Categorie;
import com.alsafen.SIGNALISATION_ROUTIER.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
* SigneFragment affiche la liste des categories de signes routiers sous forme de cartes
*/
public class SigneFragment extends Fragment {

    /**
     * Replaced in onCreate by the list from the database; the adapter built in onCreateView gets
     * that loaded list because onCreate runs first.
     */
    private ArrayList<Categorie> cards = new ArrayList<Categorie>();
    /**
     * Card background colors, indexed by card position.
     */
    private ArrayList<Integer> colortab=new ArrayList<Integer>();
    private RecyclerCardViewAdapter Fcardrecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.signefragment, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.Rlistecard);

        Fcardrecycler = new RecyclerCardViewAdapter(cards,colortab,getActivity());

        // Two cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(Fcardrecycler);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // The description passed on is the text the card shows, which Cardefull sets to
                // the category name.
                TextView textView=view.findViewById(R.id.textcard) ;
                Intent intent=new Intent(SigneFragment.this.getActivity(), CardPageView.class);
                Bundle bundle=new Bundle();
                bundle.putString("desc",textView.getText().toString());
                // Adapter positions start at 0, so the first card sends 1.
                bundle.putInt("position",position+1);
                intent.putExtras(bundle);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Sets the Explode enter transition on the host activity's window.
                    getActivity().getWindow().setEnterTransition(new Explode());
                }
                View imgTransition =view.findViewById(R.id.textcard);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The card's text view is the shared element, passed to the next activity
                    // under the name "card".
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                        imgTransition,
                        "card");
                    startActivity(intent, options.toBundle());
                }else {
                    // Older devices start the activity with no scene transition.
                    startActivity(intent);

                }

            }

            // Long presses do nothing.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //color list list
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

        // Database
        DataHelper Daco=new DataHelper(getActivity());
        Daco.openDataBase();
        cards =Daco.getAllCategorie();
        Daco.close();
    }

    /**
     * Holds one card's name text and image; its onClick is empty, because taps are handled by the
     * RecyclerItemClickListener set in onCreateView.
     */
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {
        Integer colorview;
        ImageView Imagecard;
        TextView textcard;

        /**
         * Takes views that are already found and sets no font; the adapter uses the other
         * constructor.
         */
        public cardeSigneView(View itemView, TextView textView, ImageView imageView) {
            super(itemView);
            this.textcard = textView ;
            this.Imagecard = imageView ;
        }

        public cardeSigneView(View item) {
            super(item);
            textcard=item.findViewById(R.id.textcard) ;
            // The font is loaded from the app assets each time a holder is created.
            final Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(),"fonts/ubuntumedium.ttf");
            textcard.setTypeface(typeface);
            Imagecard=item.findViewById(R.id.imagecard);
        }

        /**
         * Colors the name strip and sets the category name before loading the image.
         */
        public void Cardefull(Categorie cardPost, int color){
            textcard.setBackgroundColor(color);
            textcard.setText(cardPost.getName());
            // Turns the category's image name into a drawable resource id by name; getIdentifier
            // returns 0 when no drawable has that name.
            int bImage =getContext().getResources().getIdentifier(cardPost.getImage() , "drawable", getContext().getPackageName() );
            Glide.with(Imagecard.getContext())
                        .load(bImage)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(Imagecard);
        }
        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Keeps references to the two lists it is given; item i gets category i and color i, and the
     * item count comes from the category list alone.
     */
    public class RecyclerCardViewAdapter extends RecyclerView.Adapter<cardeSigneView>
    {
        List<Categorie> list;
        List<Integer> colorlist;
        private Context context;
        /**
         * Highest position animated so far; starting at -1 lets position 0 animate.
         */
        private int lastposition=-1;

        public RecyclerCardViewAdapter(List<Categorie> list,List<Integer> colorlist, Context context) {
            super();
            this.list = list;
            this.context = context;
            this.colorlist=colorlist;
        }

        @Override
        public cardeSigneView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v;
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.signe_card_view, viewGroup, false);
            CardView cardView=v.findViewById(R.id.cardos);
            // Turns off the CardView padding that keeps content clear of its rounded corners.
            cardView.setPreventCornerOverlap(false);
            Log.v("----------->",viewGroup.getContext().toString());

            return new cardeSigneView(v);
        }

        @Override
        public void onBindViewHolder(cardeSigneView cardViewHolder, int i) {
            cardViewHolder.Cardefull(list.get(i),colorlist.get(i));
            setAnimation(cardViewHolder.itemView,i);
        }

        /**
         * Animates only positions past lastposition: once 0 to 5 have shown, rebinding 3 while
         * scrolling back does not animate, while 6 does and moves the mark to 6.
         */
        private void setAnimation(View itemView, int position) {
            if(position>lastposition){
                Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastposition=position;
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
