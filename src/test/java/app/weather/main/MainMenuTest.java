/*
 * Taps three popup menu entries by id and reads the intents the activity started from
 * Robolectric's activity shadow. Entry 3 must start a chooser titled "Share" that wraps a
 * plain-text send of the app's store link. Entry 5 must open that link and set the APP_RATE
 * preference. Entry 4 must start nothing and leave the main fragment found under its tag and
 * resumed. Each tap goes through tapEntry, which also asserts that the popup closed.
 */
package app.weather.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.weather.curve.ScreenTestSupport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The popup menu's Share, Rate and More apps entries (no promoted apps in this build: More apps only
 * closes the menu).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainMenuTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    /**
     * The package name is appended to this prefix to build the link the share text and the rate
     * intent must carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void shareRateAndMoreAppsDoWhatTheySay() throws Exception {
        MainFragment main = MainScreen.open(app);
        String store = STORE + app.activity.getPackageName();

        tapEntry(main, 3);
        // getNextStartedActivity consumes the intent, so each later check sees only what its own
        // tap started.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Weather " + store, send.getStringExtra(Intent.EXTRA_TEXT));

        // This reads false before the tap, with false as the default for a missing key. The true
        // read afterwards therefore proves the tap wrote it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app.activity).getBoolean("APP_RATE", false));
        tapEntry(main, 5);
        Intent rate = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app.activity).getBoolean("APP_RATE", false));

        tapEntry(main, 4);
        // Null means the More apps tap started nothing, because the rate intent was already
        // consumed above.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertSame(main, app.activity.getSupportFragmentManager().findFragmentByTag("main"));
        assertTrue(main.isResumed());
    }

    /** Opens the menu and taps the entry with this id; the menu closes. */
    private void tapEntry(MainFragment main, int id) throws InterruptedException {
        // menuEntry opens the popup itself before returning the row. The 500 ms settle lets the
        // popup dismiss before the check.
        MainScreen.menuEntry(main, id).performClick();
        app.settle(500);
        assertFalse(main.settingsMenu.popup.isShowing());
    }
}
