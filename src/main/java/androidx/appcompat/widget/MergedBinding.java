package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import views.ViewFinder;

/**
 * One of the app's merged view bindings (not an AndroidX class; only filed under this package).
 * It holds the views of one of several layouts in constructor order; kind tells which layout.
 */
public final class MergedBinding implements ViewBinding {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d_3;
    public final Object e_3;
    public final Object f;
    public final Object g;
    public final Object h;

    public MergedBinding(Object b, Object c, Object d, Object e, Object f, Object g, Object h, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d_3 = d;
        this.e_3 = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public MergedBinding(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this(b, c, d, e, f, g, null, kind);
    }

    /**
     * The daily card's form (fragment_weather_holder_daily): root, group, list, day count, max,
     * min, divider. The divider goes to c, the rest follow in order from d_3.
     */
    public MergedBinding(Object root, Object d, Object e, Object f, Object g, Object h, Object c) {
        this(root, c, d, e, f, g, h, 7);
    }

    @Override
    public View getRoot() {
        return (View) b;
    }

    /**
     * Binds one day of the top card (fragment_weather_holder_top_daily): icon, day name,
     * description, precipitation and temperature range.
     */
    public static MergedBinding e(View view) {
        int id = IdRes.holder_top_daily_iv_weather;
        WeatherIconImageView icon = (WeatherIconImageView) ViewFinder.findChildViewById(id, view);
        if (icon != null) {
            id = IdRes.holder_top_daily_tv_day;
            FontScaleTextView day = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
            if (day != null) {
                id = IdRes.holder_top_daily_tv_des;
                MarqueeTextView des = (MarqueeTextView) ViewFinder.findChildViewById(id, view);
                if (des != null) {
                    id = IdRes.holder_top_daily_tv_prec;
                    FontScaleTextView prec = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                    if (prec != null) {
                        id = IdRes.holder_top_daily_tv_temp;
                        FontScaleTextView temp = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                        if (temp != null) {
                            return new MergedBinding((ConstraintLayout) view, icon, day, des, prec, temp, 1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds one row of the units wizard (dialog_wizard_settings_item): icon, title, and the "off"
     * and "on" labels.
     */
    public static MergedBinding c(View view) {
        int id = IdRes.wizard_item_iv_icon;
        View icon = ViewFinder.findChildViewById(id, view);
        if (icon != null) {
            id = IdRes.wizard_item_tv_off;
            View off = ViewFinder.findChildViewById(id, view);
            if (off != null) {
                id = IdRes.wizard_item_tv_on;
                View on = ViewFinder.findChildViewById(id, view);
                if (on != null) {
                    id = IdRes.wizard_item_tv_title;
                    View title = ViewFinder.findChildViewById(id, view);
                    if (title != null) {
                        return new MergedBinding(view, icon, off, on, title, null, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds one source's list card of the preview screen (fragment_preview_rv): root, the card's
     * click area, progress bar, list, radio button and source text (kind 3).
     */
    public static MergedBinding d(View view) {
        int id = IdRes.fg_preview_rv_tick;
        View tick = ViewFinder.findChildViewById(id, view);
        if (tick != null) {
            id = IdRes.fg_preview_rv_ProgressBar;
            androidx.core.widget.ContentLoadingProgressBar progress = (androidx.core.widget.ContentLoadingProgressBar) ViewFinder.findChildViewById(id, view);
            if (progress != null) {
                id = IdRes.fg_preview_rv_RecyclerView;
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) ViewFinder.findChildViewById(id, view);
                if (list != null) {
                    id = IdRes.fg_preview_rv_TickRadioButtonTickVer;
                    fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer radio = (fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer) ViewFinder.findChildViewById(id, view);
                    if (radio != null) {
                        id = IdRes.fg_preview_rv_tv_source;
                        FontScaleTextView source = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                        if (source != null) {
                            return new MergedBinding((ConstraintLayout) view, tick, progress, list, radio, source, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
