/*
 * Displays the splash screen with a font loaded from assets, writes default preferences on the
 * first run, starts the Mobile Ads SDK, and runs a background task that fills the progress bar.
 * When the task ends it opens HomeActivity and finishes. The task field is shared with onDestroy
 * so that a destroyed splash can cancel the pending navigation.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashScrean extends AppCompatActivity {
    TextView AppsName ;
    SharedPreferences sharedPreferences;
    private int Scounter =0;
    private ProgressBar Sprogressbar;
    private progress task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);
        Typeface myFont=Typeface.createFromAsset(getAssets(),"fonts/abingdonbi.otf");
        AppsName=findViewById(R.id.textView);
        //Setup shared preference
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Defaults are written only when test_number is absent, so values changed later are kept;
        // test_number starts at config.alltest_number.
        if (!sharedPreferences.contains("test_number")) {
            // set default value of shared preference.
            sharedPreferences.edit().putInt("test_number", config.alltest_number).apply();
            sharedPreferences.edit().putBoolean("more_test", false).apply();

        }

        AppsName.setTypeface(myFont);
        Sprogressbar=findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        task = new progress();
        task.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left by rotation or back must not open HomeActivity afterwards.
        task.cancel(false);
    }
    public class progress extends AsyncTask< Void , Void , Void >{

        @Override
        protected Void doInBackground(Void... params) {
            // Adds 3 every 30 ms starting from 0: after 34 steps Scounter reaches 102 and the loop
            // ends, about one second in all.
            while (Scounter<100){
                try {
                    Thread.sleep(30);
                    Scounter=Scounter+3;
                    Sprogressbar.setProgress(Scounter);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread once the loop completes; AsyncTask skips this callback for a
            // task cancelled in onDestroy.
            Intent intent = new Intent(SplashScrean.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
