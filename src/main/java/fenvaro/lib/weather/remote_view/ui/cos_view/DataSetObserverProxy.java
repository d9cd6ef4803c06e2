package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.database.DataSetObserver;

import androidx.appcompat.widget.u3_2;

import fenvaro.lib.weather.ui_component.cos_view.navigator.NavigatorViewPagerBinder;

import app.weather.main.MainFragment;

import app.weather.adapter.WeatherMainFragment;

/**
 * Same pattern for DataSetObserver. Type 0 casts to PagerNavigatorBinder, 1 to
 * NavigatorViewPagerBinder, 2 to MainFragment, and any other value to u3_2.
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
                u3_2 adapter = (u3_2) target;
                // The flag is set to true on change and to false on invalidation, each time before
                // the matching notify call.
                adapter.a = true;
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
                u3_2 adapter = (u3_2) target;
                adapter.a = false;
                adapter.notifyDataSetInvalidated();
                break;
            default:
                super.onInvalidated();
                break;
        }
    }
}
