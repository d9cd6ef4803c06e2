package app.weather.jma;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res.IdRes;
import app.weather.adapter.PositionHolder;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainFragment;
import app.weather.scene.MultiTypeAdapter;

/** Finds the cards of the main screen's city list, scrolling it as a user does. */
final class JmaScreens {
    private JmaScreens() {
    }

    /**
     * Scrolls the shown city's card list so the card of this kind (ForecastCardHolder's card
     * numbers) is at the top, and returns its view with this id. (Scrolling straight there: the
     * wind dial cards on the way animate without end, which makes stepping through them slow.)
     */
    static View scrollTo(ScreenTestSupport app, int card, int id) throws InterruptedException {
        // The list of the page the pager shows (each saved city has one).
        MainFragment main = (MainFragment) app.activity.getSupportFragmentManager().findFragmentByTag("main");
        RecyclerView list = null;
        for (ForecastCardHolder page : main.pagerAdapter.activePages) {
            if (page.currentIndex == main.viewPager.getCurrentItem()) {
                list = page.recyclerView;
            }
        }
        ArrayList<?> items = ((ForecastCardHolder) ((MultiTypeAdapter) list.getAdapter()).source).items;
        for (int i = 0; i < items.size(); i++) {
            if (((PositionHolder) items.get(i)).index == card) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                app.settle(500);
                View view = list.findViewById(id);
                if (view == null || !view.isShown()) {
                    throw new AssertionError("card " + card + " shows no " + app.activity.getResources().getResourceName(id));
                }
                return view;
            }
        }
        throw new AssertionError("no card " + card);
    }

    /** The card (the main list's row) holding this view. */
    static View cardOf(View view) {
        View card = view;
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** The first shown descendant of root with this id. */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
