/*
 * Routes clicks on views to one of several unrelated behaviours from a single listener class. The
 * constructor stores an integer kind and a target object. onClick casts the target to the type
 * that kind expects, so a pairing that doesn't match throws ClassCastException only when the view
 * is clicked.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import app.city.data.LocationRepository;
import app.click.ClickAction;
import app.click.Clickable;
import pager.PagerHolder;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

// Click listener that dispatches to one of several actions, chosen by kind.
public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickHandler(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
        Object obj = this.target;
        // Kinds 0 to 4 have their own branches, and every other value falls through to dismissing
        // a dialog.
        switch (this.kind) {
            case 0:
                ((Clickable) obj).onClicked();
                return;
            case 1:
                TTWebsiteActivity.b((TTWebsiteActivity) obj, view);
                return;
            case 2:
                ClickAction clickAction = (ClickAction) obj;
                // Only this branch accepts a null target. The other branches would throw on null.
                if (clickAction != null) {
                    clickAction.invoke();
                    return;
                }
                return;
            case 3:
                PagerHolder pagerHolder = (PagerHolder) obj;
                int currentItem = pagerHolder.viewPager.getCurrentItem();
                // On the last page, or with no adapter set, the click leaves the pager instead of
                // advancing. With 3 items and current item 2, 2 >= 3 - 1 holds, so it leaves. With
                // current item 1, it moves to item 2.
                if (pagerHolder.viewPager.getAdapter() == null || currentItem >= pagerHolder.viewPager.getAdapter().getItemCount() - 1) {
                    // If any locations are stored, the existing main fragment is shown. If none
                    // are stored, a new main fragment replaces the current one.
                    if (LocationRepository.countLocations() != 0) {
                        ((WeatherActivityBase) pagerHolder.activity).showMainFragment();
                        return;
                    }
                    WeatherActivityBase weatherActivityBase = (WeatherActivityBase) pagerHolder.activity;
                    weatherActivityBase.replaceFragment(weatherActivityBase.createMainFragment());
                    return;
                }
                ViewPager2 viewPager = pagerHolder.viewPager;
                viewPager.setCurrentItem(currentItem + 1);
                return;
            case 4:
                int i = AbstractLaunchActivity.DEFAULT_VALUE;
                ((AbstractLaunchActivity) obj).onLaunchComplete();
                return;
            default:
                ((AlertDialog) obj).dismiss();
                return;
        }
    }
}
