package app.weather.jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.binding.card.CurrentWeatherBinding;
import app.city.data.ForecastContainer;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.ui.WeatherPreviewFragment;
import app.weather.curve.ScreenTestSupport;
import format.WeatherFormatter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The preview screen, opened from the bottom "preview" card of the city page: the current weather
 * of the three sources side by side, a source picked there is picked on every page, the type
 * dialog switches pages, and leaving applies the picked source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PreviewTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void showsThreeSourcesAndSwitchesBetweenThem() throws Exception {
        app.launchMain();
        JmaScreens.scrollTo(app, -1, IdRes.holder_bottom_btn_preview).performClick();
        app.await(IdRes.current_WeatherBit);
        WeatherPreviewFragment preview = ScreenTestSupport.fragment(app.activity, WeatherPreviewFragment.class);
        CurrentWeatherBinding[] cards = {(CurrentWeatherBinding) preview.binding.currentOpen,
                (CurrentWeatherBinding) preview.binding.currentWeatherBit, (CurrentWeatherBinding) preview.binding.currentWorld};
        ScreenTestSupport.settleUntil(() -> app.city.getForecasts().size() >= 3);
        app.settle(1000);
        for (int source = 2; source <= 4; source++) {
            ForecastContainer forecast = app.city.getForecasts().get(source);
            assertEquals(WeatherFormatter.formatTemperature(forecast.getCurrent().temperature, false),
                    cards[source - 2].temperatureText.getText().toString());
            assertTrue(cards[source - 2].container.isShown());
        }
        // Each card names its source under the "Source: " label.
        assertEquals("Source: World Weather Online", cards[0].sourceText.getText().toString());
        assertEquals("Source: Open Weather", cards[2].sourceText.getText().toString());
        int before = LocationRepository.getDataSource();
        int picked = before == 3 ? 4 : 3;

        cards[picked - 2].tickView.performClick();
        assertEquals(picked, preview.currentTypeRadios.selectedValue);
        assertEquals(picked, preview.hourlyTypeRadios.selectedValue);
        assertEquals(picked, preview.dailyTypeRadios.selectedValue);

        // The type dialog: the hourly page replaces the current weather.
        ((View) preview.binding.typeButton).performClick();
        app.settle(1000);
        View hourlyButton = JmaScreens.shown(preview.typeDialog.card, IdRes.fg_preview_btn_type_hourly);
        hourlyButton.performClick();
        app.settle(1000);
        assertFalse(cards[0].container.isShown());
        assertTrue(app.activity.findViewById(IdRes.daily_WeatherBit).isShown());

        // OK leaves the screen and the picked source becomes the app's.
        ((View) preview.binding.okButton).performClick();
        ScreenTestSupport.settleUntil(() -> LocationRepository.getDataSource() == picked);
        assertEquals(picked, LocationRepository.getDataSource());
    }
}
