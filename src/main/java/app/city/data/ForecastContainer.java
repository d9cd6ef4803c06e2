package app.city.data;

import model.ForecastLists;
import model.HourlyForecast;

import java.util.ArrayList;

/** One source's hourly and daily lists, as shown side by side in the preview. */
public final class ForecastContainer {
    public final Lists lists;

    public ForecastContainer(ForecastLists fetched) {
        this.lists = new Lists((ArrayList) fetched.first, (ArrayList) fetched.second);
    }

    /** The hour covering now, or null. */
    public HourlyForecast getCurrent() {
        if (lists.hourly == null || lists.hourly.isEmpty()) {
            return null;
        }
        int i = WeatherDataSet.indexOfNow(lists.hourly, 3600000L);
        return i < 0 ? null : (HourlyForecast) lists.hourly.get(i);
    }

    public static final class Lists {
        public final ArrayList hourly;
        public final ArrayList daily;

        public Lists(ArrayList hourly, ArrayList daily) {
            this.hourly = hourly;
            this.daily = daily;
        }
    }
}
