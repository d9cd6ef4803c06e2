package fenvaro.lib.weather.remote_view.ui.configuration;

/**
 * Configuration of an auto-sized widget (its background), started by the launcher when one is
 * placed.
 */
public class _WidgetAutoConfigurationActivity extends _BaseWidgetConfigurationActivity {
    @Override
    public int getWidgetIndex() {
        return 1;
    }
}
