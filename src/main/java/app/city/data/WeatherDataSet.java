package app.city.data;

import android.util.SparseArray;

import model.AlertItem2;
import model.DailyForecast;
import model.ForecastItem;
import model.HourlyForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The views of one CityWeather's lists that the cards read: the hour and day covering now, the
 * next n entries, the alert in force. Results are worked out on demand from the current time.
 */
public class WeatherDataSet {
    /** Lists registered by key (see CityWeather.getHourlyCityId / getDailyCityId). */
    private static final SparseArray<ArrayList> REGISTRY = new SparseArray<ArrayList>();

    public final CityWeather owner;

    public WeatherDataSet(CityWeather owner) {
        this.owner = owner;
    }

    static void register(int key, ArrayList list) {
        synchronized (REGISTRY) {
            REGISTRY.put(key, list);
        }
    }

    /** The first count entries of the list registered under key (empty when none). */
    public static ArrayList find(int key, int count) {
        ArrayList list;
        synchronized (REGISTRY) {
            list = REGISTRY.get(key);
        }
        return takeFirst(list, count);
    }

    void invalidate() {
        // Values are computed on demand; nothing is cached.
    }

    /** The first count entries (fewer if the list is shorter), as a new list. */
    public static ArrayList takeFirst(List list, int count) {
        ArrayList result = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.size() && i < count; i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    public static ArrayList take(List list, int count) {
        return takeFirst(list, count);
    }

    /** Up to count entries starting with the one covering now (hourly: this hour). */
    public static ArrayList takeUpcoming(List list, int count) {
        ArrayList result = new ArrayList();
        if (list == null) {
            return result;
        }
        int start = indexOfNow(list, 3600000L);
        for (int i = Math.max(start, 0); i < list.size() && result.size() < count; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /** Index of the entry whose span [time, time+span) holds now, or of the first later one. */
    static int indexOfNow(List list, long span) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < list.size(); i++) {
            ForecastItem item = (ForecastItem) list.get(i);
            if (item.time + span > now) {
                return i;
            }
        }
        return list.isEmpty() ? -1 : list.size() - 1;
    }

    /** The hour covering now (or the next one), null when there is no hourly data. */
    public HourlyForecast getCurrentHour() {
        ArrayList<HourlyForecast> hours = owner.getHourlyList();
        int i = indexOfNow(hours, 3600000L);
        return i < 0 ? null : hours.get(i);
    }

    /** Today in the city's zone, null when there is no daily data. */
    public DailyForecast getToday() {
        ArrayList<DailyForecast> days = owner.getDailyList();
        if (days.isEmpty()) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(owner.city.timeZone);
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        for (DailyForecast day : days) {
            calendar.setTimeInMillis(day.time);
            int key = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            if (key == today) {
                return day;
            }
        }
        int i = indexOfNow(days, 86400000L);
        return i < 0 ? null : days.get(i);
    }

    /** count days starting today. */
    public ArrayList<DailyForecast> getDailyForecasts(int count) {
        ArrayList<DailyForecast> days = owner.getDailyList();
        DailyForecast today = getToday();
        int start = today == null ? 0 : days.indexOf(today);
        ArrayList<DailyForecast> result = new ArrayList<DailyForecast>();
        for (int i = Math.max(start, 0); i < days.size() && result.size() < count; i++) {
            result.add(days.get(i));
        }
        return result;
    }

    /** count hours starting with the current one. */
    public ArrayList<HourlyForecast> getHourlyForecasts(int count) {
        return takeUpcoming(owner.getHourlyList(), count);
    }

    public ArrayList<HourlyForecast> getHourlyList(int count) {
        return getHourlyForecasts(count);
    }

    /** The days from today on (all of them when today is not in the list). */
    public ArrayList<DailyForecast> snapshot() {
        return getDailyForecasts(Integer.MAX_VALUE);
    }

    public int getDailyCount() {
        return owner.getDailyList().size();
    }

    /** The alert in force now (or the next one), null when there is none. */
    public AlertItem2 getAlert() {
        long now = System.currentTimeMillis();
        AlertItem2 next = null;
        for (AlertItem2 alert : owner.getAlerts()) {
            if (alert.endTime != 0 && alert.endTime < now) {
                continue;
            }
            if (alert.startTime <= now) {
                return alert;
            }
            if (next == null || alert.startTime < next.startTime) {
                next = alert;
            }
        }
        return next;
    }
}
