/*
 * Builds a dialog that lists the items of a location's city, but only when there are at least two.
 * With one item or none, the constructor stops before inflating anything and show() does nothing.
 * Otherwise it inflates the menu layout into the base dialog's card and checks that the list and
 * title views exist. It then sizes the list and fills it through a CurveAdapter.
 */
package app.weather.adapter;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;

import app.city.data.CityWeather;
import promotion.PromotionCallback;
import app.res.IdRes;
import app.res.LayoutIds;
import app.task.runner.BaseDialog;
import views.ViewFinder;

public final class LocationMenuDialog extends BaseDialog {
    public final PromotionCallback itemListener = new PromotionCallback(this, 4);
    public final CityWeather location;
    public boolean singleItem = false;
    public boolean dismissed = false;

    public LocationMenuDialog(Activity activity, CityWeather location) {
        super(activity);
        this.location = location;
        ArrayList list = location.city.getItems();
        if (list.size() <= 1) {
            singleItem = true;
            return;
        }
        View view2 = inflater.inflate(LayoutIds._base_dialog_location_menu, card, false);
        card.addView(view2);
        int id = IdRes.base_dialog_RecyclerView;
        RecyclerView view = (RecyclerView) ViewFinder.findChildViewById(id, view2);
        if (view != null) {
            id = IdRes.base_dialog_tv_title;
            if ((FontScaleTextView) ViewFinder.findChildViewById(id, view2) != null) {
                ConstraintLayout root = (ConstraintLayout) view2;

                view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                if (list.size() > 5) {
                    // limit the list to five and a half rows
                    View child = inflater.inflate(LayoutIds._base_dialog_location_menu_item, view, false);
                    child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // For example, a 100 px row with 8 px top and bottom padding gives 566 px. The
                    // visible half row hints that the list scrolls.
                    int height = (int) (child.getMeasuredHeight() * 5.5F + view.getPaddingTop() + view.getPaddingBottom());
                    ((ConstraintLayout.LayoutParams) view.getLayoutParams()).height = height;
                }
                CurveAdapter adapter = new CurveAdapter(this, 5);
                view.setAdapter(adapter);
                adapter.setList(list);
                return;
            }
        }
        // id still holds the last view looked up, so the message names the first required view
        // that was missing.
        String resourceName = view2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        // A dialog that returned early in the constructor has no content, so it is never shown.
        if (!singleItem) {
            super.show();
        }
    }
}
