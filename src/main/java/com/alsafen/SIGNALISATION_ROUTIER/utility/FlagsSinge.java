package com.alsafen.SIGNALISATION_ROUTIER.utility;

/**
 * One row of table FLAGS: a road sign of one category. Its NAME is also the name of the sign's
 * drawable.
 */
public class FlagsSinge {
    private int id;
    private String name;
    private String description;
    private int categorie;

    public FlagsSinge(int id, String name, String description, int categorie) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.categorie = categorie;
    }

    /**
     * The sign's NAME, which names its drawable.
     */
    public String getCardId() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
