/*
 * Shows the outcome of a finished test. The intent's "Question_number" list holds one string per
 * question, and an entry counts as correct when its second "-"-separated field parses to 1.
 * onCreate computes that score and shows it in the collapsing toolbar title as correct/total. It
 * also lists one tappable row per question, coloured when the answer was correct; tapping a row
 * opens Correction_activity for that question. Banner and interstitial ads load only when the
 * device is online. Leaving goes through a confirmation dialog that either shows a ready
 * interstitial or finishes the activity at once.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsafen.SIGNALISATION_ROUTIER.Fragment.Correction_activity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class Resulta_Activity extends AppCompatActivity {
    RecyclerView resultaresycleview;
    RrecycleAdapter RAadpter;
    /**
     * Number of correct entries, computed once in onCreate before any view is built.
     */
    int Resultafinal;
    ArrayList<String> TmpList ;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private boolean isVisible ;
    private ScheduledExecutorService scheduler;

    private AdView mAdView;
    FragmentTransaction fragmentTransaction ;
    int compteur = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta_recycler);
        // Every later step reads this list, so the launching intent must supply it.
        TmpList = getIntent().getStringArrayListExtra("Question_number");
        Resultafinal=resulta();
        /** BannersAds **/
        mAdView=findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // When offline neither ad loads and mInterstitialAd stays null, so Exitfrom finishes
        // straight away.
        if(isOnline()){
            mAdView.loadAd(adRequest);
            mInterstitialAd= createinterstitial();
        }

        int colorHex =ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimaryDark, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { getWindow().setStatusBarColor(colorHex);}
        resultaresycleview=findViewById(R.id.recycleviwe_resulta);
        resultaresycleview.setLayoutManager(new LinearLayoutManager(this));
        RAadpter=new RrecycleAdapter(TmpList ,this);
        resultaresycleview.setAdapter(RAadpter);
        initInstancesDrawer();
    }
    /**
     *Init Toobas
     */
    private void initInstancesDrawer() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Exitfrom();
            }
        });

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        // With 7 correct out of 20 entries the title reads "Résultat : 7/20".
        collapsingToolbarLayout.setTitle("Résultat : "+ Resultafinal+"/"+ TmpList.size());
    }
    /**
     * Parses the second "-"-separated field: "4-1" gives 1 and "4-0" gives 0. An entry without "-"
     * throws ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
     */
    private int GetInfo(String info){
        String []tmp= info.split("-") ;
        Log.d("GetInfo", "GetInfo: "+info);
        return  new Integer(tmp[1]);
    }
    /**
     * Counts only entries whose field is exactly 1; any other value counts as not correct.
     */
    public int resulta(){
        int tmp=0;
        for (int i=0 ; i<TmpList.size() ; i++){
            if (GetInfo(TmpList.get(i))==1){
                tmp++;
            }
        }
        return tmp;
    }
    /**
     * Binds each list entry, by position, to one row of the results list.
     */
    public class RrecycleAdapter extends RecyclerView.Adapter<RviweHolder>{
        List <String> list;
        Context context ;
        public RrecycleAdapter(List<String> list,Context context) {
            this.list = list;
            this.context=context;
        }


        @Override
        public RviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.resulta_vew_holder,parent,false);
            return new RviweHolder(view);
        }

        @Override
        public void onBindViewHolder(RviweHolder holder, int position) {
            holder.Cardefull(list.get(position),position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
    public class RviweHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        TextView ResultaText , Reponse ;
        public RviweHolder(View itemView, TextView reponse) {
            super(itemView);
            this.ResultaText=reponse;
        }
        /**
         * Only this constructor registers the click listener, and it is the one the adapter uses.
         */
        public RviweHolder(View view) {
            super(view);
            ResultaText=view.findViewById(R.id.Test_number_Resulta);
            ResultaText.setOnClickListener(this);

        }
        public void Cardefull(String Position , int location){

            // Resets the background first because holders are reused; without this, a row recycled
            // from a correct answer would keep the true_etat drawable.
            ResultaText.setBackground(getResources().getDrawable(R.drawable.resulta_etat));
            // Labels are 1-based: position 0 shows the Question string followed by 1.
            ResultaText.setText(getResources().getString(R.string.Question)+(location+1));

            if (GetInfo(Position)==1){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ResultaText.setBackground(getDrawable(R.drawable.true_etat));
                }else {
                    ResultaText.setBackground(getResources().getDrawable(R.drawable.true_etat));
                }
            }

        }


        private  int GetInfo(String info){
            String []tmp= info.split("-") ;
            return  new Integer(tmp[1]);
        }
        /**
         * Recovers the list index from the row label by parsing the text after the first ":" and
         * subtracting 1, so a label ending in ":3" gives index 2. The number must directly follow
         * that colon.
         */
        private  int GetInfotext(String info){
            String []tmp= info.split(":") ;
            return  new Integer(tmp[1])-1;
        }
        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View view) {
            Intent intent =new Intent(getApplicationContext(),Correction_activity.class);
            Bundle b = new Bundle();
            // The index comes from the label rather than from the bound position, and the same
            // index picks the matching TmpList entry sent as info_question.
            b.putInt("Question_N", GetInfotext(ResultaText.getText().toString()));
            b.putString("info_question", TmpList.get(GetInfotext(ResultaText.getText().toString())));
            intent.putExtras(b);
            startActivity(intent);

        }
    }
    /**
     * Back goes through the same confirmation dialog as the toolbar's navigation button.
     */
    @Override
    public void onBackPressed() {
        Exitfrom();
    }
    /**
     *check connexion
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online; no active network means
        // offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * init intestaistiale
     */
    InterstitialAd createinterstitial(){
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.idInter));

        adRequest = new AdRequest.Builder()
                .build();
        // Loading starts as soon as the ad is created, so it may be ready by the time the user
        // confirms leaving.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("TAG", "The interstitial loaded .");
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.

            }
            @Override
            public void onAdFailedToLoad(int e) {
                // Code to be executed when an ad request fails.
                Log.d("TAG", "The interstitial not loaded .");
            }
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d("TAG", "Ad left .");
                // Finishing here and in onAdClosed is what ends the activity after an
                // interstitial, because the dialog's Oui button does not finish when it shows the
                // ad.
                finish();
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                Log.d("TAG", "Ad closed .");
                finish();
            }
        });
        return  interstitialAd;
    }
    /**
     * close app
     */
    public void Exitfrom() {
        AlertDialog.Builder alerte = new AlertDialog.Builder(this);
        alerte.setTitle(getString(R.string.app_name));
        alerte.setIcon(R.mipmap.ic_launcher);
        alerte.setMessage("êtes-vous sûr de vouloir quitter?");

        alerte.setPositiveButton("Oui ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Shows the ad only if it has finished loading. Otherwise, including when offline
                // or after a failed load, the activity closes at once.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }else {
                    finish();
                }
            }
        });
        // Non only dismisses the dialog and leaves the activity open.
        alerte.setNegativeButton("Non", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alerte.show();
    }
}
