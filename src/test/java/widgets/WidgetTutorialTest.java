/*
 * Opens the widgets screen, clicks its help button and finds the "tutorial" dialog fragment in
 * WidgetFragment's child fragment manager. It clicks next once per page, checking on each page the
 * pager position, the step line, the navigator dot, the previous button and the page's picture.
 * After the last next, the dialog must be gone and the help button shown again. After a further
 * wait, the widgets screen's view must be the topmost child of the fragment container: not
 * animating, fully opaque and filling the container with an opaque background. The "main" fragment
 * must still be registered beneath it.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import app.widget.tutorial.WidgetPinBaseFragment.TutorialDialogFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import res.R;
import settings.WidgetFragment;

/**
 * The widgets screen (launchTo=widgets): "how to add" opens the tutorial dialog; next steps through
 * its pages (picture, line and navigator dot follow) and, on the last page, closes it; the
 * widgets screen then hides the main screen under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetTutorialTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    /**
     * LINES and PICTURES are indexed by page, and their shared length is the page count checked
     * against the navigator's count.
     */
    private static final int[] LINES = {R.string.co_add_wg_step1, R.string.co_add_wg_step2,
            R.string.co_add_wg_step3, R.string.co_add_wg_step4};
    private static final int[] PICTURES = {R.drawable.wrv_settings_tutorial_step01, R.drawable.wrv_settings_tutorial_step02,
            R.drawable.wrv_settings_tutorial_step03, R.drawable.wrv_settings_tutorial_step04};

    @Test
    public void howToAddStepsThroughThePagesAndCloses() throws Exception {
        app.launch("widgets");
        View help = app.await(IdRes.fg_widget_btn_help);
        help.performClick();
        app.settle(1000);
        WidgetFragment screen = ScreenTestSupport.fragment(app.activity, WidgetFragment.class);
        assertNotNull(screen);
        TutorialDialogFragment tutorial = (TutorialDialogFragment) screen.getChildFragmentManager().findFragmentByTag("tutorial");
        assertNotNull("tutorial opened", tutorial);
        assertTrue(tutorial.getDialog().isShowing());
        // The navigator must have one dot per step, four here.
        assertEquals(LINES.length, tutorial.navigator.mCount);

        for (int page = 0; page < LINES.length; page++) {
            assertEquals(page, tutorial.viewPager.getCurrentItem());
            assertEquals(app.activity.getString(LINES[page]), tutorial.stepsText.getText().toString());
            assertEquals(page, tutorial.navigator.mPosition);
            // The previous button is INVISIBLE on the first page (kept in layout, not drawn) and
            // visible on every later page.
            assertEquals(page == 0 ? View.INVISIBLE : View.VISIBLE, tutorial.previousButton.getVisibility());
            // The pager's first child is the RecyclerView holding its pages, as in ViewPager2, so
            // the page's ImageView is read from there by position.
            RecyclerView pages = (RecyclerView) tutorial.viewPager.getChildAt(0);
            ImageView picture = (ImageView) ScreenTestSupport.row(pages, page);
            // Drawables loaded from the same resource share one ConstantState, so identity here
            // shows that the page shows the expected picture.
            assertSame(app.activity.getDrawable(PICTURES[page]).getConstantState(), picture.getDrawable().getConstantState());
            // On pages 0 to 2 next advances one page. On the last page it closes the dialog, which
            // the checks after the loop depend on.
            tutorial.nextButton.performClick();
            app.settle(1000);
        }

        // After dismissal getDialog may be null, so the test accepts either null or a dialog that
        // is no longer showing.
        assertFalse("tutorial closed", tutorial.getDialog() != null && tutorial.getDialog().isShowing());
        assertNull(screen.getChildFragmentManager().findFragmentByTag("tutorial"));
        assertTrue(help.isShown());

        // The widgets screen, on top, whole and opaque, hides the main screen under it.
        app.settle(3000);
        ViewGroup screens = app.activity.findViewById(IdRes._base_ac_weather_div_fragment);
        assertNotNull(app.activity.getSupportFragmentManager().findFragmentByTag("main"));
        // The last child of the container is drawn on top, so it must be the widgets screen's own
        // view.
        View top = screens.getChildAt(screens.getChildCount() - 1);
        assertSame(screen.getView(), top);
        // No attached animation and an alpha of exactly 1 show that any enter transition has
        // finished.
        assertNull(top.getAnimation());
        assertEquals(1f, top.getAlpha(), 0f);
        assertEquals(screens.getWidth(), screen.contentView.getWidth());
        assertEquals(screens.getHeight(), screen.contentView.getHeight());
        // An alpha byte of 0xFF means the background colour is fully opaque, so nothing of the
        // main screen shows through.
        assertEquals(0xFF, Color.alpha(((ColorDrawable) screen.contentView.getBackground()).getColor()));
    }
}
