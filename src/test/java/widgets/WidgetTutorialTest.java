package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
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
 * its pages (picture, line and navigator dot follow) and, on the last page, closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetTutorialTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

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
        WidgetFragment screen = null;
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetFragment) screen = (WidgetFragment) f;
        }
        assertNotNull(screen);
        TutorialDialogFragment tutorial = (TutorialDialogFragment) screen.getChildFragmentManager().findFragmentByTag("tutorial");
        assertNotNull("tutorial opened", tutorial);
        assertTrue(tutorial.getDialog().isShowing());
        assertEquals(LINES.length, tutorial.navigator.mCount);

        for (int page = 0; page < LINES.length; page++) {
            assertEquals(page, tutorial.viewPager.getCurrentItem());
            assertEquals(app.activity.getString(LINES[page]), tutorial.stepsText.getText().toString());
            assertEquals(page, tutorial.navigator.mPosition);
            assertEquals(page == 0 ? View.INVISIBLE : View.VISIBLE, tutorial.previousButton.getVisibility());
            RecyclerView pages = (RecyclerView) tutorial.viewPager.getChildAt(0);
            ImageView picture = (ImageView) ScreenTestSupport.row(pages, page);
            assertSame(app.activity.getDrawable(PICTURES[page]).getConstantState(), picture.getDrawable().getConstantState());
            tutorial.nextButton.performClick();
            app.settle(1000);
        }

        assertFalse("tutorial closed", tutorial.getDialog() != null && tutorial.getDialog().isShowing());
        assertNull(screen.getChildFragmentManager().findFragmentByTag("tutorial"));
        assertTrue(help.isShown());
    }
}
