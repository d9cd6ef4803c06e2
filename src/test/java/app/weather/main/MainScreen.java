package app.weather.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.curve.ScreenTestSupport;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The main screen under test: its fragment, the shown city page and its cards. */
final class MainScreen {
    private MainScreen() {
    }

    /**
     * Launches the app onto the main screen. Frames wait for the clock: the wind card's pointer
     * shakes for ever, and a frame per vsync at once would never let the looper idle.
     */
    static MainFragment open(ScreenTestSupport app) throws InterruptedException {
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        app.launch(null);
        app.awaitMainScreen();
        return (MainFragment) app.activity.getSupportFragmentManager().findFragmentByTag("main");
    }

    /** The page the pager shows. */
    static ForecastCardHolder shownPage(MainFragment main) {
        for (ForecastCardHolder page : main.pagerAdapter.activePages) {
            if (page.currentIndex == main.viewPager.getCurrentItem()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The laid-out card of this holder class on the page. */
    static <T extends RecyclerView.ViewHolder> T card(ForecastCardHolder page, Class<T> type, int nth) {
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

    /** Saves the window as target/screens/NAME.png (as the start command does). */
    static void savePng(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
