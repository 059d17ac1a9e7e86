/*
 * Opens Correction_activity with the two extras a result row passes, a question index and an entry
 * string, and checks what it draws for that entry. open builds the activity from those extras and
 * idles the main looper. background reads the resource ID a view's background was created from, so
 * marks can be compared with R.drawable values. One case checks the marked answers, the hidden
 * unused slots and the explanation dialog. The other checks a question with no explanation and an
 * image loaded in the background.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alsafen.SIGNALISATION_ROUTIER.Fragment.Correction_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The correction of one question of a test result.
 */
@RunWith(RobolectricTestRunner.class)
public class CorrectionActivityTest {

    private static Correction_activity open(int index, String entry) {
        Intent start = new Intent().putExtra("Question_N", index).putExtra("info_question", entry);
        Correction_activity correction = Robolectric.buildActivity(Correction_activity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return correction;
    }

    private static int background(Correction_activity correction, int id) {
        return shadowOf(correction.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Question 3 has two answers, the second right, and an explanation; the first was chosen. */
    @Test
    public void marksRightAndChosenAnswersAndShowsExplanation() {
        Correction_activity correction = open(1, "3-0-1-2");

        // The index is zero-based and shown one higher: index 1 is labelled Q°:2.
        assertEquals("Q°:2", ((TextView) correction.findViewById(R.id.testnumber)).getText().toString());
        assertEquals("Réponse:2", ((TextView) correction.findViewById(R.id.titre)).getText().toString());
        assertEquals("Que signifie ce panneau (danger) ?", ((TextView) correction.findViewById(R.id.Ttitle_test)).getText().toString());
        // The right second answer takes the correct background, while the chosen, wrong first
        // answer takes faut.
        assertEquals(R.drawable.correct, background(correction, R.id.checkBox2));
        assertEquals(R.drawable.faut, background(correction, R.id.checkBox));
        // Unused answer slots are GONE, so they take no space in the layout rather than leaving
        // empty rows.
        assertEquals(View.GONE, correction.findViewById(R.id.checkBox3).getVisibility());
        assertEquals(View.GONE, correction.findViewById(R.id.checkBox4).getVisibility());
        assertEquals(View.GONE, correction.findViewById(R.id.TimageView3).getVisibility());

        // Tapping Tapprove opens a dialog whose message is the explanation; idling first lets the
        // dialog be shown before getLatestDialog reads it.
        correction.findViewById(R.id.Tapprove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Le panneau « Passage pour piétons » fait partie des panneaux : Danger.", message.getText().toString());
    }

    /** Question 31 has a blank image and a blank explanation; the right answer was chosen. */
    @Test
    public void blankExplanationHidesButtonAndRightChoiceIsNotMarkedWrong() {
        Correction_activity correction = open(0, "31-1-2-2");

        // INVISIBLE rather than GONE: the button keeps its place in the layout but cannot be seen.
        assertEquals(View.INVISIBLE, correction.findViewById(R.id.Tapprove).getVisibility());
        ImageView image = correction.findViewById(R.id.TimageView3);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Glide loads noimage.jpg in the background: wait for it, at most five seconds.
        SplashScreanTest.idleUntil(() -> image.getDrawable() != null, 5000);
        // idleUntil just returns on timeout, so a load that never finished fails here instead of
        // hanging the test.
        assertNotNull(image.getDrawable());
        assertEquals(R.drawable.correct, background(correction, R.id.checkBox2));
        // With the right answer chosen, the first answer keeps its plain button1 background rather
        // than being marked faut. The chosen second answer is both marked correct and checked.
        assertEquals(R.drawable.button1, background(correction, R.id.checkBox));
        assertTrue(((RadioButton) correction.findViewById(R.id.checkBox2)).isChecked());
    }
}
