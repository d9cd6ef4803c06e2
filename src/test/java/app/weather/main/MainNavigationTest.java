package app.weather.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.menu.MenuEntry;
import app.res.IdRes;
import app.weather.curve.CurveFragment;
import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.ScreenTestSupport;
import app.weather.fragment.BaseWeatherFragment;
import model.DailyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.SettingsFragment;

/** The popup menu's Settings entry and the sunrise / UV boxes open their screens for the shown city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainNavigationTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void menuAndCardTapsOpenTheirScreens() throws Exception {
        MainFragment main = MainScreen.open(app);
        ForecastCardHolder page = MainScreen.shownPage(main);
        View sun = MainScreen.card(page, SunriseUvHolder.class, 0).itemView;
        DailyForecast today = page.weatherData.dataSet.getToday();

        ((View) sun.findViewById(IdRes.holder_box_sunrise_SunriseBridgeView).getParent()).performClick();
        Fragment daily = awaitTop(DailyDetailsFragment.class);
        assertTrue(String.valueOf(daily), daily instanceof DailyDetailsFragment);
        assertEquals(page.weatherData.city.id, daily.requireArguments().getInt("cityId"));
        assertEquals(today.time, daily.requireArguments().getLong("timestamp"));
        app.activity.onBackPressed();
        app.settle(1000);

        ((View) sun.findViewById(IdRes.holder_box_uv_UvIndexProgressView).getParent()).performClick();
        assertTrue(String.valueOf(top()), awaitTop(CurveFragment.class) instanceof CurveFragment);
        app.activity.onBackPressed();
        app.settle(1000);

        ((View) main.viewBinding.menuIcon).performClick();
        app.settle(500);
        ViewGroup rows = (ViewGroup) main.settingsMenu.itemsView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((MenuEntry) rows.getChildAt(i).getTag()).id == 1) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(String.valueOf(top()), awaitTop(SettingsFragment.class) instanceof SettingsFragment);
    }

    private Fragment awaitTop(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 100 && !type.isInstance(top()); i++) {
            app.settle(200);
        }
        app.settle(500);
        return top();
    }

    private Fragment top() {
        Fragment top = null;
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseWeatherFragment && f.isAdded()) top = f;
        }
        return top;
    }
}
