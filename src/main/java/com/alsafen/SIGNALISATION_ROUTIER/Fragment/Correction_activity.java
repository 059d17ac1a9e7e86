/*
 * Shows a read-only correction of one answered test question. onCreate parses a dash-separated
 * "info_question" extra into the test number, the chosen answer and the answer to mark as correct.
 * It loads the matching Test through DataHelper and fills the question, answers and image via
 * SetTest. The answers are then marked: the answer from the extra gets the correct background, and
 * the chosen one gets the faut background when it differs. SetTest has to run before this marking
 * because it unchecks every answer. The answer buttons ignore taps, and the bottom button can only
 * show the question's explanation.
 */
package com.alsafen.SIGNALISATION_ROUTIER.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alsafen.SIGNALISATION_ROUTIER.Data.DataHelper;
import com.alsafen.SIGNALISATION_ROUTIER.R;
import com.alsafen.SIGNALISATION_ROUTIER.utility.Test;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Correction_activity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares it; onCreate rebuilds it as "Q°:" followed
     * by the question number.
     */
    static String Titre;
    static int theme;
    RadioGroup group;
    RadioButton Answer1,Answer2,Answer3,Answer4;
    TextView Title, Testnumber;
    Button Approved;
    TextView TITRETextView;
    ArrayList<Test> ListTest;
    static int NumberTest =-1 ;
    static int QuestionClike =-1;
    static int Answerchekd =	0;
    static int Question_number =-1;
    Test TestQuestion;
    ImageView imgTest;
    /**
     * Filled in onCreate from the "info_question" extra; Question_etat and cheked both read field
     * 2 of it.
     */
    int testNumber,Question ,Answer,Question_etat,cheked;
    int numbererr ;
    int Resulta=0 ;
    boolean isre ;
    int cpt=1;
    ArrayList<String > ResultaList=new ArrayList<>();
    String Question_info ;
    Intent Shome ;
    private AdView mAdView;
    boolean exit = false ;
    Activity myactivity =this;
    private InterstitialAd mInterstitialAd ;
    Toolbar mToolbar;
    SharedPreferences sharedPreferences;
    AdRequest adRequest ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_test_fragment);
        // The extra must hold at least four dash-separated integers; GetInfo, getcheked and
        // answerQuestion each split it again and pick one field by index.
        Question_info=getIntent().getExtras().getString("info_question");

        testNumber = GetInfo(Question_info,0);
        Question = GetInfo(Question_info,1);
        Question_etat = GetInfo(Question_info,2);
        // For "12-3-2-4": testNumber 12, Question 3, Question_etat 2, cheked 2, Answer 4.
        cheked=getcheked(Question_info);
        Answer=answerQuestion(Question_info);
        // The number shown is one more than the extra, so a "Question_N" of 0 shows as 1, and a
        // missing extra falls back to 1 and shows as 2.
        int Question_number = getIntent().getExtras().getInt("Question_N", 1) + 1 ;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The database is open only long enough to read this one question and is closed before any
        // view work.
        DataHelper db=new DataHelper(myactivity);
        db.openDataBase();
        // Loads the question for the parsed test number, passing 0 as the second argument.
        TestQuestion =db.getAllQuestion(testNumber,0);
        db.close();
        Titre="Q°:"+ Question_number;
        group = findViewById(R.id.radiogroup);
        Title = findViewById(R.id.Ttitle_test);
        Testnumber = findViewById(R.id.testnumber);
        imgTest = findViewById(R.id.TimageView3);
        Answer1 = findViewById(R.id.checkBox);
        Answer2=findViewById(R.id.checkBox2);
        Answer3 = findViewById(R.id.checkBox3);
        Answer4=findViewById(R.id.checkBox4);
        Approved=findViewById(R.id.Tapprove);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner ad is requested only while a network is active or connecting; otherwise the
        // AdView stays empty.
        if(isOnline())mAdView.loadAd(adRequest);
        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView = findViewById(R.id.titre);
        // This text is replaced further down by the answer read from the database.
        TITRETextView.setText(Titre + "");
        int color = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int color_dark = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);
        Approved.setTag("Approved");
        setSupportActionBar(mToolbar);
        // Status bar coloring needs Lollipop or later, so older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setStatusBarColor(color_dark);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //onclieckLesner
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow just closes this screen.
                finish();
            }
        });
        // The answers ignore taps, so the marks set below cannot be changed by the user.
        setincliqbel();
        Approved.setVisibility(View.VISIBLE);
        // The button stays visible only when the question has a non-blank explanation. Its text
        // and tag then switch to "Explication", and a tap on it shows the explanation.
        if(TestQuestion.getExplication() != null) {
            if(!TestQuestion.getExplication().trim().isEmpty()){
                Approved.setText("Explication");
                Approved.setTag("Explication");
                Approved.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alerte = new AlertDialog.Builder(Correction_activity.this);
                        alerte.setTitle("Explication");
                        alerte.setMessage(TestQuestion.getExplication());
                        alerte.setPositiveButton("OK", null);
                        alerte.show();
                    }
                });
            }else Approved.setVisibility(View.INVISIBLE);
        } else {
            Approved.setVisibility(View.INVISIBLE);
        }
        // Replaces the "Q°:" title with the answer from the database, while the question number
        // moves to Testnumber.
        TITRETextView.setText("Réponse:" + TestQuestion.getAnswer());
        Testnumber.setText("" + Titre);
        // Must come before the marking below, because SetTest unchecks every answer and clears the
        // group, which would erase the marks.
        SetTest(TestQuestion);
        // The answer from field 3 of the extra gets the correct background; a value outside 1 to 4
        // marks nothing.
        if (Answer==1){
            Answer1.setChecked(true);
            Answer1.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if (Answer==2){
            Answer2.setChecked(true);
            Answer2.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if (Answer==3){
            Answer3.setChecked(true);
            Answer3.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if (Answer==4){
            Answer4.setChecked(true);
            Answer4.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        // When the chosen answer differs it is marked too: for "12-3-2-4", answer 4 shows as
        // correct and answer 2 as wrong, while for "12-3-4-4" only answer 4 is marked.
        if (cheked!=Answer){
            Log.v("test test ",QuestionClike+"");
            if (cheked==1){
                Answer1.setChecked(true);
                Answer1.setBackground(getResources().getDrawable(R.drawable.faut));
            }
            if (cheked==2){
                Answer2.setChecked(true);
                Answer2.setBackground(getResources().getDrawable(R.drawable.faut));
            }
            if (cheked==3){
                Answer3.setChecked(true);
                Answer3.setBackground(getResources().getDrawable(R.drawable.faut));
            }
            if (cheked==4){
                Answer4.setChecked(true);
                Answer4.setBackground(getResources().getDrawable(R.drawable.faut));
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resets the screen to its full layout, with the image, the title and all four answers visible
     * and unchecked; SetTest then hides what a question lacks.
     */
    public void clearcheat() {
        imgTest.setVisibility(View.VISIBLE);
        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);
        Title.setVisibility(View.VISIBLE);
        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);

    }

    public void SetTest(Test OneTest) {
        clearcheat();
        Title.setText(""+OneTest.getP1());
        Answer1.setText(""+OneTest.getQ1());
        Answer2.setText(""+OneTest.getQ2());

        // An empty third answer hides both the third and fourth, so the question shows two
        // answers; an empty fourth hides only the fourth.
        if (OneTest.getQ3().equals("")) {
            Answer3.setVisibility(View.GONE);
            Answer4.setVisibility(View.GONE);

        } else {
            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText(""+OneTest.getQ3());

            if (OneTest.getQ4().equals("")) {
                Answer4.setVisibility(View.GONE);

            } else {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText(""+OneTest.getQ4());

            }
        }
        if (OneTest.getIDimg()!= null) {
            Log.v(OneTest.getIDimg(), "msg");
            try {
                imgTest.setVisibility(View.VISIBLE);
                if ( OneTest.getIDimg().trim().isEmpty()){
                    // Glide keeps no disk-cache copy of these asset images.
                    Glide.with(myactivity).load(Uri.parse("file:///android_asset/noimage.jpg")).diskCacheStrategy(DiskCacheStrategy.NONE) .into(imgTest);
                }else
                Glide.with(myactivity).load(Uri.parse("file:///android_asset/"+OneTest.getIDimg()+".gif")).diskCacheStrategy(DiskCacheStrategy.NONE) .into(imgTest);
            } catch (Exception e) {
                // A failure while starting the load is only logged, and the image view stays
                // visible.
                Log.e(""+OneTest.getIDimg()+"msg", e.getMessage());
            }
        } else {
            imgTest.setVisibility(View.GONE);
        }
        // Clears any check left in the radio group before the caller marks answers.
        group.clearCheck();
    }


    /**
     * Only clickability changes; the answers stay visible and can still be checked from code.
     */
    void setincliqbel() {
        Answer1.setClickable(false);
        Answer2.setClickable(false);
        Answer3.setClickable(false);
        Answer4.setClickable(false);
    }

    /**
     * Returns field 3 of the dash-separated info as an int; a missing field or non-numeric text
     * throws.
     */
    public int answerQuestion(String info){
        String[] cut= info.split("-");
        return new Integer(cut[3]+"");
    }

    /**
     * cette methode reinitialiser la propertiet de <code>Reponses</code> à  <code>button de background</code>
     */
    public void coustumbutton() {
        Answer4.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer3.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer2.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer1.setBackground(getResources().getDrawable(R.drawable.button1));
    }

    /**
     * No active network counts as offline; one that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Reads field 2, the same field that GetInfo reads for Question_etat.
     */
    private int getcheked(String info) {
        String[] cut= info.split("-");
        return new Integer(cut[2]+"");
    }
    /**
     * Splits on "-", logs the raw field and parses the field at postion: 0 gives the test number
     * and 1 the question.
     */
    private int GetInfo(String info, int postion) {
        String[] cut= info.split("-");
        Log.v("njjjnjnjn",cut[postion]+"");

        return new Integer(cut[postion]);
    }

}
