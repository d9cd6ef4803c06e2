/*
 * Handles a choice in a LoadingDialog whose messageView is a WeatherPreviewFragment. It selects
 * the page matching tab and then hides the dialog, and it ignores rapid repeat taps.
 */
package app.ui;

import android.view.View;

import app.task.runner.LoadingDialog;
import app.weather.view.WeatherAppState;

public final class TabClickListener implements View.OnClickListener {
    public final int tab;
    public final LoadingDialog host;

    /**
     * The index is kept as tab and decides which page a click selects.
     */
    public TabClickListener(LoadingDialog target, int index) {
        tab = index;
        host = target;
    }

    @Override
    public final void onClick(View v) {
        switch (tab) {
            case 0 :
                if (!WeatherAppState.isRapidCall()) {
                    ((WeatherPreviewFragment) host.messageView).selectPage(0);
                    host.hide();
                }
                break;
            case 1 :
                if (!WeatherAppState.isRapidCall()) {
                    ((WeatherPreviewFragment) host.messageView).selectPage(1);
                    host.hide();
                }
                break;
            // Any tab value other than 0 or 1, negative ones included, selects page 2.
            default :
                if (!WeatherAppState.isRapidCall()) {
                    ((WeatherPreviewFragment) host.messageView).selectPage(2);
                    host.hide();
                }
        }
    }
}
