/*
 * Tab adapter that keeps a reference to the CityPageFragment it was created for.
 */
package app.weather.adapter;

import scroll.sync.TabAdapter;

public final class TabAdapterBridge extends TabAdapter {
    public final CityPageFragment controller;

    public TabAdapterBridge(CityPageFragment fragment) {
        this.controller = fragment;
    }
}
