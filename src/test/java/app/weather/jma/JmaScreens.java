package app.weather.jma;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.adapter.PositionHolder;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainScreen;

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
        ForecastCardHolder page = MainScreen.shownPage(MainScreen.main(app.activity));
        for (int i = 0; i < page.items.size(); i++) {
            if (((PositionHolder) page.items.get(i)).index == card) {
                ((LinearLayoutManager) page.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                app.settle(500);
                View view = page.recyclerView.findViewById(id);
                if (view == null || !view.isShown()) {
                    throw new AssertionError("card " + card + " shows no " + app.activity.getResources().getResourceName(id));
                }
                return view;
            }
        }
        throw new AssertionError("no card " + card);
    }

    /** The view with this id, shown 1.5 s after a tap. */
    static <T extends View> T shownAfterTap(ScreenTestSupport app, int id) {
        app.settle(1500);
        T view = app.activity.findViewById(id);
        assertTrue(view.isShown());
        return view;
    }

    /** Back hides the view. */
    static void backHides(ScreenTestSupport app, View view) {
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle(1500);
        assertFalse(view.isShown());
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
