package fenvaro.lib.weather.remote_view.ui.configuration;

/**
 * Configuration of a 5x2 widget (its style), started by the launcher when one is placed.
 */
public class _Widget5x2StyleConfigurationActivity extends _BaseWidgetConfigurationActivity {
    @Override
    public int getWidgetIndex() {
        return 0;
    }
}
