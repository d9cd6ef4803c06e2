package app.weather.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.menu.MenuEntry;
import app.weather.curve.ScreenTestSupport;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The main screen under test: its fragment, the shown city page and its cards. */
public final class MainScreen {
    private MainScreen() {
    }

    /**
     * Launches the app onto the main screen. Frames wait for the clock: the wind card's pointer
     * shakes for ever, and a frame per vsync at once would never let the looper idle.
     */
    static MainFragment open(ScreenTestSupport app) throws InterruptedException {
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        app.launchMain();
        return main(app.activity);
    }

    public static MainFragment main(FragmentActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
    }

    /** The page the pager shows. */
    public static ForecastCardHolder shownPage(MainFragment main) {
        for (ForecastCardHolder page : main.pagerAdapter.activePages) {
            if (page.currentIndex == main.viewPager.getCurrentItem()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Moves the pager to the city's page; that page, once shown. */
    public static ForecastCardHolder showCity(MainFragment main, CityWeather city) {
        main.viewPager.setCurrentItem(main.pagerAdapter.cityWeathers.indexOf(city), true);
        ScreenTestSupport.settleUntil(() -> shownPage(main).weatherData == city);
        ScreenTestSupport.settle(1000);
        return shownPage(main);
    }

    /** The laid-out card of this holder class on the page. */
    public static <T extends RecyclerView.ViewHolder> T card(ForecastCardHolder page, Class<T> type, int nth) {
        RecyclerView list = page.recyclerView;
        int skip = nth;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder) && skip-- == 0) {
                return type.cast(holder);
            }
        }
        // Further down the page: scrolled to, card by card.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (type.isInstance(holder) && nth-- == 0) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no card " + type.getSimpleName());
    }

    /** Opens the popup menu from its toolbar icon; its entry with this id. */
    public static View menuEntry(MainFragment main, int id) {
        ((View) main.viewBinding.menuIcon).performClick();
        ScreenTestSupport.settle(500);
        assertTrue("popup menu shown", main.settingsMenu.popup.isShowing());
        ViewGroup rows = (ViewGroup) main.settingsMenu.itemsView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getTag() instanceof MenuEntry && ((MenuEntry) rows.getChildAt(i).getTag()).id == id) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no menu entry " + id);
    }
}
