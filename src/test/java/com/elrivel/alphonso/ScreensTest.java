/*
 * Covers About's toolbar up arrow, Contact Us's call, email and site links, and MainActivity's
 * progress splash. Each screen is built new with Robolectric and checked by the Intent it starts
 * or by whether it is finishing.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** About, Contact Us and the progress splash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutUpArrowClosesIt() {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        ViewGroup toolbar = about.findViewById(R.id.toolbar);
        // The navigation button is found by type among the toolbar's children, not by id, and
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void contactUsCallsEmailsAndOpensTheSite() {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();

        contact.findViewById(R.id.call).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01234-567890", call.getDataString());

        contact.findViewById(R.id.email).performClick();
        // The email Intent arrives wrapped in a chooser, so the SEND Intent is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"contact@agri-university.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        contact.findViewById(R.id.site).performClick();
        Intent site = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.agri-university.example", site.getDataString());
    }

    @Test
    public void progressSplashFillsInThreeSecondsThenOpensLanguageSelector() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressBar);

        // Advancing the main looper 3 s on the test clock drives both the progress updates and the
        // hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // At least 90 allows for the last progress step landing just before the hand-off.
        assertTrue(bar.getProgress() >= 90);
        assertEquals(LanguageSelector.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows the splash closed itself after starting the selector.
        assertTrue(splash.isFinishing());

        // The site link still starts its Intent from the finishing splash's view.
        splash.findViewById(R.id.site).performClick();
        assertEquals("http://www.agri-university.example", shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
