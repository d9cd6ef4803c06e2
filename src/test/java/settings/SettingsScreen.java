package settings;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import animation.AnimationBase;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import uicomponent.UiComponentSettings;
import weather.channel.StartApp;

/**
 * The settings screen as a user reaches it (launchTo=settings), with one saved city from the
 * stand-in server, the terms agreed and the guide seen. The settings tests' {@code @Rule}.
 */
final class SettingsScreen extends StartApp.HostServer {
    MainActivity activity;
    SettingsFragment fragment;

    void open() throws Exception {
        open("settings");
        awaitSettings();
    }

    /** The app started with this launchTo (null: plain start, the main screen). */
    void open(String launchTo) throws Exception {
        // Each test starts from the default units, formats and reminder (the app keeps its
        // settings file open across the tests of one process).
        DateFormats.setTemperatureCelsius(true);
        DateFormats.setPrecipUnit(0);
        DateFormats.setDateFormat(0);
        ActivityRegistry.setTempRemind(0, 0);
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true)
                .putBoolean("showGuide", true).putBoolean("s.wizard2?", false).commit();
        LocationRepository.awaitLoad();
        if (LocationRepository.countLocations() == 0) {
            assertNotNull(ScreenTestSupport.addCity("Tokyo"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (launchTo != null) intent.putExtra("launchTo", launchTo);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the app until the settings screen is shown. */
    void awaitSettings() throws Exception {
        fragment = null;
        // The screens build their views on the app's task thread: up to 60 s (real time) for it.
        ScreenTestSupport.awaitRealTime(600, () -> {
            fragment = ScreenTestSupport.fragment(activity, SettingsFragment.class);
            return fragment != null && fragment.contentView != null && fragment.contentView.isAttachedToWindow();
        });
        assertNotNull("settings screen shown", fragment);
        assertNotNull(fragment.contentView);
    }

    /**
     * Runs the app until the main screen is on top (no settings screen above it) and its current
     * card shows a temperature; returns that text view.
     */
    TextView awaitMainTemperature() throws Exception {
        for (int i = 0; i < 300; i++) {
            settle(200);
            TextView temp = activity.findViewById(IdRes.holder_top_tv_temp);
            if (ScreenTestSupport.fragment(activity, SettingsFragment.class) == null
                    && temp != null && temp.isShown() && temp.getText().toString().matches("-?\\d+°")) {
                return temp;
            }
        }
        throw new AssertionError("the main screen's current card did not show");
    }

    /** The settings row of that class on the screen. */
    <T extends View> T row(Class<T> type) {
        return ScreenTestSupport.find(fragment.contentView, type);
    }

    /** The clickable view holding a text view that shows exactly text (a dialog's option row). */
    static View clickableWithText(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText()) && v.hasOnClickListeners()) {
                    return v;
                }
                View found = clickableWithText(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The settings file as the app opens it again (by name, from the application the settings
     * layer holds: the first one of this test process).
     */
    static SharedPreferences storedSettings() {
        Context app = UiComponentSettings.app != null ? UiComponentSettings.app : RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(AnimationBase.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
