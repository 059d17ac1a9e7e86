package com.alsafen.SIGNALISATION_ROUTIER.utility;

/**
 * One row of table Categorie: a category of road signs, with the name of its drawable.
 */
public class Categorie {
    private int id;
    private String name;
    private String image;

    public Categorie(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
