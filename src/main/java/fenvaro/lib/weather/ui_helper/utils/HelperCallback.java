package fenvaro.lib.weather.ui_helper.utils;

import recycler.ItemHolder;

/**
 * A row's tap handler that is handed the tapped row's holder (its bound item, cached views and
 * adapter position). Set with ItemHolder.setListener / setClickHandler.
 */
public interface HelperCallback {
    void onAction(ItemHolder holder);
}
