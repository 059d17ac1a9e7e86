package com.alsafen.SIGNALISATION_ROUTIER.DataBase;

import android.provider.BaseColumns;

/**
 * Classe définissant les points - constantes - nécessaires à l'exploitation efficace de base de données.
 * Les classes contenues dans cette classe définisse les element de chaque table de database. les element qui faut sont
 *     <li>le nom de la table</li>
 *    <li>les colonnes de cette table</li>
 *
 */
public final class DataBaseContract {

    // Pour empêcher quelqu'un d'instancier accidentellement la classe contrat,
    // ayez un constructeur privé vide.
    private DataBaseContract(){}

    /* Inner class that defines the table contents */
    public static class TESTCat implements BaseColumns {
        public static final String TABLENAME = "TESTCat";
        public static final String Name = "Name";
        public static final String ID = "ID";
        public static final String NUMBER = "NUMBER";
    }
    public static class QUESTION implements BaseColumns {
        public static final String TABLENAME = "QUESTION";
        public static final String ID = "ID";
        public static final String CAT = "CAT";
        public static final String PROPOTION = "PROPOTION";
        public static final String LABELL1 = "LABELL1";
        public static final String LABELL2 = "LABELL2";
        public static final String LABELL3 = "LABELL3";
        public static final String LABELL4 = "LABELL4";
        /**
         * The field name and the column string differ here: RIGHTANSWER reads the column "Answer".
         */
        public static final String RIGHTANSWER = "Answer";
        public static final String IMAG = "IMAGE";
        public static final String Expliqation = "Expliqation";
    }
    public static class Categorie implements BaseColumns {
        public static final String TABLENAME = "Categorie";
        public static final String ID = "ID";
        public static final String Name = "Name";
        public static final String Image = "Image";
    }
    public static class FLAGS implements BaseColumns{

        public static final String TABLENAME = "FLAGS";
        public static final String ID = "ID";
        public static final String NAME = "NAME";
        public static final String DESC = "DESC";
        public static final String CATEGORIE = "CATEGORIE";
    }
    /**
     * Its fields have the same names as those of QUESTION and point to TEST's own columns, such as
     * PROPOTION to "QUESTION" and LABELL1 to "ANSWER1".
     */
    public static class TEST implements BaseColumns{
        public static final String TABLENAME = "TEST";
        public static final String ID = "ID";
        public static final String CAT = "CAT";
        public static final String CATSUB = "CATSUB";
        public static final String PROPOTION = "QUESTION";
        public static final String LABELL1 = "ANSWER1";
        public static final String LABELL2 = "ANSWER2";
        public static final String LABELL3 = "ANSWER3";
        public static final String LABELL4 = "ANSWER4";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String IMAG = "IMAG";
        public static final String Expliqation = "EXP";
    }

}
