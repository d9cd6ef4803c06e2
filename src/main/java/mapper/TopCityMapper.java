/*
 * Copies one bundled top-city entry into a CityInfo2 and turns null text fields into "", so later
 * code can read them without null checks.
 */
package mapper;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;
import model.CityInfo2;

/** Bundled city list entry -> CityInfo2. */
public final class TopCityMapper {
    private TopCityMapper() {
    }

    /**
     * bean must not be null, since its fields are read directly.
     */
    public static CityInfo2 toCity(_JsonLocalTopCityBean bean) {
        CityInfo2 city = new CityInfo2();
        city.key = bean.key == null ? "" : bean.key;
        city.name = bean.name == null ? "" : bean.name;
        city.fallbackName = city.name;
        city.country = bean.country == null ? "" : bean.country;
        city.countryCode = bean.countryCode == null ? "" : bean.countryCode;
        city.region = bean.region == null ? "" : bean.region;
        // The first index entry becomes the province and the last the district; a single entry
        // fills both.
        if (bean.index != null && !bean.index.isEmpty()) {
            city.province = bean.index.get(0);
            city.district = bean.index.get(bean.index.size() - 1);
        }
        city.timeZoneId = bean.timeZone == null ? "" : bean.timeZone;
        city.latitude = bean.lat;
        city.longitude = bean.lon;
        return city;
    }
}
