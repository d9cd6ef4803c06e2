/*
 * Creates row views for the daily or hourly details pages: mode 0 treats the adapter as a
 * DailyDetailsFragment, and any other mode treats it as an HourlyDetailsFragment. The
 * PlaceholderItems base inflates each new row. The row then gets one pooled item view per detail
 * entry, showing that entry's icon, so it starts with as many item slots as the fragment has
 * entries.
 */
package app.weather.curve;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.IdRes;

import app.weather.adapter.CityPageFragment;

import model.DetailItem;

import util.PlaceholderItems;

public final class ItemViewFactory extends PlaceholderItems {

    /**
     * mode selects which fragment type adapter is cast to. Passing a fragment of the other type
     * throws ClassCastException when a view is created.
     */
    public final int mode;
    public final CityPageFragment adapter;

    public ItemViewFactory(CityPageFragment adapter, int layoutId, ViewGroup container, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        // The trailing 5 is passed to PlaceholderItems unchanged.
        super(layoutId, container, 5);
    }

    @Override
    public final Object createItem() {
        // Both branches return a new view from createView, so mode has no effect on what
        // createItem does.
        switch (mode) {
            case 0:
                return createView();
            default:
                return createView();
        }
    }

    @Override
    public final View createView() {
        switch (mode) {
            case 0:
                View view = super.createView();
                // Items go into fg_daily_div_item of the new row. details is read on every pass,
                // so its size at call time sets the item count, and an empty list gives a row with
                // no items.
                LinearLayout div = (LinearLayout) view.findViewById(IdRes.fg_daily_div_item);
                int i = 0;
                while (true) {
                    DailyDetailsFragment dailyDetailsFragment = (DailyDetailsFragment) this.adapter;
                    if (i < dailyDetailsFragment.details.size()) {
                        View item = (View) dailyDetailsFragment.viewPool.obtain();
                        ((AppCompatImageView) item.findViewById(IdRes.fragment_daily_details_item_iv_icon)).setImageResource(((DetailItem) dailyDetailsFragment.details.get(i)).iconRes);
                        div.addView(item);
                        i++;
                    } else {
                        return view;
                    }
                }
            default:
                View view2 = super.createView();
                int i2 = 0;
                while (true) {
                    HourlyDetailsFragment hourlyDetailsFragment = (HourlyDetailsFragment) this.adapter;
                    if (i2 < hourlyDetailsFragment.hours.size()) {
                        // Hourly items come from the fragment's itemPool and go into
                        // fg_hourly_page_div_item, which is looked up again for each item.
                        View item2 = (View) hourlyDetailsFragment.itemPool.obtain();
                        ((AppCompatImageView) item2.findViewById(IdRes.fg_hourly_page_item_iv_icon)).setImageResource(((DetailItem) hourlyDetailsFragment.hours.get(i2)).iconRes);
                        ((ViewGroup) view2.findViewById(IdRes.fg_hourly_page_div_item)).addView(item2);
                        i2++;
                    } else {
                        return view2;
                    }
                }
        }
    }
}
