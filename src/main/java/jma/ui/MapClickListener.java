/*
 * Handles taps on the map web view's controls; one listener class serves several buttons, and type
 * picks the action. Every type except 0 first returns early when WeatherAppState.isRapidCall()
 * reports true. Type 1 maps the tapped layer row to a command string for setType, 2 reloads, 3 and
 * any unlisted type open full screen, 4 closes the settings and 5 closes full screen.
 */
package jma.ui;

import android.view.View;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

public final class MapClickListener implements View.OnClickListener
{
    public final int type;
    public final _JmaMapWebView webView;

    public MapClickListener(_JmaMapWebView webView, int type)
    {
        this.type = type;
        this.webView = webView;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
            // Opening the settings swaps the button for the panel and is the only action that
            // skips the rapid-call check.
            case 0:
            {
                webView.mViewBinding.settingsButton.setVisibility(View.GONE);
                webView.mViewBinding.settingsPanel.setVisibility(View.VISIBLE);
                break;
            }

            case 1:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                // The clicked view is compared by identity with each layer row's root, checked in
                // this order; a view that matches none of them changes nothing.
                if (view == webView.mViewBinding.typhoonItem.root)
                {
                    webView.setType("loadTyphoonData");
                } else if (view == webView.mViewBinding.warningItem.root)
                {
                    webView.setType("loadWarningData");
                } else if (view == webView.mViewBinding.himawariItem.root)
                {
                    webView.setType("loadHimawariData");
                } else if (view == webView.mViewBinding.tideLevelItem.root)
                {
                    webView.setType("loadTideLevelData");
                } else if (view == webView.mViewBinding.volcanoItem.root)
                {
                    webView.setType("loadVolcanoData");
                } else if (view == webView.mViewBinding.earthquakeItem.root)
                {
                    webView.setType("loadEarthquakeData");
                }

                break;
            }

            case 2:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                webView.reload();
                break;
            }

            // Type 3 and the default branch run the same action.
            case 3:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                webView.openFullscreen();
                break;
            }

            case 4:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                webView.closeSettings();
                break;
            }

            case 5:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                webView.closeFullscreen();
                break;
            }

            default:
            {
                if (WeatherAppState.isRapidCall())
                {
                    return;
                }

                webView.openFullscreen();
                break;
            }
        }
    }
}
