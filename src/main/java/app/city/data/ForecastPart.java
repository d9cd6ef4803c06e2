package app.city.data;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One part of a city's weather (kind 0 current hour, 1 hourly list, 2 daily list, 3 air quality,
 * 4 weather alerts, 5 life indices, 6 minutely) holding its latest value. ValueDispatcher hands a
 * part to ForecastPartUpdater, which has its owner load it.
 */
public final class ForecastPart<T> extends AtomicReference<T> {
    public static final int CURRENT = 0;
    public static final int HOURLY = 1;
    public static final int DAILY = 2;
    public static final int AIR_QUALITY = 3;
    public static final int ALERTS = 4;
    public static final int INDICES = 5;
    public static final int MINUTELY = 6;

    public final CityWeather owner;
    public final int kind;

    public ForecastPart(CityWeather owner, int kind, T initial) {
        super(initial);
        this.owner = owner;
        this.kind = kind;
    }
}
