package app.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.MenuEntry;
import app.res.IdRes;
import app.res.LayoutIds;
import fenvaro.app.weather.weather_26.cos_view.VisibilityDashView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;

/**
 * One of the app's merged view bindings / view holders; kind tells which role it plays:
 * <ul>
 * <li>0: the visibility box of the wind + visibility card (fragment_weather_holder_box_visibility):
 * unitText, valueText, dashView, titleText;</li>
 * <li>1: the main screen's popup menu built from {@link MenuEntry} rows: a tap on a plain row
 * closes the popup and passes the row (its tag is the entry) to {@link #listener};</li>
 * <li>7: the JMA volcano / earthquake card: progressBar and its two item bindings.</li>
 * </ul>
 */
public final class VisibilityBox implements ViewBinding, View.OnClickListener {
    public final int kind;
    public final View root;
    // kind 0
    public final Object unitText;
    public final Object valueText;
    public final Object dashView;
    public final Object titleText;
    // kind 7
    public final Object progressBar;
    public final Object item0;
    public final Object item1;
    // kind 1
    public final Context context;
    public final ArrayList<MenuEntry> items;
    public View.OnClickListener listener;
    public PopupWindow popup;
    public LinearLayout itemsView;

    public VisibilityBox(ConstraintLayout root, FontScaleTextView unitText, FontScaleTextView valueText,
                         VisibilityDashView dashView, FontScaleTextView titleText) {
        this.kind = 0;
        this.root = root;
        this.unitText = unitText;
        this.valueText = valueText;
        this.dashView = dashView;
        this.titleText = titleText;
        this.progressBar = null;
        this.item0 = null;
        this.item1 = null;
        this.context = root.getContext();
        this.items = null;
    }

    public VisibilityBox(View root, Object progressBar, Object item0, Object item1, int kind) {
        this.kind = kind;
        this.root = root;
        this.progressBar = progressBar;
        this.item0 = item0;
        this.item1 = item1;
        this.unitText = null;
        this.valueText = null;
        this.dashView = null;
        this.titleText = null;
        this.context = root.getContext();
        this.items = null;
    }

    public VisibilityBox(Context context, ArrayList<MenuEntry> items) {
        this.kind = 1;
        this.context = context;
        this.items = items;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.root = inflater.inflate(LayoutIds._base_view_popup_menu, null, false);
        this.itemsView = (LinearLayout) this.root.findViewById(IdRes.base_popup_menu_div_items);
        for (MenuEntry entry : items) {
            View row = entry.customView;
            if (row == null) {
                row = inflater.inflate(LayoutIds._base_view_popup_menu_item, this.itemsView, false);
                ((FontScaleTextView) row.findViewById(IdRes.base_popup_menu_item_tv_title)).setText(entry.title);
                ((CachedImageView) row.findViewById(IdRes.base_popup_menu_item_iv_icon)).setImageResource(entry.iconRes);
                row.setOnClickListener(this);
            } else if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            row.setTag(entry);
            this.itemsView.addView(row);
        }
        this.popup = new PopupWindow(this.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popup.setOutsideTouchable(true);
        this.unitText = null;
        this.valueText = null;
        this.dashView = null;
        this.titleText = null;
        this.progressBar = null;
        this.item0 = null;
        this.item1 = null;
    }

    /** Measures the menu before it is shown, so the popup opens at its full size. */
    public void prepare() {
        if (this.popup == null) return;
        this.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.popup.setWidth(this.root.getMeasuredWidth());
        this.popup.setHeight(this.root.getMeasuredHeight());
        for (int i = 0; i < this.itemsView.getChildCount(); i++) {
            this.itemsView.getChildAt(i).invalidate();
        }
    }

    /** A plain menu row was tapped. */
    @Override
    public void onClick(View row) {
        if (this.popup != null) {
            this.popup.dismiss();
        }
        if (this.listener != null) {
            this.listener.onClick(row);
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
