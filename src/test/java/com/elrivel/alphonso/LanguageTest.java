/*
 * Checks the language screen. Choosing a radio button and pressing OK must store the language
 * index in Globals, switch the resource locale and open MainWindow. The rotation test picks
 * Marathi, then rotates each listed screen from portrait to landscape. It checks that the screen
 * handles the change without being rebuilt and that the locale is "mr" again after the system's
 * English configuration arrives.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The language choice, and the rotation that re-applies it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Builds a new selector on each call, so both choices in the first test start from the same
     * untouched screen. The selector is returned so its resources and started activities can be
     * read.
     */
    private static LanguageSelector choose(int radioButton) {
        LanguageSelector selector = Robolectric.buildActivity(LanguageSelector.class).setup().get();
        selector.findViewById(radioButton).performClick();
        selector.findViewById(R.id.okaybtn).performClick();
        return selector;
    }

    @Test
    public void choiceSetsGlobalsAndLocaleThenOpensMainWindow() {
        LanguageSelector selector = choose(R.id.radioButtonMar);
        // Index 1 goes with "mr"; index 0, below, goes with "en".
        assertEquals(1, Globals.getInstance().getLanguage());
        assertEquals("mr", selector.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainWindow.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());

        selector = choose(R.id.radioButtonEng);
        assertEquals(0, Globals.getInstance().getLanguage());
        assertEquals("en", selector.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainWindow.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationReappliesTheChosenLanguage() {
        choose(R.id.radioButtonMar);
        Application app = RuntimeEnvironment.getApplication();
        Class<?>[] screens = {RegistrationActivity.class, LanguageSelector.class, MainActivity.class, MainWindow.class,
                WebSheet.class, ActivityAbout.class, ContactUs.class};
        for (Class<?> screen : screens) {
            // Each screen starts in portrait, so the later switch to land is a real orientation
            // change.
            RuntimeEnvironment.setQualifiers("port");
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity before = controller.get();

            // The rotation hands the app the system's configuration, in the system's language.
            RuntimeEnvironment.setQualifiers("land");
            // Precondition: the qualifier change alone resets the app locale to English. The "mr"
            // checked after configurationChange can therefore only come from the screen applying
            // the choice again.
            assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
            controller.configurationChange();

            // The controller keeps the same instance only when the activity declares that it
            // handles the change itself. Otherwise the activity is recreated and assertSame fails.
            assertSame(screen.getSimpleName() + " handles the rotation itself", before, controller.get());
            assertEquals(screen.getSimpleName(), "mr", app.getResources().getConfiguration().locale.getLanguage());
        }
    }
}
