/*
 * Holds one question in fields set only by its constructors and read through getters, with no
 * setters. Either constructor fills the same ten fields, and only the longer one also sets a
 * sub-category.
 */
package com.alsafen.SIGNALISATION_ROUTIER.utility;

/**
 * One question, read from table QUESTION or TEST: its image name, text, up to four answers, the
 * right answer and its explanation. Rows of TEST also carry a sub-category.
 */
public class Test {
    /**
     * The row's ID column; DataHelperTest compares these IDs with the ones it queries from the
     * database file itself.
     */
    private int id;
    private String IDimg;
    private String P1;
    private String Q1, Q2, Q3, Q4;
    private String answer;
    private String explication;
    private int cat;
    private int catsub;

    /**
     * catsub is left at Java's default of 0 by this constructor.
     */
    public Test(int id, String IDimg, String P1, String Q1, String Q2, String Q3, String Q4,
                String answer, String explication, int cat) {
        this.id = id;
        this.IDimg = IDimg;
        this.P1 = P1;
        this.Q1 = Q1;
        this.Q2 = Q2;
        this.Q3 = Q3;
        this.Q4 = Q4;
        this.answer = answer;
        this.explication = explication;
        this.cat = cat;
    }

    /**
     * Delegates the ten shared fields to the shorter constructor and only adds catsub, so both set
     * the common fields the same way.
     */
    public Test(int id, String IDimg, String P1, String Q1, String Q2, String Q3, String Q4,
                String answer, String explication, int cat, int catsub) {
        this(id, IDimg, P1, Q1, Q2, Q3, Q4, answer, explication, cat);
        this.catsub = catsub;
    }

    public int getId() {
        return id;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getP1() {
        return P1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplication() {
        return explication;
    }
}
