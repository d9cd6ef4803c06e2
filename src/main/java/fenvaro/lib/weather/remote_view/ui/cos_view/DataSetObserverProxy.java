/*
 * DataSetObserver counterpart of AdapterDataObserverProxy, where the int type chooses which target
 * hears about a change or an invalidation. Both callbacks update the two pager navigators the same
 * way. Only onChanged refreshes the main fragment header, and only type 3 forwards an invalidation
 * to a CursorAdapter.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.database.DataSetObserver;

import androidx.cursoradapter.widget.CursorAdapter;

import fenvaro.lib.weather.ui_component.cos_view.navigator.NavigatorViewPagerBinder;

import app.weather.main.MainFragment;

import app.weather.adapter.WeatherMainFragment;

/**
 * Same pattern for DataSetObserver. Type 0 casts to PagerNavigatorBinder, 1 to
 * NavigatorViewPagerBinder, 2 to MainFragment, and any other value to a CursorAdapter (the
 * library's own adapter observer; CursorAdapter keeps its data-valid flag itself, protected).
 */
public final class DataSetObserverProxy extends DataSetObserver {

    public final int type;
    public final Object target;

    public DataSetObserverProxy(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (type) {
            case 0:
                ((PagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPagerBinder) target).updateNavigator();
                break;
            case 2:
                MainFragment mThis = (MainFragment) target;
                WeatherMainFragment.refreshHeader(mThis);
                break;
            default:
                // Any type other than 0, 1 or 2, including negative values, must carry a
                // CursorAdapter or the cast throws.
                CursorAdapter adapter = (CursorAdapter) target;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onInvalidated() {
        switch (type) {
            case 0:
                ((PagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPagerBinder) target).updateNavigator();
                break;
            case 3:
                CursorAdapter invalidAdapter = (CursorAdapter) target;
                invalidAdapter.notifyDataSetInvalidated();
                break;
            // Type 2 and every type besides 0, 1 and 3 reach DataSetObserver's empty default, so
            // an invalidation changes nothing for them.
            default:
                super.onInvalidated();
                break;
        }
    }
}
