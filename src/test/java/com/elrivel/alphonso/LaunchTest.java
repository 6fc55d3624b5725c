/*
 * Starts SplashActivity from the manifest's launch Intent and reads which activity it opens. It
 * opens registration until the registered preference is set, the language selector after that, and
 * the notification screen when the launch carries push extras. The splash hands off after a delay,
 * so the helper polls for the started Intent on the real clock. One test destroys the splash early
 * and expects nothing to open.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SplashActivity, the manifest's launcher, routes after its 3 s. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Polls every 50 ms for at most 100 tries, about 5 s of real time, which is longer than the
     * splash's 3 s. It returns the first started Intent it finds.
     */
    private static Intent launchAndWait(Intent launch) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("SplashActivity opened nothing");
    }

    /**
     * Also checks that the manifest's launcher is SplashActivity, so the routing tests exercise
     * what tapping the app icon gives.
     */
    private static Intent launcher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrivel.alphonso");
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void opensRegistrationUntilRegisteredThenLanguageSelector() throws InterruptedException {
        assertEquals(RegistrationActivity.class.getName(), launchAndWait(launcher()).getComponent().getClassName());

        // commit writes synchronously, so the next launch already reads the flag.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("mango_Registred", true).commit();
        assertEquals(LanguageSelector.class.getName(), launchAndWait(launcher()).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsEndOpensNothing() throws InterruptedException {
        // The splash is destroyed at once. Waiting 3.5 s, past its 3 s, shows that its pending
        // hand-off ends with it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().pause().stop().destroy().get();
        Thread.sleep(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pushExtrasOpenTheNotificationScreen() throws InterruptedException {
        // The push extras ride on the launch Intent itself, and both must reach the notification
        // screen unchanged.
        Intent next = launchAndWait(launcher().putExtra("message", "Harvest starts").putExtra("webURL", "http://localhost/h"));

        assertEquals(FirebaseNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Harvest starts", next.getStringExtra("message"));
        assertEquals("http://localhost/h", next.getStringExtra("webURL"));
    }
}
