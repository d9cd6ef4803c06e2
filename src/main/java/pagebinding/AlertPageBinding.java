/*
 * Holds the views of one inflated alert page so scene code can reach each of them directly, with
 * every field set once in the constructor and never changed. Three of the views also go to the
 * SceneBinding base, and getRoot meets the ViewBinding contract by casting the stored root.
 */
package pagebinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the alerts and earthquakes page (_base_view_alert_page): the list, its no-data text, and
 * the detail area holding either one alert's key/value rows or one earthquake's view.
 */
public final class AlertPageBinding extends databinding.SceneBinding implements ViewBinding {
    /**
     * Every view is typed Object, so the constructor accepts whatever it is given. getRoot is the
     * only place here that casts one, and a root that is not a View throws ClassCastException
     * there.
     */
    public final Object rootView;
    /**
     * The key and value fields come in pairs with the same suffix (area, end, source, start,
     * summary, text), matching the key/value rows of an alert's details.
     */
    public final Object keyAreaView;
    public final Object keyEndView;
    public final Object keySourceView;
    public final Object keyStartView;
    public final Object keySummaryView;
    public final Object keyTextView;
    public final Object titleView;
    public final Object valueAreaView;
    public final Object valueEndView;
    public final Object valueSourceView;
    public final Object valueStartView;
    public final Object valueSummaryView;
    public final Object valueTextView;
    public final Object valueTextScrollView;
    public final Object detailsLayout;
    public final Object alertDetailsLayout;
    public final Object earthquakeDetailsLayout;
    public final Object recyclerView;
    public final Object noDataView;

    public AlertPageBinding(Object rootView, Object keyAreaView, Object keyEndView, Object keySourceView,
                            Object keyStartView, Object keySummaryView, Object keyTextView, Object titleView,
                            Object valueAreaView, Object valueEndView, Object valueSourceView, Object valueStartView,
                            Object valueSummaryView, Object valueTextView, Object valueTextScrollView,
                            Object detailsLayout, Object alertDetailsLayout, Object earthquakeDetailsLayout,
                            Object recyclerView, Object noDataView) {
        // The base constructor runs first, so SceneBinding receives the details layout, list and
        // no-data view before any field of this class is assigned. The same three objects are also
        // kept in this class's own fields below.
        super(detailsLayout, recyclerView, noDataView);
        this.rootView = rootView;
        this.keyAreaView = keyAreaView;
        this.keyEndView = keyEndView;
        this.keySourceView = keySourceView;
        this.keyStartView = keyStartView;
        this.keySummaryView = keySummaryView;
        this.keyTextView = keyTextView;
        this.titleView = titleView;
        this.valueAreaView = valueAreaView;
        this.valueEndView = valueEndView;
        this.valueSourceView = valueSourceView;
        this.valueStartView = valueStartView;
        this.valueSummaryView = valueSummaryView;
        this.valueTextView = valueTextView;
        this.valueTextScrollView = valueTextScrollView;
        this.detailsLayout = detailsLayout;
        this.alertDetailsLayout = alertDetailsLayout;
        this.earthquakeDetailsLayout = earthquakeDetailsLayout;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }

    @Override
    public View getRoot() {
        // The view returned is the same object passed in as rootView; nothing is inflated or
        // copied here.
        return (View) rootView;
    }
}
