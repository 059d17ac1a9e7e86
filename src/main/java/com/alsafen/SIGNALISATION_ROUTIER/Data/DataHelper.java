/*
 * Ships a prebuilt SQLite file inside the app assets and serves quiz data from it. The constructor
 * works out where the database lives. If no file exists there, it lets SQLiteOpenHelper create an
 * empty one, closes it, and overwrites it with the asset copy. checkDataBase, copyDataBase and
 * openDataBase all resolve that path with the same version branch. Each query method opens a
 * readable handle into the static db field, maps the cursor rows into model objects, then closes
 * the cursor and the database, so callers get plain lists back. The static db and DB_PATH are
 * shared by every instance.
 */
package com.alsafen.SIGNALISATION_ROUTIER.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.alsafen.SIGNALISATION_ROUTIER.utility.Categorie;
import com.alsafen.SIGNALISATION_ROUTIER.utility.FlagsSinge;
import com.alsafen.SIGNALISATION_ROUTIER.utility.TESTCat;
import com.alsafen.SIGNALISATION_ROUTIER.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DataHelper extends SQLiteOpenHelper {
    public final static int DB_VERSION = 1;
    private final static String DB_NAME = "sadriver.sql";
    private final static String DB_PATH_SUFFIX = "/databases/";
    /**
     * On JELLY_BEAN_MR1 and later this is the full file path; on older releases it is only the
     * databases directory ending in DB_PATH_SUFFIX, which is why each else branch below appends
     * DB_NAME. Every constructor call reassigns it.
     */
    private static String DB_PATH;
    /**
     * Shared handle, reassigned by openDataBase and by each query method; close() closes whatever
     * it last held.
     */
    public static SQLiteDatabase db;
    String myPath;
    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window
    private final Context ctx;

    public DataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.ctx = context;
        // getDatabasePath already includes the file name, for example ending in
        // /databases/sadriver.sql, while the older branch builds only the directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
            System.out.println("======+" + DB_PATH);
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + DB_PATH_SUFFIX;
        }
        // The copy runs only when no file exists at the path, so an existing copy is never
        // replaced here.
        if (!checkDataBase()) {
            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are going to be able to overwrite that
            // database with our database.
            this.getReadableDatabase();
            // Closing releases the empty database just created so that copyDataBase can write over
            // the same file.
            this.close();
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // A copy failure becomes an unchecked Error, so constructing the helper fails
                // instead of going on with the empty database.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Checks only that a file exists at the resolved path, not what it contains.
     */
    private boolean checkDataBase() {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            file = new File(DB_PATH);
        } else {
            file = new File(DB_PATH + DB_NAME);
        }
        Log.v("dbFile", file + "   " + file.exists());
        return file.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream mInput = null;
        OutputStream mOutput = null;
        mInput = ctx.getAssets().open(DB_NAME);
        String outFileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            outFileName = DB_PATH;
        } else {
            outFileName = DB_PATH + DB_NAME;
        }
        mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte asset
        // takes writes of 1024, 1024 and 452 bytes.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public boolean openDataBase() throws SQLException {
        String mPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPath = DB_PATH;
        } else {
            mPath = DB_PATH + DB_NAME;
        }
        // Opens read-only at the same path the copy was written to, so this handle cannot be used
        // for writes.
        db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        db.disableWriteAheadLogging();
        return db != null;
    }

    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }

    /**
     * Nothing to create: the schema and rows come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Overriding replaces SQLiteOpenHelper's default, which throws on a version downgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.setVersion(oldVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Refreshes the file from assets only when the version goes up; a copy error is printed
        // and otherwise ignored.
        if (newVersion > oldVersion) {
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns the FLAGS rows whose CATEGORIE equals cat, in whatever order SQLite returns them, or
     * an empty list when none match. ID and CATEGORIE are read as text and parsed, so a
     * non-numeric value throws NumberFormatException.
     */
    public ArrayList<FlagsSinge> getAllFlags(int cat){
        db = this.getReadableDatabase();
        ArrayList<FlagsSinge> list = new ArrayList<>();
        String[] columns = {"ID", "NAME", "DESC","CATEGORIE"};
        // The int is bound as a string argument; cat 3 is passed as "3".
        String[] arg= {cat+""};
        Cursor cursor = db.query("FLAGS", columns, "CATEGORIE = ?",arg, null, null, null);
        while (cursor.moveToNext()) {
           FlagsSinge f = new FlagsSinge(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                   cursor.getString(2),  Integer.parseInt(cursor.getString(3)));
            list.add(f);
        }
        cursor.close();
        db.close();
        return  list;
    }
    /**
     * Looks up the TESTCat row whose ID is cat. Returns null if none matches; if several match,
     * the last one read wins because each pass of the loop overwrites testCat.
     */
    public TESTCat Number_test_them(int cat){
        db = this.getReadableDatabase();
        TESTCat testCat = null;
        String[] columns = {"ID", "Name", "NUMBER"};
        String[] arg= {cat+""};
        Cursor cursor = db.query("TESTCat", columns, "ID = ?",arg, null, null, null);
        while (cursor.moveToNext()) {
            testCat = new TESTCat( Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getInt(2));
        }
        cursor.close();
        db.close();
        return  testCat;
    }
    /**
     * Reads every Categorie row, with no filter or ordering.
     */
    public ArrayList<Categorie> getAllCategorie(){
        ArrayList<Categorie> category = new ArrayList<>();
        db = this.getReadableDatabase();
        String[] columns = {"ID", "Name", "Image"};
        Cursor cursor = db.query("Categorie", columns, null, null, null, null, null);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            Categorie q = new Categorie(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2));
            category.add(q);
        }
        cursor.close();
        db.close();
        return  category;
    }
    /**
     * Reads questions from the TEST table, whose column names differ from the QUESTION table used
     * below, and maps them into the same Test type by column position.
     */
    public ArrayList<Test> getAllQuestionM(int cat) {
        db = this.getReadableDatabase();
        ArrayList<Test> listQuestion = new ArrayList<>();
        String[] columns = {"ID", "IMAG", "QUESTION","ANSWER1", "ANSWER2", "ANSWER3"
                , "ANSWER4","RIGHTANSWER","EXP", "CAT"};
        String[] arg= {cat+""};
        Cursor cursor = db.query("TEST", columns, "CAT= ? ",arg, null, null, null);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            Test q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            listQuestion.add(q);
        }
        cursor.close();
        db.close();
        return listQuestion ;
    }
    /**
     * Returns the same rows as getAllQuestionC for cat, reordered by a newly seeded Random so each
     * call gives a different order.
     */
    public ArrayList<Test> getAllQuestionAleatoire(int cat) {
        ArrayList<Test> list = getAllQuestionC(cat);
        Collections.shuffle(list, new Random());
        return list ;
    }
    /**
     * Reads the QUESTION rows for one category. Columns 0 and 9 (ID and CAT) are parsed as
     * integers; the rest are passed on as text.
     */
    public ArrayList<Test> getAllQuestionC(int cat) {
        db = this.getReadableDatabase();
        ArrayList<Test> listQuestion = new ArrayList<>();
        String[] columns = {"ID", "IMAGE", "PROPOTION","LABELL1", "LABELL2", "LABELL3"
                , "LABELL4","Answer", "Expliqation", "CAT"};
        String[] arg= {cat+""};
        Cursor cursor = db.query("QUESTION", columns, "CAT= ? ",arg, null, null, null);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            Test q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            listQuestion.add(q);
        }
        cursor.close();
        db.close();
        return listQuestion ;
    }
    /**
     * Finds the QUESTION row with the given ID. Returns null when none matches, or the last
     * matching row if the ID repeats.
     */
    public Test getAllQuestion(int ID, int cat) {
        db = this.getReadableDatabase();
        String[] columns = {"ID", "IMAGE", "PROPOTION","LABELL1", "LABELL2", "LABELL3"
                , "LABELL4","Answer", "Expliqation", "CAT"};
        String[] arg= {ID +""};
        Cursor cursor = db.query("QUESTION", columns, "ID= ?",arg, null, null, null);
        // looping through all rows and adding to list
        Test q = null;
        while (cursor.moveToNext()) {
            q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
        }
        cursor.close();
        db.close();
        return q ;
    }
    /**
     * Builds a random 30-question test from the whole QUESTION table by picking row positions
     * rather than IDs.
     */
    public ArrayList<Test> moreTest() {
        db = this.getReadableDatabase();
        ArrayList<Integer> tmp = new ArrayList<Integer>();
        Random random = new Random();
        // Draws until 30 distinct positions in 0..448 are collected; a repeat is discarded and
        // drawn again.
        while (tmp.size() < 30) {
            int tmp1 = random.nextInt(449);
            if (!tmp.contains(tmp1)) {
                tmp.add(tmp1);
            }
        }
        ArrayList<Test> listQuestion =new ArrayList<Test> ();
        String[] columns = {"ID", "IMAGE", "PROPOTION","LABELL1",
                "LABELL2", "LABELL3", "LABELL4","Answer", "Expliqation", "CAT"};
        // There is no selection or ORDER BY, so a position maps to whatever row SQLite returns at
        // that index.
        Cursor cursor = db.query("QUESTION", columns, null,null, null, null, null);
        for (int i=0; i<tmp.size() ; i++){
            // Positions are visited in draw order, so the result follows the random draw, not the
            // table order.
            cursor.moveToPosition(tmp.get(i));
            System.out.println(cursor.getString(3)+cursor.getString(4)+cursor.getString(5));
            Test q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            listQuestion.add(q);
        }
        cursor.close();
        db.close();
        return listQuestion  ;
    }
    /**
     * Returns the QUESTION rows whose ID falls in a 100-wide block chosen by mar.
     */
    public ArrayList<Test> MarthonTest(int mar) {
        db = this.getReadableDatabase();
        ArrayList<Test> listQuestion = new ArrayList<>();
        // BETWEEN is inclusive. mar 2 gives last 200 and bounds 100 and 199, so IDs 100 to 199;
        // mar 1 gives 0 to 99.
        int last = mar*100;
        String[] columns = {"ID", "IMAGE", "PROPOTION","LABELL1", "LABELL2", "LABELL3"
                , "LABELL4","Answer", "Expliqation", "CAT"};
        String[] arg= {(last-100)+"",last-1+""};
        Cursor cursor = db.query("QUESTION", columns, "ID BETWEEN  ?  AND  ? ",arg, null, null, null);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            Test q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            listQuestion.add(q);
        }
        cursor.close();
        db.close();
        return listQuestion ;
    }
    /**
     * Filters TEST by both category and subcategory, and passes the extra CATSUB column to the
     * 11-argument Test constructor.
     */
    public ArrayList<Test> getAllQuestionpTheme(int cat , int catsub) {
        db = this.getReadableDatabase();
        ArrayList<Test> listQuestion = new ArrayList<>();
        String[] columns = {"ID", "IMAG", "QUESTION","ANSWER1", "ANSWER2", "ANSWER3"
                , "ANSWER4","RIGHTANSWER","EXP", "CAT", "CATSUB"};
        String[] arg= {cat+"",catsub+""};
        // The concatenation yields "CAT= ? AND CATSUB= ?": the spaces around AND come from the
        // neighbouring pieces, and the two placeholders take cat and catsub in that order.
        Cursor cursor = db.query("TEST",
                columns, "CAT= ? " + "AND" + " CATSUB= ?",arg, null, null, null);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            Test q = new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9)),
                    Integer.parseInt(cursor.getString(10))
            );
            listQuestion.add(q);
        }
        cursor.close();
        db.close();
        return listQuestion ;
    }
}
