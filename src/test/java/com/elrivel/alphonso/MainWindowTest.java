/*
 * Drives MainWindow under Robolectric: its title and image fragments, the three-tab pager and
 * menu, the banner's timed picture and caption changes on a paused animation clock, and every
 * topic button's WebSheet launch. For each button, the test also builds a WebSheet from the
 * launched Intent in both languages. It checks the asset URL that the WebSheet loads and that the
 * asset exists and has content. open rebuilds the window before each test, and the click and
 * showTab helpers use the pager it finds.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

/** MainWindow, its banner, its tabs' topic pages and its outside links. */
@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

    /**
     * Rebuilt before every test, so the queue of started activities starts empty.
     */
    private MainWindow window;
    private ViewPager pager;

    @Before
    public void open() {
        window = Robolectric.buildActivity(MainWindow.class).setup().get();
        pager = window.findViewById(R.id.pager);
    }

    /**
     * A fragment id of 0 means the view sits directly in the tab's layout, so the search starts
     * from the whole window. Otherwise it starts from that fragment's container, because several
     * fragments reuse the same view ids, such as tv_mm_alph. Returns the Intent the click started,
     * or null if there was none.
     */
    private Intent click(int fragment, int view) {
        View root = fragment == 0 ? window.getWindow().getDecorView() : window.findViewById(fragment);
        root.findViewById(view).performClick();
        return shadowOf(window).getNextStartedActivity();
    }

    /**
     * Idling the main looper lets the pager create and attach the shown tab's fragment views
     * before the test searches them.
     */
    private void showTab(int tab) {
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleBannerAndThreeTabsAndItsMenuOpensAboutAndContact() {
        FragmentManager fragments = window.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.titleFragment) instanceof TitleFragment);
        assertTrue(fragments.findFragmentById(R.id.imagesFragment) instanceof ImagesFragment);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(window.findViewById(R.id.tbuttons1) != null && window.findViewById(R.id.buttons1) != null);
        showTab(2);
        // tv_img only appears once tab 2 has been shown and its fragment created.
        assertTrue(window.findViewById(R.id.tv_img) != null);

        shadowOf(window).clickMenuItem(R.id.about);
        assertEquals(ActivityAbout.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
        shadowOf(window).clickMenuItem(R.id.contact);
        assertEquals(ContactUs.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerChangesPictureAndCaptionEveryThreeSeconds() {
        // Animation frames then follow the clock instead of running to their end at once.
        ShadowChoreographer.setPaused(true);
        ImageView picture = window.findViewById(R.id.mangoimages);
        TextView caption = window.findViewById(R.id.univnametrans);

        // Trace on the paused clock: at 1.1 s the caption already shows the Marathi name while the
        // first picture is fading out. At 2.1 s the English name is back with the second picture.
        // At 5.1 s the third picture shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(window.getString(R.string.univ_name_mr), caption.getText().toString());
        assertEquals(R.drawable.alphanso, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue("fading out", picture.getAnimation() != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(window.getString(R.string.univ_name), caption.getText().toString());
        assertEquals(R.drawable.univ1, shadowOf(picture.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.alph2, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerStopsWithItsView() {
        ShadowChoreographer.setPaused(true);
        // Uses its own controller, so this window can be destroyed before the banner's first
        // change at about 1 s.
        ActivityController<MainWindow> controller = Robolectric.buildActivity(MainWindow.class).setup();
        TextView caption = controller.get().findViewById(R.id.univnametrans);

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The caption still shows the English name, so no banner step ran after destroy.
        assertEquals(controller.get().getString(R.string.univ_name), caption.getText().toString());
    }

    @Test
    public void everyTopicButtonOpensItsShippedPageInTheChosenLanguage() throws IOException {
        int[][] buttons = { // tab, fragment (0: the tab itself), view, the "view" extra it sends
                {0, R.id.tbuttons1, R.id.tv_mm_alph, 1}, {0, R.id.tbuttons1, R.id.iv_mm_vari, 2},
                {0, R.id.tbuttons2, R.id.tv_mm_alph, 3}, {0, R.id.tbuttons2, R.id.tv_mm_vari, 4},
                {0, R.id.tbutton3, R.id.tv_mm_alph, 5}, {0, R.id.tbutton3, R.id.tv_mm_vari, 6},
                {0, R.id.tbuttons4, R.id.tv_mm_alph, 7}, {0, R.id.tbuttons4, R.id.tv_mm_vari, 8},
                {1, R.id.buttons1, R.id.tv_mm_alph, 0}, {1, R.id.buttons1, R.id.tv_mm_vari, 9},
                {1, R.id.buttons3, R.id.tv_mm_alph, 10},
                {2, 0, R.id.tv_img, 100}, {2, 0, R.id.iv_vid, 101}};
        for (int[] button : buttons) {
            showTab(button[0]);
            Intent intent = click(button[1], button[2]);
            assertEquals(WebSheet.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[3], intent.getIntExtra("view", -1));

            // Maps the extra to an asset folder. 100 is imagegal.html with no folder, 101 is the
            // video folder, and any other number is its own folder. For example, 7 gives
            // "7/main.html" for language 0 and "7/index.html" for language 1.
            String folder = button[3] == 100 ? null : button[3] == 101 ? "video" : String.valueOf(button[3]);
            for (int language = 0; language <= 1; language++) {
                // The same Intent must load a different page for each language, so the language is
                // set before each WebSheet is built.
                Globals.setLanguage(language);
                WebSheet sheet = Robolectric.buildActivity(WebSheet.class, intent).setup().get();
                String page = folder == null ? "imagegal.html" : folder + (language == 0 ? "/main.html" : "/index.html");
                String url = shadowOf((WebView) sheet.findViewById(R.id.webview)).getLastLoadedUrl();
                assertEquals("file:///android_asset/" + page, url);
                // open throws IOException for a missing asset, which fails the test. Reading one
                // byte shows the file is not empty.
                try (InputStream shipped = RuntimeEnvironment.getApplication().getAssets().open(page)) {
                    assertTrue(page, shipped.read() != -1);
                }
            }
        }
    }

    @Test
    public void outsideLinksOpenTheSearchesAndTheSite() {
        // Tab 1 holds the buttons2 and buttons3 fragments clicked below.
        showTab(1);
        Intent weather = click(R.id.buttons2, R.id.tv_mm_alph);
        Intent rates = click(R.id.buttons2, R.id.iv_mm_vari);
        Intent site = click(R.id.buttons3, R.id.tv_mm_vari);

        // These links hand off to an outside viewer with ACTION_VIEW and do not go to WebSheet.
        assertEquals(Intent.ACTION_VIEW, weather.getAction());
        assertEquals("http://www.google.com/search?q=Weather+near+me", weather.getDataString());
        assertEquals(Intent.ACTION_VIEW, rates.getAction());
        assertEquals("http://www.google.com/search?q=Alphonso+Rates", rates.getDataString());
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.agri-university.example/", site.getDataString());
    }
}
