package pager;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import animation.AnimationBase;
import app.ads.ClickHandler;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import app.weather.scene.MultiTypeAdapter;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TrackNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import views.ViewFinder;

/**
 * The first-run guide (app.pager./guide.PagerHolder stand for this class): four full-screen
 * pictures in a ViewPager2 (MultiTypeAdapter type 1) and a button that moves to the next page and,
 * on the last one, leaves the guide (ClickHandler kind 3). Once left, the guide counts as seen
 * ("showGuide"), so later starts skip it and back is no longer held.
 */
public final class PagerHolder extends BaseWeatherFragment<WeatherActivityBase> {
    /** The page shown last (kept across re-creation of the fragment). */
    public static int pageIndex = 0;

    public ViewPager2 viewPager;
    public FontScaleTextView nextButton;

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(LayoutIds.fragment_guiding, container, false);
        int id = IdRes.fg_guiding_ViewPager;
        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, view);
        if (pager != null) {
            id = IdRes.fg_guiding_btn_next;
            FontScaleTextView next = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
            if (next != null) {
                this.viewPager = pager;
                this.nextButton = next;
                pager.setAdapter(new MultiTypeAdapter(this, 1));
                pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        pageIndex = position;
                        updateButton();
                    }
                });
                pager.setCurrentItem(pageIndex, false);
                TrackNavigatorView navigator = (TrackNavigatorView) ViewFinder.findChildViewById(IdRes.fg_guiding_navigator, view);
                if (navigator != null) {
                    navigator.setupWithViewPager2(pager);
                }
                next.setOnClickListener(new ClickHandler(this, 3));
                updateButton();
                return (ConstraintLayout) view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** "Next" on every page but the last, which says "Start". */
    public final void updateButton() {
        if (this.viewPager == null || this.nextButton == null || this.viewPager.getAdapter() == null) {
            return;
        }
        boolean last = this.viewPager.getCurrentItem() >= this.viewPager.getAdapter().getItemCount() - 1;
        this.nextButton.setText(this.activity.getString(last ? StringResources.main_guide_start : StringResources.main_guide_next));
    }

    @Override
    public final void onActive() {
    }

    /** The guide was left (its view is gone): it counts as seen from now on. */
    @Override
    public final void onInactive() {
        pageIndex = 0;
        AnimationBase.getPreferences().edit().putBoolean("showGuide", true).apply();
    }
}
