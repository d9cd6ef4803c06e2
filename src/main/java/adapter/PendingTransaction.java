package adapter;

import app.weather.fragment.BaseWeatherFragment;

/**
 * A fragment change queued by WeatherActivityBase while the state is saved or during the 300 ms
 * delay: type 0 show main, 1 add the fragment, 2 clear the back stack.
 */
public final class PendingTransaction {
    public final int type;
    public final BaseWeatherFragment fragment;

    public PendingTransaction(int type, BaseWeatherFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
