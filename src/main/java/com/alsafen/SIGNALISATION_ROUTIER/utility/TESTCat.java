package com.alsafen.SIGNALISATION_ROUTIER.utility;

/**
 * One row of table TESTCat: a test theme and its number of tests.
 */
public class TESTCat {
    private int id;
    private String name;
    private int number;

    public TESTCat(int id, String name, int number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
