/*
 * Runs the registration form against a local HTTP server that is started as a python3 process for
 * the whole class; the setup waits until its port accepts connections. Each test fills in name,
 * city and gender, then sets a mobile number and taps sign up. The tests that get an answer wait
 * for the progress dialog to close, then check the toast, saved preference and next screen, or the
 * failure dialog. The validation and offline tests check that no request starts.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Socket;

/** RegistrationActivity against the registration server stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Shared by every test and stopped after the last one.
     */
    private static Process server;
    private RegistrationActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The script path is relative to the working directory, so the tests must run from the
        // module directory.
        server = new ProcessBuilder("python3", "stubs/registration_server.py").inheritIO().start();
        // Tries to connect every 100 ms. On the 101st failure, about 10 s in, it rethrows the
        // connection error.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8085)) {
                return;
            } catch (IOException notYet) {
                if (i == 100) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void openForm() {
        // A new activity for every test; the mobile field is left for signUp.
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Ganesh Patil");
        ((EditText) activity.findViewById(R.id.etCity)).setText("Dapoli");
        activity.findViewById(R.id.rbMale).performClick();
    }

    private void signUp(String mobile) {
        ((EditText) activity.findViewById(R.id.etMobile)).setText(mobile);
        activity.findViewById(R.id.btSignUp).performClick();
    }

    /**
     * Takes the latest dialog to be the one shown while submitting. Each round sleeps for the
     * network reply and idles the main looper so the response handler can run. It gives up after
     * 200 rounds, about 10 s.
     */
    private void awaitAnswer() throws InterruptedException {
        Dialog submitting = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && submitting.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the server answered", submitting.isShowing());
    }

    @Test
    public void newMobileRegistersAndOpensLanguageSelector() throws InterruptedException {
        // The number is built from the time, so the server has not seen it on earlier runs. The
        // prefix differs from the next test's, so the two tests don't clash.
        signUp("9" + System.currentTimeMillis() % 1_000_000_000L);
        awaitAnswer();

        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("mango_Registred", false));
        assertEquals(LanguageSelector.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mobileAlreadyRegisteredShowsTheServersMessage() throws InterruptedException {
        String mobile = "8" + System.currentTimeMillis() % 1_000_000_000L;
        signUp(mobile);
        awaitAnswer();
        // Takes the first registration's Intent off the queue, so the final assertNull covers only
        // the second attempt.
        shadowOf(activity).getNextStartedActivity(); // the first registration's LanguageSelector
        // A new activity, so the second sign-up starts from an untouched form.
        openForm();
        signUp(mobile);
        awaitAnswer();

        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed", shadowOf(failed).getTitle().toString());
        assertEquals("Mobile number " + mobile + " is already registered", shadowOf(failed).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrShortMobileIsRefusedOnTheField() {
        EditText mobile = activity.findViewById(R.id.etMobile);
        signUp("");
        assertEquals("Mobile number cannot be empty", mobile.getError().toString());
        // Nine digits, one short of the ten required.
        signUp("987654321");
        assertEquals("Enter 10 digit mobile number", mobile.getError().toString());
        // No progress dialog means no request was started.
        assertNull("nothing was posted", ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineSaysSoAndPostsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes UrlConstants.haveNetworkConnection return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        signUp("9876543210");

        assertEquals("You are offline", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
