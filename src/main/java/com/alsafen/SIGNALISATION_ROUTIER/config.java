/*
 * Holds the default test count that SplashScrean stores on the first run.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

public class config {
    public static int alltest_number=13;
}
