/*
 * Feeds Resulta_Activity three result entries through the Question_number extra and checks the
 * whole screen. It checks the score in the collapsing toolbar and one row per entry, labelled with
 * its question number and marked by its background. A tap on a row must open the correction for
 * that row. On exit, the dialog's negative button must keep the activity open and its positive
 * button must finish it. The main looper is idled after each action so posted work has run.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsafen.SIGNALISATION_ROUTIER.Fragment.Correction_activity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The result of a test, one row per question, and the way out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultaActivityTest {

    @Test
    public void showsRowsAndScoreThenOpensCorrectionAndAsksBeforeLeaving() {
        // The expected marks below score two of these three entries right, giving the title 2/3,
        // with the middle entry marked wrong.
        Intent start = new Intent().putStringArrayListExtra("Question_number",
                new ArrayList<>(Arrays.asList("0-1-1-1", "3-0-1-2", "5-1-3-3")));
        Resulta_Activity result = Robolectric.buildActivity(Resulta_Activity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Résultat : 2/3", ((CollapsingToolbarLayout) result.findViewById(R.id.collapsing_toolbar_layout)).getTitle());
        RecyclerView rows = result.findViewById(R.id.recycleviwe_resulta);
        assertEquals(3, rows.getAdapter().getItemCount());
        int[] backgrounds = {R.drawable.true_etat, R.drawable.resulta_etat, R.drawable.true_etat};
        for (int i = 0; i < backgrounds.length; i++) {
            TextView label = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.Test_number_Resulta);
            // Each row label is the Question string plus the one-based row number, so row 0 ends
            // in 1.
            assertEquals(result.getString(R.string.Question) + (i + 1), label.getText().toString());
            assertEquals(backgrounds[i], shadowOf(label.getBackground()).getCreatedFromResId());
        }

        // performClick calls only the label's own listener, so the label view itself must handle
        // the click that opens the correction.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Test_number_Resulta).performClick();
        Intent correction = shadowOf(result).getNextStartedActivity();
        assertEquals(Correction_activity.class.getName(), correction.getComponent().getClassName());
        // The correction gets the zero-based row index and the row's entry unchanged, the same
        // extras CorrectionActivityTest passes by hand.
        assertEquals(1, correction.getIntExtra("Question_N", -1));
        assertEquals("3-0-1-2", correction.getStringExtra("info_question"));

        result.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("êtes-vous sûr de vouloir quitter?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // The negative button leaves the activity open. The second Back then builds a new dialog,
        // which is read again with getLatestDialog.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isFinishing());
        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.isFinishing());
    }
}
