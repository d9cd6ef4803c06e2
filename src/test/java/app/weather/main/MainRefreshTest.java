/*
 * The first test simulates a pull-down gesture on the shown page's root view with synthetic touch
 * events. It then polls until three things hold: the local server has recorded a request, the
 * loading text shows the success string, and the city's state is STATE_SUCCESS. The second test
 * registers an adapter observer that counts change notifications covering the whole card list. It
 * then advances the main looper by fifteen minutes and one second.
 */
package app.weather.main;

import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.StringResources;
import app.weather.curve.ScreenTestSupport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Pulling the shown page down at its top fetches the city's forecast again. The fetchers keep
 * files younger than six hours, so the test first makes the city's downloads a day old.
 * The shown page redraws its cards at every quarter hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainRefreshTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void pullDownFetchesAgain() throws Exception {
        MainFragment main = MainScreen.open(app);
        CityWeather city = MainScreen.shownPage(main).weatherData;
        View page = MainScreen.shownPage(main).rootView;
        // The downloads are aged before the request log is cleared, so every request recorded
        // afterwards comes from the gesture.
        ScreenTestSupport.ageDownloads(city);
        app.server.clearRequests();

        long t = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        // The gesture goes down at y=100, moves from 150 to 600 in ten 50 px steps and lifts at
        // 600, a 500 px drag. Each move's event time reuses y as its millisecond offset.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        String updated = app.activity.getString(StringResources.w_common_update_data_successful);
        // This allows at most 100 rounds of 200 ms, about 20 seconds, and stops early once all
        // three conditions hold. The assertions below still fail if time runs out.
        for (int i = 0; i < 100 && (app.server.requests().isEmpty() || !updated.equals(text(page, IdRes.fg_weather_tv_loading))
                || !Integer.valueOf(CityWeather.STATE_SUCCESS).equals(city.status.state.getValue())); i++) {
            app.settle(200);
        }

        List<String> requests = app.server.requests();
        assertTrue(requests.toString(), !requests.isEmpty());
        assertEquals(updated, text(page, IdRes.fg_weather_tv_loading));
    }

    @Test
    public void cardsRedrawAtTheNextQuarterHour() throws Exception {
        MainFragment main = MainScreen.open(app);
        ForecastCardHolder page = MainScreen.shownPage(main);
        int[] redraws = {0};
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // Only notifications that start at 0 and span the adapter's full item count count
                // as a redraw; partial updates are ignored.
                if (positionStart == 0 && itemCount == page.adapter.getItemCount()) {
                    redraws[0]++;
                }
            }
        });
        // The next quarter hour (of the city's zone) is at most 15 minutes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1));
        // At least one full redraw is required, so a timer that fires more than once still passes.
        assertTrue("no redraw within a quarter hour", redraws[0] >= 1);
    }
}
