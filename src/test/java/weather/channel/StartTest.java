package weather.channel;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weather.channel.StartApp.launcher;
import static weather.channel.StartApp.texts;
import static weather.channel.StartApp.top;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.StringResources;
import app.weather.adapter.WeatherMainFragment;
import app.weather.main.MainFragment;
import fenvaro.app.weather.weather_26.LaunchActivity;
import fenvaro.app.weather.weather_26.MainActivity;
import model.HourlyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The first start on a device in Tokyo: terms, splash, the guide (back there asks before leaving),
 * the location wizard, then the located city's weather with the units step over it (English: °F).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartTest {
    @Rule
    public final StartApp.HostServer host = new StartApp.HostServer();

    @Test
    public void firstStartShowsTermsSplashGuideWizardThenTheCitysWeather() throws Exception {
        StartApp.deviceAt(35.68, 139.76);

        // Not agreed yet: the terms screen comes first and MainActivity closes.
        Activity first = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        Activity terms = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        settle(1000);
        terms.findViewById(res.R.id.start_button).performClick();
        settle(2000);
        next = shadowOf(terms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The splash may already be gone once setup() returns (it leaves as soon as the main screen
        // has preloaded), so the fragments shown are recorded from the start.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next);
        MainActivity main = controller.get();
        java.util.List<String> shown = new java.util.ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(androidx.fragment.app.FragmentManager fm, Fragment f, Context context) {
                shown.add(f.getTag());
            }
        }, false);
        controller.setup();
        assertTrue("the splash shows: " + shown, shown.contains("splash"));
        settle(10000); // the splash's full time without a city, then the guide
        assertEquals(pager.PagerHolder.class, top(main).getClass());
        // Back without a city asks before leaving (a popup message dialog); Cancel stays.
        main.onBackPressed();
        settle(500);
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        View dialog = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(texts(dialog), texts(dialog).contains(main.getString(StringResources.w_common_exit_app_comfirm)));
        StartApp.findClickable(dialog, main.getString(StringResources.w_common_cancel).toLowerCase()).performClick();
        settle(1000);
        assertTrue(!main.isFinishing());
        // The guide's Next/Start, then the wizard locates by itself (permission given).
        StartApp.pressStartAndNext(main, 15, () -> top(main) instanceof MainFragment);
        settle(2000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("splash"));
        assertTrue(top(main) instanceof MainFragment);
        assertEquals(1, LocationRepository.countLocations());
        String texts = texts(top(main).getView());
        assertTrue(texts, texts.contains("Tokyo"));
        assertTrue(texts, texts.matches("(?s).*\\d°.*"));

        // The units step over the main screen (first run only): the English preset, then OK, shows °F.
        View units = window(main, IdRes.dialog_wizard_btn_english);
        TextView metric = units.findViewById(IdRes.dialog_wizard_btn_metric);
        TextView english = units.findViewById(IdRes.dialog_wizard_btn_english);
        assertEquals(LIT, metric.getCurrentTextColor());
        assertEquals(UNLIT, english.getCurrentTextColor());
        english.performClick();
        settle(1000);
        assertEquals(UNLIT, metric.getCurrentTextColor());
        assertEquals(LIT, english.getCurrentTextColor());
        units.findViewById(IdRes.dialog_wizard_btn_ok).performClick();
        settle(1000);
        assertNull(window(main, IdRes.dialog_wizard_btn_english));
        HourlyForecast now = ((WeatherMainFragment) main.getSupportFragmentManager().findFragmentByTag("main"))
                .pagerAdapter.getCityWeather(0).dataSet.getCurrentHour();
        texts = texts(top(main).getView());
        assertTrue(texts, texts.contains(" " + Math.round(now.feelsLike * 1.8 + 32) + "°\n"));
    }

    /** The wizard buttons' text colours, lit (selected) and not. */
    private static final int LIT = 0xFF407EFF, UNLIT = 0xAAFFFFFF;

    /** The shown window (e.g. a popup dialog) holding the view with this id, or null. */
    private static View window(Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) return root;
        }
        return null;
    }
}
