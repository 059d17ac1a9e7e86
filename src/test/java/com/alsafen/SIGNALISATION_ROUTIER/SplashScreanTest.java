/*
 * Runs the launcher SplashScrean under Robolectric and checks what it leaves behind. On a first
 * launch it must store the default preferences, and on a later launch it must keep the stored
 * ones. In both cases it must fill the progress bar and start HomeActivity next. idleUntil and
 * runSplash are shared with other tests that need the splash finished or background results
 * delivered to the main looper.
 */
package com.alsafen.SIGNALISATION_ROUTIER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The launcher activity stores the defaults, fills its progress bar and opens HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreanTest {

    /**
     * Runs the main looper, where background work posts its results, until done holds or
     * timeoutMillis have passed.
     */
    static void idleUntil(BooleanSupplier done, long timeoutMillis) {
        // The wait is bounded by wall-clock time, independent of the looper's own clock.
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is tested before each round, so one already true costs nothing. On timeout
        // the method simply returns, leaving the caller's assertion to fail.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper so far, which is where a background
            // thread's results arrive.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    /**
     * Starts the splash and waits, at most ten seconds, for its progress task to finish it.
     */
    static SplashScrean runSplash() {
        SplashScrean splash = Robolectric.buildActivity(SplashScrean.class).setup().get();
        // The splash is expected to finish itself once its progress task completes, so isFinishing
        // marks the end of the run.
        idleUntil(splash::isFinishing, 10000);
        return splash;
    }

    @Test
    public void firstLaunchStoresDefaultsThenOpensHome() {
        SplashScrean splash = runSplash();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splash);
        // The fallbacks, -1 and true, differ from the expected defaults, so a key the splash never
        // stored fails the assertion.
        assertEquals(config.alltest_number, preferences.getInt("test_number", -1));
        assertFalse(preferences.getBoolean("more_test", true));
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchKeepsStoredValues() {
        // commit, not apply, writes synchronously, so the values are stored before the splash
        // starts and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("test_number", 5).putBoolean("more_test", true).commit();

        SplashScrean splash = runSplash();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splash);
        // Fallbacks opposite to the stored values again make a missing key fail instead of passing
        // by accident.
        assertEquals(5, preferences.getInt("test_number", -1));
        assertTrue(preferences.getBoolean("more_test", false));
    }
}
