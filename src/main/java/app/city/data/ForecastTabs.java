package app.city.data;

import java.util.ArrayList;

/** The tab entries of a details screen: the hourly or daily list without the given positions. */
public final class ForecastTabs {
    public final CityWeather owner;
    public final boolean daily;

    public ForecastTabs(CityWeather owner, boolean daily) {
        this.owner = owner;
        this.daily = daily;
    }

    public ArrayList query(int[] skipped) {
        ArrayList source = daily ? owner.getDailyList() : owner.getHourlyList();
        ArrayList result = new ArrayList();
        outer:
        for (int i = 0; i < source.size(); i++) {
            for (int skip : skipped) {
                if (skip == i) {
                    continue outer;
                }
            }
            result.add(source.get(i));
        }
        return result;
    }
}
