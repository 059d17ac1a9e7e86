/*
 * Checks DataHelper's queries against the database file itself. The @Before creates a DataHelper
 * and notes the path of sadriver.sql in the app's database directory. expected opens that path
 * with raw SQL to get the IDs each query should return, so the file must exist there by then. ids
 * maps a list of questions to their IDs. Each test compares ID lists: in order where the helper
 * should keep the SELECT's order, and as sets or properties where it shuffles or draws at random.
 */
package com.alsafen.SIGNALISATION_ROUTIER.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alsafen.SIGNALISATION_ROUTIER.utility.Test;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * DataHelper's question queries give the rows the shipped data holds for their arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    private DataHelper helper;
    private String path;

    @Before
    public void copyData() {
        Context context = RuntimeEnvironment.getApplication();
        helper = new DataHelper(context);
        path = context.getDatabasePath("sadriver.sql").getAbsolutePath();
    }

    /** The IDs that a query of the shipped file itself gives, in its order. */
    private List<Integer> expected(String sql, String... args) {
        // Read-only, so this check cannot change the rows the helper then reads.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        List<Integer> ids = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        // An empty expectation would let an empty result pass, so each reference query must match
        // at least one row.
        assertFalse(ids.isEmpty());
        return ids;
    }

    private static List<Integer> ids(List<Test> questions) {
        List<Integer> ids = new ArrayList<>();
        for (Test question : questions) {
            ids.add(question.getId());
        }
        return ids;
    }

    @org.junit.Test
    public void getAllQuestionCReadsQuestionsOfOneCategory() {
        // List equality also compares order, so the helper must return rows in the same order this
        // SELECT gives.
        assertEquals(expected("SELECT ID FROM QUESTION WHERE CAT = ?", "2"), ids(helper.getAllQuestionC(2)));
    }

    @org.junit.Test
    public void getAllQuestionMReadsTestRowsOfOneCategory() {
        assertEquals(expected("SELECT ID FROM TEST WHERE CAT = ?", "1"), ids(helper.getAllQuestionM(1)));
    }

    @org.junit.Test
    public void getAllQuestionpThemeReadsTestRowsOfOneCategoryAndSubCategory() {
        List<Test> questions = helper.getAllQuestionpTheme(2, 1);
        assertEquals(expected("SELECT ID FROM TEST WHERE CAT = ? AND CATSUB = ?", "2", "1"), ids(questions));
        assertTrue(questions.get(0).getP1().startsWith("Quelle est la signification"));
    }

    @org.junit.Test
    public void marthonTestReadsOneBlockOfHundredIds() {
        List<Integer> block = new ArrayList<>();
        // For block 2 the test expects IDs 100 through 199, one hundred of them in ascending
        // order.
        for (int id = 100; id < 200; id++) {
            block.add(id);
        }
        assertEquals(block, ids(helper.MarthonTest(2)));
    }

    @org.junit.Test
    public void moreTestDrawsThirtyDistinctQuestionsAmongTheFirst449() {
        // moreTest draws at random, so only properties are checked, not exact IDs.
        List<Integer> ids = ids(helper.moreTest());
        // Counting the IDs in a set checks that 30 different questions came back.
        assertEquals(30, new HashSet<>(ids).size());
        for (int id : ids) {
            assertTrue(id < 449);
        }
    }

    @org.junit.Test
    public void getAllQuestionAleatoireGivesTheQuestionsOfOneCategory() {
        List<Integer> shuffled = ids(helper.getAllQuestionAleatoire(3));
        List<Integer> questions = expected("SELECT ID FROM QUESTION WHERE CAT = ?", "3");
        // Same size and same set of IDs, with order deliberately not compared, since the helper
        // shuffles.
        assertEquals(questions.size(), shuffled.size());
        assertEquals(new HashSet<>(questions), new HashSet<>(shuffled));
    }

    @org.junit.Test
    public void numberTestThemReadsOneThemeOrNull() {
        // Theme 2 is expected to hold 12 tests, while a theme with no row, such as 99, gives null
        // rather than an exception.
        assertEquals(12, helper.Number_test_them(2).getNumber());
        assertNull(helper.Number_test_them(99));
    }
}
