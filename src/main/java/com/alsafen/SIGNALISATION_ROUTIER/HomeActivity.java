package com.alsafen.SIGNALISATION_ROUTIER;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alsafen.SIGNALISATION_ROUTIER.Fragment.SigneFragment;

/**
 * Home screen, opened by the splash: the grid of sign categories that SigneFragment shows.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SigneFragment()).commit();
        }
    }
}
