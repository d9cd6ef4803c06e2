/*
 * Presses back on the main screen up to 60 times, closing the exit dialog each time until the
 * fragment tagged RateDialog appears. Each exit dialog seen before rating must show its neutral
 * button. The rate dialog's positive button must start a view intent for the store page of the id
 * from the application's createForecastLists().first, and must set APP_RATE in the default
 * preferences. The exit dialog shown next must have its neutral button gone, and its positive
 * button finishes the activity.
 */
package weather.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import animation.AnimationBase;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import net.fenvaro.android.xmlparser.application.AbstractApplication;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Back on the main screen: the exit dialog (with a Rate button until the user rated) or, about one
 * back in five and once per process, the rate dialog, whose rating opens the store page and is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RateDialogTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void backOffersTheRateDialogAndARatingIsKept() throws Exception {
        AnimationBase.getPreferences().edit().putBoolean("showGuide", true).putBoolean("s.wizard2?", false).commit();
        MainActivity main = app.launchMain();
        DialogFragment rate = null;
        // A single back is not enough, since the rate dialog appears on only some backs; 60 tries
        // bound the loop.
        for (int i = 0; i < 60 && rate == null; i++) {
            main.onBackPressed();
            app.settle(300);
            rate = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RateDialog");
            if (rate == null) {
                AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(View.VISIBLE, exit.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
                // The negative button dismisses the exit dialog without finishing, so the next
                // back can try again.
                exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                app.settle(100);
            }
        }
        assertNotNull("no rate dialog after 60 backs", rate);
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // five stars
        app.settle(300);
        // Reads the intent the rating started, which is recorded by the shadow activity.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Object rated = ((AbstractApplication) main.getApplication()).createForecastLists().first;
        // The store page link must end with the id the application returns as first.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + rated));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("APP_RATE", false));

        main.onBackPressed();
        app.settle(300);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // With APP_RATE stored, this exit dialog hides its neutral button.
        assertEquals(View.GONE, exit.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The positive button is the exit choice and must finish the activity.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        assertTrue(main.isFinishing());
    }
}
