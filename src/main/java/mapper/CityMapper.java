/*
 * Turns decoded weather-provider answers (AccuWeather, World Weather Online, Weather Bit,
 * OpenWeather) and an AccuWeather city hit into the app's model objects. Every list mapper returns
 * null when its input or that input's main list is missing, skips null entries, and stamps each
 * entry with the cityId it is given; forecast and index entries also get the fetchTime they are
 * given. Measurements are first converted to the units details expects: Celsius, km/h, km for
 * visibility, and a precipitation probability on a 0..100 scale. Each forecast entry then passes
 * through details, which adds its DetailItems in a fixed order through detail and windText and
 * resolves each title with label. Daily entries are numbered by their position in the list, while
 * hourly entries carry their local hour of day. World Weather Online air data is turned into a US
 * AQI value, level name and colour.
 */
package mapper;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._AccuValues;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonAlertBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;
import app.city.data.AppHelper;
import app.city.data.StringRes;
import app.res.DrawableIds;
import model.AlertItem2;
import model.AlertTime;
import model.DailyForecast;
import model.DetailItem;
import model.ForecastItem;
import model.HourlyForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import model.CityInfo2;

/** Provider JSON beans -> the app's model. */
public final class CityMapper {
    /**
     * Only static mapping helpers live here, so the constructor is private and never called.
     */
    private CityMapper() {
    }

    /** An AccuWeather city search hit. */
    public static CityInfo2 toCity(_JsonCityBean bean) {
        // Every string field gets "" in place of null, so readers of CityInfo2 need no null
        // checks. The country, region, admin area, time zone and position fields are set only when
        // their sub-object is present; otherwise CityInfo2 keeps its own defaults.
        CityInfo2 city = new CityInfo2();
        city.key = bean.Key == null ? "" : bean.Key;
        // The localized name wins, then the English name, then "".
        city.name = bean.LocalizedName != null ? bean.LocalizedName : (bean.EnglishName == null ? "" : bean.EnglishName);
        // Falls back to the name resolved just above, so fallbackName is never null even when
        // EnglishName is missing.
        city.fallbackName = bean.EnglishName == null ? city.name : bean.EnglishName;
        city.postalCode = bean.PrimaryPostalCode == null ? "" : bean.PrimaryPostalCode;
        if (bean.Country != null) {
            city.country = bean.Country.LocalizedName == null ? "" : bean.Country.LocalizedName;
            city.countryCode = bean.Country.ID == null ? "" : bean.Country.ID;
        }
        if (bean.Region != null && bean.Region.LocalizedName != null) {
            city.region = bean.Region.LocalizedName;
        }
        if (bean.AdministrativeArea != null) {
            city.adminArea = bean.AdministrativeArea.LocalizedName == null ? "" : bean.AdministrativeArea.LocalizedName;
            // province always mirrors adminArea; the bean has no separate province value.
            city.province = city.adminArea;
        }
        if (bean.TimeZone != null && bean.TimeZone.Name != null) {
            city.timeZoneId = bean.TimeZone.Name;
        }
        if (bean.GeoPosition != null) {
            // A missing coordinate becomes 0, which cannot be told apart from a real 0 degrees.
            city.latitude = bean.GeoPosition.Latitude == null ? 0 : bean.GeoPosition.Latitude;
            city.longitude = bean.GeoPosition.Longitude == null ? 0 : bean.GeoPosition.Longitude;
            if (bean.GeoPosition.Elevation != null && bean.GeoPosition.Elevation.Value != null) {
                // Rounded to the nearest whole number: an elevation of 12.6 becomes 13 and 12.4
                // becomes 12. When the elevation is missing, the field keeps its default.
                city.elevation = (int) Math.round(bean.GeoPosition.Elevation.Value);
            }
        }
        return city;
    }

    // ---------------------------------------------------------------- forecasts (network)
    // fetchTime is the download time (the cache file's modification time) that the fetchers'
    // validity checks read; time is the moment the entry stands for.

    /** Format kind, title and icon of each detail quantity (DetailItem ids). */
    private static void detail(ForecastItem item, int id, double value) {
        // Chooses a format kind, title string id and icon for a detail id, then stores the value
        // as text on the item.
        int type;
        int title;
        int icon;
        switch (id) {
            case DetailItem.WIND_SPEED:
                type = DetailItem.FORMAT_WIND_SPEED; title = StringRes.co_wind_speed; icon = DrawableIds.ic_data_013_wind_speed; break;
            case DetailItem.WIND_DIRECTION:
                type = DetailItem.FORMAT_DEGREES; title = StringRes.co_wind_direction; icon = DrawableIds.ic_data_014_wind_direction_degree; break;
            case DetailItem.HUMIDITY:
                type = DetailItem.FORMAT_HUMIDITY; title = StringRes.co_humidity; icon = DrawableIds.ic_data_021_relative_humidity; break;
            case DetailItem.PRESSURE:
                type = DetailItem.FORMAT_PRESSURE; title = StringRes.co_pressure; icon = DrawableIds.ic_data_072_air_pressure; break;
            case DetailItem.DEW_POINT:
                type = DetailItem.FORMAT_TEMPERATURE; title = StringRes.co_dew_point; icon = DrawableIds.ic_data_012_dew_point; break;
            case DetailItem.CLOUD_COVER:
                type = DetailItem.FORMAT_CLOUD_COVER; title = StringRes.co_cloud_cover; icon = DrawableIds.ic_data_024_cloud_cover; break;
            case DetailItem.VISIBILITY:
                type = DetailItem.FORMAT_VISIBILITY; title = StringRes.co_visibility; icon = DrawableIds.ic_data_022_visibility; break;
            case DetailItem.PRECIPITATION:
                type = DetailItem.FORMAT_NUMBER; title = StringRes.co_precipitation; icon = DrawableIds.ic_data_025_total_precipitation; break;
            case DetailItem.PRECIP_PROBABILITY:
                type = DetailItem.FORMAT_HUMIDITY; title = StringRes.co_precipitation_probavility; icon = DrawableIds.ic_data_026_rain_probability; break;
            // No case names DetailItem.UV_INDEX, so the UV index lands in this branch. Any other
            // id without its own case would also be labelled as UV index.
            default:
                type = DetailItem.FORMAT_NUMBER; title = StringRes.co_uv_index; icon = DrawableIds.ic_data_032_uv_index; break;
        }
        // The number is stored as text through WeatherCodes.text, and detailValue reads it back
        // through WeatherCodes.number. The title text is resolved now through label, so an item
        // mapped before the application is set up has an empty label.
        item.putDetail(id, type, title, icon, label(title), WeatherCodes.text(value));
    }

    /** The direction a wind of the given degrees comes from, as a compass point ("NW"). */
    private static void windText(ForecastItem item, int id, double degrees) {
        // Sixteen compass points, each covering 22.5 degrees and listed clockwise from north.
        String[] points = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        // The degrees are first normalised into 0..360, then divided by 22.5 and rounded to the
        // nearest point. For -45, -45 % 360 = -45, +360 gives 315, and 315 / 22.5 = 14, which is
        // "NW". For 350, 350 / 22.5 = 15.56 rounds to 16, and % 16 wraps that to 0, which is "N".
        String text = points[(int) Math.round(((degrees % 360) + 360) % 360 / 22.5) % 16];
        item.putDetail(id, DetailItem.FORMAT_TEXT, StringRes.co_wind_direction, DrawableIds.ic_data_015_wind_direction_text,
                label(StringRes.co_wind_direction), text);
    }

    /** The number a detail of the entry holds, 0 when the entry or the detail is missing. */
    private static double detailValue(ForecastItem item, int id) {
        // A null entry is allowed because mapWwoDaily passes its noon hour, which stays null when
        // a day has no hours. That case, or a detail that was never added, yields 0.
        DetailItem detail = item == null ? null : item.getDetail(id);
        return detail == null ? 0 : WeatherCodes.number(detail.value);
    }

    /** The text of a title (empty before the application is set up, e.g. off the app). */
    private static String label(int titleRes) {
        try {
            // Returns "" while AppHelper.app is null. Any RuntimeException from getString is
            // caught and also gives "", so mapping never fails over a label.
            return AppHelper.app == null ? "" : AppHelper.app.getString(titleRes);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Humidity, wind speed, precipitation probability, UV, pressure, dew point, cloud, visibility
     * (km), precipitation (mm), wind degrees and direction, in that order: the daily details header
     * shows the first two, the daily push card the first four.
     */
    private static void details(ForecastItem item, double windKmh, double windDegrees, double humidity, double pressure,
                                double dewPoint, double cloud, double visibilityKm, double precipitation, double probability, double uv) {
        detail(item, DetailItem.HUMIDITY, humidity);
        detail(item, DetailItem.WIND_SPEED, windKmh);
        detail(item, DetailItem.PRECIP_PROBABILITY, probability);
        detail(item, DetailItem.UV_INDEX, uv);
        // Pressure is added only when positive. AccuWeather days pass 0 here, so they never get a
        // pressure detail, while dew point and cloud cover are added even when they are 0.
        if (pressure > 0) {
            detail(item, DetailItem.PRESSURE, pressure);
        }
        detail(item, DetailItem.DEW_POINT, dewPoint);
        detail(item, DetailItem.CLOUD_COVER, cloud);
        // Visibility follows the same rule. AccuWeather and OpenWeather days pass 0, so their
        // entries have no visibility detail.
        if (visibilityKm > 0) {
            detail(item, DetailItem.VISIBILITY, visibilityKm);
        }
        detail(item, DetailItem.PRECIPITATION, precipitation);
        // The wind degrees are stored twice: as a number under WIND_DIRECTION and as compass text
        // under WIND_DIRECTION_TEXT.
        detail(item, DetailItem.WIND_DIRECTION, windDegrees);
        windText(item, DetailItem.WIND_DIRECTION_TEXT, windDegrees);
    }

    private static int hourOfDay(long millis, TimeZone zone) {
        // A null zone falls back to the device's default zone.
        Calendar calendar = Calendar.getInstance(zone != null ? zone : TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        // Gives the local hour, 0..23, that the hourly mappers use as each entry's index.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private static double celsius(_AccuValues.OValue value) {
        // A missing value gives 0, which reads the same as a real 0 degrees.
        if (value == null || value.Value == null) {
            return 0;
        }
        // Only the unit "F" is converted; for example, 50 °F becomes (50 - 32) / 1.8 = 10. Any
        // other unit, null included, is taken as Celsius already.
        return "F".equals(value.Unit) ? (value.Value - 32) / 1.8 : value.Value;
    }

    private static double kmh(_AccuValues.OWind wind) {
        if (wind == null || wind.Speed == null || wind.Speed.Value == null) {
            return 0;
        }
        // Only "mi/h" is converted; for example, 10 mi/h becomes 16.09 km/h. Any other unit is
        // taken as km/h.
        return "mi/h".equals(wind.Speed.Unit) ? wind.Speed.Value * 1.609344 : wind.Speed.Value;
    }

    private static double degrees(_AccuValues.OWind wind) {
        // A missing direction gives 0, which windText then shows as "N".
        return wind == null || wind.Direction == null ? 0 : WeatherCodes.integer(wind.Direction.Degrees);
    }

    private static double amount(_AccuValues.OValue value) {
        // The value is taken as it comes, with no unit conversion; a missing value gives 0.
        return value == null ? 0 : WeatherCodes.number(value.Value);
    }

    /** "2024-05-01T07:00:00+09:00" -> 00:00 of 2024-05-01 at +09:00, or the fallback's day start. */
    private static long accuDayStart(String date, long fallback) {
        // Needs at least the ten characters of a yyyy-MM-dd date; anything shorter uses the
        // fallback epoch.
        if (date != null && date.length() >= 10) {
            // Characters after position 19 are read as a UTC offset. "+09:00" becomes the zone
            // "GMT+09:00"; a string with no offset part uses the default zone.
            TimeZone zone = date.length() > 19 ? TimeZone.getTimeZone("GMT" + date.substring(19)) : TimeZone.getDefault();
            return WeatherCodes.localTime(date.substring(0, 10), 0, zone);
        }
        // Takes the start of the day holding the fallback epoch, in the default zone. A day with
        // no EpochDate passes 0, so it lands on the start of the day of epoch zero.
        return WeatherCodes.startOfDay(fallback, TimeZone.getDefault());
    }

    /** AccuWeather days. */
    public static ArrayList<DailyForecast> mapDaily(_Json10DayWeatherBean bean, int cityId, long fetchTime) {
        // Missing data gives null rather than an empty list, so callers can tell "no answer" from
        // "no days".
        if (bean == null || bean.DailyForecasts == null) {
            return null;
        }
        ArrayList<DailyForecast> list = new ArrayList<DailyForecast>();
        for (_Json10DayWeatherBean.ODailyForecastsItem day : bean.DailyForecasts) {
            if (day == null) {
                continue;
            }
            DailyForecast item = new DailyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            item.time = accuDayStart(day.Date, day.EpochDate == null ? 0 : day.EpochDate * 1000L);
            // The index counts only the days that are kept, so skipped null days leave no gaps.
            item.index = list.size();
            if (day.Temperature != null) {
                item.high = celsius(day.Temperature.Maximum);
                item.low = celsius(day.Temperature.Minimum);
            }
            _Json10DayWeatherBean.ODayNight d = day.Day;
            _Json10DayWeatherBean.ODayNight n = day.Night;
            // A missing Day or Night part passes icon code 0 to fromAccuIcon.
            item.dayIcon = WeatherCodes.iconRes(WeatherCodes.fromAccuIcon(d == null ? 0 : WeatherCodes.integer(d.Icon)));
            item.nightIcon = WeatherCodes.iconRes(WeatherCodes.fromAccuIcon(n == null ? 0 : WeatherCodes.integer(n.Icon)));
            if (d != null) {
                item.description = d.IconPhrase == null ? "" : d.IconPhrase;
                // The long description falls back to the short phrase just stored.
                item.longDesc = d.LongPhrase == null ? item.description : d.LongPhrase;
                item.dayPrecipitation = WeatherCodes.integer(d.PrecipitationProbability);
            }
            if (n != null) {
                item.nightPrecipitation = WeatherCodes.integer(n.PrecipitationProbability);
            }
            // Day and night liquid amounts are added together; for example, 2.5 and 1.0 give 3.5.
            item.precipitation = (d == null ? 0 : amount(d.TotalLiquid)) + (n == null ? 0 : amount(n.TotalLiquid));
            if (day.Sun != null) {
                item.sunrise = day.Sun.EpochRise == null ? 0 : day.Sun.EpochRise * 1000L;
                item.sunset = day.Sun.EpochSet == null ? 0 : day.Sun.EpochSet * 1000L;
            }
            double uv = 0;
            if (day.AirAndPollen != null) {
                // If several entries are named UVIndex, the last one wins. Without any such entry
                // the UV index stays 0.
                for (_Json10DayWeatherBean.OAirAndPollen entry : day.AirAndPollen) {
                    if (entry != null && "UVIndex".equals(entry.Name)) {
                        uv = WeatherCodes.integer(entry.Value);
                    }
                }
            }
            // Details are added only when the Day part exists. Pressure, dew point and visibility
            // are passed as 0, and the probability is the larger of day and night: 40 and 70 give
            // 70.
            if (d != null) {
                details(item, kmh(d.Wind), degrees(d.Wind), WeatherCodes.integer(d.RelativeHumidity), 0, 0,
                        WeatherCodes.integer(d.CloudCover), 0, item.precipitation, Math.max(item.dayPrecipitation, item.nightPrecipitation), uv);
            }
            list.add(item);
        }
        return list;
    }

    /** AccuWeather hours. */
    public static ArrayList<HourlyForecast> mapHourly(ArrayList<_JsonHourWeatherBean> beans, int cityId, long fetchTime, TimeZone zone) {
        if (beans == null) {
            return null;
        }
        ArrayList<HourlyForecast> list = new ArrayList<HourlyForecast>();
        for (_JsonHourWeatherBean hour : beans) {
            // Hours with no epoch time are skipped, since they could not be placed in time.
            if (hour == null || hour.EpochDateTime == null) {
                continue;
            }
            HourlyForecast item = new HourlyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            item.time = hour.EpochDateTime * 1000L;
            // Here the index is the local hour of the entry, not its position in the list as in
            // the daily mappers.
            item.index = hourOfDay(item.time, zone);
            item.temperature = celsius(hour.Temperature);
            // Feels-like falls back to the plain temperature when RealFeel is missing.
            item.feelsLike = hour.RealFeelTemperature == null ? item.temperature : celsius(hour.RealFeelTemperature);
            // A missing IsDaylight flag counts as daytime.
            item.isDay = hour.IsDaylight == null || hour.IsDaylight;
            item.weatherCode = WeatherCodes.fromAccuIcon(WeatherCodes.integer(hour.WeatherIcon));
            item.iconRes = WeatherCodes.iconRes(item.weatherCode);
            item.description = hour.IconPhrase == null ? "" : hour.IconPhrase;
            item.precipProbability = WeatherCodes.integer(hour.PrecipitationProbability);
            item.precipitation = amount(hour.TotalLiquid);
            // Pressure and visibility go through amount, so they are used in whatever unit the
            // provider sent.
            details(item, kmh(hour.Wind), degrees(hour.Wind), WeatherCodes.integer(hour.RelativeHumidity), amount(hour.Pressure),
                    celsius(hour.DewPoint), WeatherCodes.integer(hour.CloudCover), amount(hour.Visibility), item.precipitation,
                    item.precipProbability, WeatherCodes.integer(hour.UVIndex));
            list.add(item);
        }
        return list;
    }

    /** Life index icon by index id (the ids follow the ic_index_NN numbering). */
    private static int lifeIndexIcon(int id) {
        // Index ids without an icon of their own get the outdoor-activity icon.
        switch (id) {
            case 1: return DrawableIds.ic_index_01_running_forecast;
            case 10: return DrawableIds.ic_index_10_beach_index;
            case 17: return DrawableIds.ic_index_17_mosquito_activity;
            case 24: return DrawableIds.ic_index_24_outdoor_barbecue;
            case 26: return DrawableIds.ic_index_26_flu_forecast;
            case 36: return DrawableIds.ic_index_36_home_energy_efficiency;
            case 40: return DrawableIds.ic_index_40_driving_travel;
            case 43: return DrawableIds.ic_index_43_dog_walking_comfort;
            default: return DrawableIds.ic_index_29_outdoor_activity;
        }
    }

    /** AccuWeather life indices, as model.AlertTime entries. */
    public static ArrayList<AlertTime> mapLifeIndex(ArrayList<_JsonIndicesBean> beans, int cityId, long fetchTime) {
        if (beans == null) {
            return null;
        }
        ArrayList<AlertTime> list = new ArrayList<AlertTime>();
        for (_JsonIndicesBean bean : beans) {
            if (bean == null) {
                continue;
            }
            AlertTime item = new AlertTime();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            // A missing epoch gives a start time of 0.
            item.startTime = bean.EpochDateTime == null ? 0 : bean.EpochDateTime * 1000L;
            item.iconRes = lifeIndexIcon(WeatherCodes.integer(bean.ID));
            item.title = bean.Name == null ? "" : bean.Name;
            item.value = bean.Category == null ? "" : bean.Category;
            // When Text is null or empty, the numeric Value is used as text instead, and "" is
            // used when both are missing.
            item.text = bean.Text == null || bean.Text.isEmpty() ? (bean.Value == null ? "" : WeatherCodes.text(bean.Value)) : bean.Text;
            list.add(item);
        }
        return list;
    }

    /** AccuWeather alerts, one model.AlertItem2 per alert (its first area). */
    public static ArrayList<AlertItem2> mapAlerts(ArrayList<_JsonAlertBean> beans, int cityId, long fetchTime) {
        if (beans == null) {
            return null;
        }
        ArrayList<AlertItem2> list = new ArrayList<AlertItem2>();
        for (_JsonAlertBean bean : beans) {
            if (bean == null) {
                continue;
            }
            AlertItem2 item = new AlertItem2();
            // AlertID is reduced modulo Integer.MAX_VALUE so it fits in an int: 2147483650 becomes
            // 3. Without an AlertID, the alert's position in the output list is used.
            item.id = bean.AlertID == null ? list.size() : (int) (bean.AlertID % Integer.MAX_VALUE);
            item.cityId = cityId;
            // The title and description both take the localized text. The fallback description
            // prefers English and otherwise uses that title.
            if (bean.Description != null) {
                item.title = bean.Description.Localized == null ? "" : bean.Description.Localized;
                item.description = item.title;
                item.fallbackDescription = bean.Description.English == null ? item.title : bean.Description.English;
            }
            item.source = bean.Source == null ? "" : bean.Source;
            // Only the first area is read, and any later areas are ignored. Without a usable area,
            // the area, text and time fields keep AlertItem2's defaults.
            if (bean.Area != null && !bean.Area.isEmpty() && bean.Area.get(0) != null) {
                _JsonAlertBean.OArea area = bean.Area.get(0);
                item.area = area.Name == null ? "" : area.Name;
                item.summary = area.Summary == null ? "" : area.Summary;
                item.text = area.Text == null ? "" : area.Text;
                item.startTime = area.EpochStartTime == null ? 0 : area.EpochStartTime * 1000L;
                item.endTime = area.EpochEndTime == null ? 0 : area.EpochEndTime * 1000L;
            }
            list.add(item);
        }
        return list;
    }

    private static TimeZone wwoZone(_ApiResult_WeatherUpdate update, TimeZone zone) {
        // A zone given by the caller wins. Otherwise the answer's first time_zone entry is used,
        // then the device default. TimeZone.getTimeZone returns GMT for an id it does not
        // understand.
        if (zone != null) {
            return zone;
        }
        if (update.data.time_zone != null && !update.data.time_zone.isEmpty() && update.data.time_zone.get(0).zone != null) {
            return TimeZone.getTimeZone(update.data.time_zone.get(0).zone);
        }
        return TimeZone.getDefault();
    }

    private static String wwoFirst(List<_ApiResult_WeatherUpdate._Value> values) {
        // Returns the first entry's text, or "" when the list or that entry is missing.
        return values == null || values.isEmpty() || values.get(0) == null || values.get(0).value == null ? "" : values.get(0).value;
    }

    private static HourlyForecast wwoHour(_ApiResult_WeatherUpdate._Weather day, _ApiResult_WeatherUpdate._Hourly hour, int cityId,
                                          long fetchTime, TimeZone zone) {
        // WWO gives the hour as a clock number without a colon; for example, "1500" parses to
        // 1500.
        int hhmm = (int) WeatherCodes.number(hour.time);
        HourlyForecast item = new HourlyForecast();
        item.cityId = cityId;
        item.fetchTime = fetchTime;
        // The clock number becomes minutes after local midnight of day.date: 1500 gives 15 * 60 +
        // 0 = 900.
        item.time = WeatherCodes.localTime(day.date, hhmm / 100 * 60 + hhmm % 100, zone);
        // The index is the hour part, here 15.
        item.index = hhmm / 100;
        item.temperature = WeatherCodes.number(hour.tempC);
        item.feelsLike = hour.FeelsLikeC == null ? item.temperature : WeatherCodes.number(hour.FeelsLikeC);
        long sunrise = 0;
        long sunset = 0;
        if (day.astronomy != null && !day.astronomy.isEmpty() && day.astronomy.get(0) != null) {
            sunrise = WeatherCodes.clockTime(day.date, day.astronomy.get(0).sunrise, zone);
            sunset = WeatherCodes.clockTime(day.date, day.astronomy.get(0).sunset, zone);
        }
        // With both sunrise and sunset known, the hour is day when it falls from sunrise up to
        // sunset. If either is missing (0), hours 6 to 17 count as day.
        item.isDay = sunrise == 0 || sunset == 0 ? item.index >= 6 && item.index < 18 : item.time >= sunrise && item.time < sunset;
        // The same provider code can map to a different app code by day or night, so isDay must be
        // set first.
        item.weatherCode = WeatherCodes.fromWwoCode((int) WeatherCodes.number(hour.weatherCode), item.isDay);
        item.iconRes = WeatherCodes.iconRes(item.weatherCode);
        item.description = wwoFirst(hour.weatherDesc);
        // The larger of the rain and snow chances is used; for example, 30 and 60 give 60.
        item.precipProbability = (int) Math.max(WeatherCodes.number(hour.chanceofrain), WeatherCodes.number(hour.chanceofsnow));
        item.precipitation = WeatherCodes.number(hour.precipMM);
        // WWO values go into details without any unit conversion.
        details(item, WeatherCodes.number(hour.windspeedKmph), WeatherCodes.number(hour.winddirDegree), WeatherCodes.number(hour.humidity),
                WeatherCodes.number(hour.pressure), WeatherCodes.number(hour.DewPointC), WeatherCodes.number(hour.cloudcover),
                WeatherCodes.number(hour.visibility), item.precipitation, item.precipProbability, WeatherCodes.number(hour.uvIndex));
        return item;
    }

    /** World Weather Online hours of every day. */
    public static ArrayList<HourlyForecast> mapWwoHourly(_ApiResult_WeatherUpdate update, int cityId, long fetchTime, TimeZone zone) {
        if (update == null || update.data == null || update.data.weather == null) {
            return null;
        }
        // The zone is resolved once and used for every day and hour.
        TimeZone tz = wwoZone(update, zone);
        ArrayList<HourlyForecast> list = new ArrayList<HourlyForecast>();
        for (_ApiResult_WeatherUpdate._Weather day : update.data.weather) {
            if (day == null || day.hourly == null) {
                continue;
            }
            // All days' hours are joined into one flat list, kept in the order of the answer.
            for (_ApiResult_WeatherUpdate._Hourly hour : day.hourly) {
                if (hour != null) {
                    list.add(wwoHour(day, hour, cityId, fetchTime, tz));
                }
            }
        }
        return list;
    }

    /** World Weather Online days; icons from the hours at 12:00 (day) and 00:00 (night). */
    public static ArrayList<DailyForecast> mapWwoDaily(_ApiResult_WeatherUpdate update, int cityId, long fetchTime, TimeZone zone) {
        if (update == null || update.data == null || update.data.weather == null) {
            return null;
        }
        TimeZone tz = wwoZone(update, zone);
        ArrayList<DailyForecast> list = new ArrayList<DailyForecast>();
        for (_ApiResult_WeatherUpdate._Weather day : update.data.weather) {
            if (day == null) {
                continue;
            }
            DailyForecast item = new DailyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            // The day's time is its local midnight in the resolved zone.
            item.time = WeatherCodes.localTime(day.date, 0, tz);
            item.index = list.size();
            item.high = WeatherCodes.number(day.maxtempC);
            item.low = WeatherCodes.number(day.mintempC);
            if (day.astronomy != null && !day.astronomy.isEmpty() && day.astronomy.get(0) != null) {
                item.sunrise = WeatherCodes.clockTime(day.date, day.astronomy.get(0).sunrise, tz);
                item.sunset = WeatherCodes.clockTime(day.date, day.astronomy.get(0).sunset, tz);
            }
            HourlyForecast noon = null;
            HourlyForecast night = null;
            double wind = 0;
            double humidity = 0;
            int count = 0;
            if (day.hourly != null) {
                for (_ApiResult_WeatherUpdate._Hourly hour : day.hourly) {
                    if (hour == null) {
                        continue;
                    }
                    // Each hour is built with wwoHour only so the day can be summarised from it;
                    // these hour entries are not returned.
                    HourlyForecast h = wwoHour(day, hour, cityId, fetchTime, tz);
                    // The first hour is taken as night, and any later hour with index 0 replaces
                    // it.
                    if (night == null || h.index == 0) {
                        night = h;
                    }
                    // Noon is the hour closest to 12. Ties keep the earlier hour, so with hours 9
                    // and 15 the noon entry is 9.
                    if (noon == null || Math.abs(h.index - 12) < Math.abs(noon.index - 12)) {
                        noon = h;
                    }
                    // Hours 6 to 17 feed the day's highest precipitation chance, and all other
                    // hours feed the night's.
                    if (h.index >= 6 && h.index < 18) {
                        item.dayPrecipitation = Math.max(item.dayPrecipitation, h.precipProbability);
                    } else {
                        item.nightPrecipitation = Math.max(item.nightPrecipitation, h.precipProbability);
                    }
                    // Precipitation is summed over the hours, wind keeps its maximum, and humidity
                    // is summed so it can be averaged below.
                    item.precipitation += h.precipitation;
                    wind = Math.max(wind, WeatherCodes.number(hour.windspeedKmph));
                    humidity += WeatherCodes.number(hour.humidity);
                    count++;
                }
            }
            if (noon != null) {
                // The day icon swaps noon's code 2 for 1 and 4 for 3; the night icon below makes
                // the reverse swaps.
                int code = noon.weatherCode == 2 ? 1 : noon.weatherCode == 4 ? 3 : noon.weatherCode;
                item.dayIcon = WeatherCodes.iconRes(code);
                item.description = noon.description;
                item.longDesc = noon.description;
            }
            if (night != null) {
                int code = night.weatherCode == 1 ? 2 : night.weatherCode == 3 ? 4 : night.weatherCode;
                item.nightIcon = WeatherCodes.iconRes(code);
            }
            // Wind is the day's maximum and humidity the mean over its hours; for example, 60, 70
            // and 80 give 70. Direction, pressure, dew point, cloud and visibility are copied from
            // noon and are 0 when there is no hour. A 0 pressure or visibility is then left out by
            // details.
            details(item, wind, detailValue(noon, DetailItem.WIND_DIRECTION),
                    count == 0 ? 0 : humidity / count, detailValue(noon, DetailItem.PRESSURE),
                    detailValue(noon, DetailItem.DEW_POINT),
                    detailValue(noon, DetailItem.CLOUD_COVER),
                    detailValue(noon, DetailItem.VISIBILITY), item.precipitation,
                    Math.max(item.dayPrecipitation, item.nightPrecipitation), WeatherCodes.number(day.uvIndex));
            list.add(item);
        }
        return list;
    }

    /** Weather Bit hours. */
    public static ArrayList<HourlyForecast> mapWeatherBitHourly(_JsonHourly bean, int cityId, long fetchTime, TimeZone zone) {
        if (bean == null || bean.data == null) {
            return null;
        }
        // A zone given by the caller wins, then the answer's timezone id, then the device default.
        TimeZone tz = zone != null ? zone : bean.timezone != null ? TimeZone.getTimeZone(bean.timezone) : TimeZone.getDefault();
        ArrayList<HourlyForecast> list = new ArrayList<HourlyForecast>();
        for (_JsonHourly._OData hour : bean.data) {
            if (hour == null || hour.ts == null) {
                continue;
            }
            HourlyForecast item = new HourlyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            item.time = hour.ts * 1000L;
            // The index is the local hour in that zone.
            item.index = hourOfDay(item.time, tz);
            item.temperature = WeatherCodes.number(hour.temp);
            item.feelsLike = hour.app_temp == null ? item.temperature : hour.app_temp;
            // Only part of day "n" means night; anything else, null included, counts as day.
            item.isDay = !"n".equals(hour.pod);
            item.weatherCode = WeatherCodes.fromWeatherBitCode(hour.weather == null ? 0 : WeatherCodes.integer(hour.weather.code), item.isDay);
            item.iconRes = WeatherCodes.iconRes(item.weatherCode);
            item.description = hour.weather == null || hour.weather.description == null ? "" : hour.weather.description;
            item.precipProbability = WeatherCodes.integer(hour.pop);
            item.precipitation = WeatherCodes.number(hour.precip);
            // Wind speed is multiplied by 3.6, as from metres per second to km/h, so 5 becomes 18.
            // Visibility is passed as it comes.
            details(item, WeatherCodes.number(hour.wind_spd) * 3.6, WeatherCodes.integer(hour.wind_dir), WeatherCodes.integer(hour.rh),
                    WeatherCodes.number(hour.pres), WeatherCodes.number(hour.dewpt), WeatherCodes.integer(hour.clouds),
                    WeatherCodes.number(hour.vis), item.precipitation, item.precipProbability, WeatherCodes.number(hour.uv));
            list.add(item);
        }
        return list;
    }

    /** Weather Bit days. */
    public static ArrayList<DailyForecast> mapWeatherBitDaily(_JsonDaily bean, int cityId, long fetchTime, TimeZone zone) {
        if (bean == null || bean.data == null) {
            return null;
        }
        TimeZone tz = zone != null ? zone : bean.timezone != null ? TimeZone.getTimeZone(bean.timezone) : TimeZone.getDefault();
        ArrayList<DailyForecast> list = new ArrayList<DailyForecast>();
        for (_JsonDaily._OData day : bean.data) {
            if (day == null) {
                continue;
            }
            DailyForecast item = new DailyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            // The date string is preferred. Without it, the start of the day holding ts is used,
            // or of epoch zero when ts is also missing.
            item.time = day.valid_date != null ? WeatherCodes.localTime(day.valid_date, 0, tz)
                    : WeatherCodes.startOfDay(day.ts == null ? 0 : day.ts * 1000L, tz);
            item.index = list.size();
            item.high = WeatherCodes.number(day.max_temp);
            item.low = WeatherCodes.number(day.min_temp);
            int code = day.weather == null ? 0 : WeatherCodes.integer(day.weather.code);
            // One provider code gives both icons, mapped once with the day flag and once with the
            // night flag.
            item.dayIcon = WeatherCodes.iconRes(WeatherCodes.fromWeatherBitCode(code, true));
            item.nightIcon = WeatherCodes.iconRes(WeatherCodes.fromWeatherBitCode(code, false));
            item.description = day.weather == null || day.weather.description == null ? "" : day.weather.description;
            item.longDesc = item.description;
            item.dayPrecipitation = WeatherCodes.integer(day.pop);
            // The single daily chance is copied to night, so the maximum that details receives
            // equals it.
            item.nightPrecipitation = item.dayPrecipitation;
            item.precipitation = WeatherCodes.number(day.precip);
            item.sunrise = day.sunrise_ts == null ? 0 : day.sunrise_ts * 1000L;
            item.sunset = day.sunset_ts == null ? 0 : day.sunset_ts * 1000L;
            details(item, WeatherCodes.number(day.wind_spd) * 3.6, WeatherCodes.integer(day.wind_dir), WeatherCodes.integer(day.rh),
                    WeatherCodes.number(day.pres), WeatherCodes.number(day.dewpt), WeatherCodes.integer(day.clouds),
                    WeatherCodes.number(day.vis), item.precipitation, item.dayPrecipitation, WeatherCodes.number(day.uv));
            list.add(item);
        }
        return list;
    }

    private static int owId(List<_JsonOneCall._Weather> weather) {
        // Only the first weather entry is read; a missing list or entry gives id 0.
        return weather == null || weather.isEmpty() || weather.get(0) == null ? 0 : WeatherCodes.integer(weather.get(0).id);
    }

    private static String owDescription(List<_JsonOneCall._Weather> weather) {
        return weather == null || weather.isEmpty() || weather.get(0) == null || weather.get(0).description == null ? "" : weather.get(0).description;
    }

    /** OpenWeather hours. */
    public static ArrayList<HourlyForecast> mapOpenWeatherHourly(_JsonOneCall bean, int cityId, long fetchTime, TimeZone zone) {
        if (bean == null || bean.hourly == null) {
            return null;
        }
        // Same zone order as the other mappers: caller, then the answer's timezone, then default.
        TimeZone tz = zone != null ? zone : bean.timezone != null ? TimeZone.getTimeZone(bean.timezone) : TimeZone.getDefault();
        ArrayList<HourlyForecast> list = new ArrayList<HourlyForecast>();
        for (_JsonOneCall._Hour hour : bean.hourly) {
            if (hour == null || hour.dt == null) {
                continue;
            }
            HourlyForecast item = new HourlyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            item.time = hour.dt * 1000L;
            item.index = hourOfDay(item.time, tz);
            item.temperature = WeatherCodes.number(hour.temp);
            item.feelsLike = hour.feels_like == null ? item.temperature : hour.feels_like;
            // An icon ending in "n" marks night; a missing icon counts as day.
            String icon = hour.weather == null || hour.weather.isEmpty() || hour.weather.get(0) == null ? null : hour.weather.get(0).icon;
            item.isDay = icon == null || !icon.endsWith("n");
            item.weatherCode = WeatherCodes.fromOpenWeatherId(owId(hour.weather), item.isDay);
            item.iconRes = WeatherCodes.iconRes(item.weatherCode);
            item.description = owDescription(hour.weather);
            // The chance comes as a fraction and is scaled to a percentage: 0.35 becomes 35.
            item.precipProbability = (int) Math.round(WeatherCodes.number(hour.pop) * 100);
            // The hour's rain and snow amounts are added together; either may be missing and then
            // counts as 0.
            item.precipitation = (hour.rain == null ? 0 : WeatherCodes.number(hour.rain.oneHour)) + (hour.snow == null ? 0 : WeatherCodes.number(hour.snow.oneHour));
            // Wind is multiplied by 3.6 to give km/h, and visibility is divided by 1000, so 10000
            // becomes 10.0 km.
            details(item, WeatherCodes.number(hour.wind_speed) * 3.6, WeatherCodes.integer(hour.wind_deg), WeatherCodes.integer(hour.humidity),
                    WeatherCodes.integer(hour.pressure), WeatherCodes.number(hour.dew_point), WeatherCodes.integer(hour.clouds),
                    WeatherCodes.integer(hour.visibility) / 1000.0, item.precipitation, item.precipProbability, WeatherCodes.number(hour.uvi));
            list.add(item);
        }
        return list;
    }

    /** OpenWeather days. */
    public static ArrayList<DailyForecast> mapOpenWeatherDaily(_JsonOneCall bean, int cityId, long fetchTime, TimeZone zone) {
        if (bean == null || bean.daily == null) {
            return null;
        }
        TimeZone tz = zone != null ? zone : bean.timezone != null ? TimeZone.getTimeZone(bean.timezone) : TimeZone.getDefault();
        ArrayList<DailyForecast> list = new ArrayList<DailyForecast>();
        for (_JsonOneCall._Day day : bean.daily) {
            if (day == null || day.dt == null) {
                continue;
            }
            DailyForecast item = new DailyForecast();
            item.cityId = cityId;
            item.fetchTime = fetchTime;
            // The day's time is the start of the day holding dt, in the resolved zone.
            item.time = WeatherCodes.startOfDay(day.dt * 1000L, tz);
            item.index = list.size();
            if (day.temp != null) {
                item.high = WeatherCodes.number(day.temp.max);
                item.low = WeatherCodes.number(day.temp.min);
            }
            int id = owId(day.weather);
            item.dayIcon = WeatherCodes.iconRes(WeatherCodes.fromOpenWeatherId(id, true));
            item.nightIcon = WeatherCodes.iconRes(WeatherCodes.fromOpenWeatherId(id, false));
            item.description = owDescription(day.weather);
            // The provider's summary, when present, becomes the long description.
            item.longDesc = day.summary == null ? item.description : day.summary;
            item.dayPrecipitation = (int) Math.round(WeatherCodes.number(day.pop) * 100);
            item.nightPrecipitation = item.dayPrecipitation;
            item.precipitation = WeatherCodes.number(day.rain) + WeatherCodes.number(day.snow);
            item.sunrise = day.sunrise == null ? 0 : day.sunrise * 1000L;
            item.sunset = day.sunset == null ? 0 : day.sunset * 1000L;
            // Visibility is passed as 0, so daily entries never get a visibility detail.
            details(item, WeatherCodes.number(day.wind_speed) * 3.6, WeatherCodes.integer(day.wind_deg), WeatherCodes.integer(day.humidity),
                    WeatherCodes.integer(day.pressure), WeatherCodes.number(day.dew_point), WeatherCodes.integer(day.clouds), 0,
                    item.precipitation, item.dayPrecipitation, WeatherCodes.number(day.uvi));
            list.add(item);
        }
        return list;
    }
    // ---------------------------------------------------------------- air quality

    /** PM2.5 (µg/m³) -> US AQI by the EPA breakpoints (concentration low/high, index low/high). */
    private static final double[][] PM25_BREAKPOINTS = {
            {0.0, 12.0, 0, 50}, {12.1, 35.4, 51, 100}, {35.5, 55.4, 101, 150},
            {55.5, 150.4, 151, 200}, {150.5, 250.4, 201, 300}, {250.5, 500.4, 301, 500}};

    static int usAqi(double pm25) {
        // The concentration is cut to one decimal, so 35.47 becomes 35.4 and stays in a band; this
        // leaves no value between a band's top and the next band's bottom.
        double c = Math.floor(pm25 * 10) / 10;
        for (double[] b : PM25_BREAKPOINTS) {
            // Uses the first band whose top is at least c, interpolating linearly. For 20.0: (100
            // - 51) / (35.4 - 12.1) * (20.0 - 12.1) + 51 = 67.6, which rounds to 68. Math.max
            // clamps values below the band's floor to that floor.
            if (c <= b[1]) {
                return (int) Math.round((b[3] - b[2]) / (b[1] - b[0]) * (Math.max(c, b[0]) - b[0]) + b[2]);
            }
        }
        // Any concentration above 500.4 is capped at 500.
        return 500;
    }

    /** The US AQI category (1 good .. 6 hazardous) of an index value. */
    static int aqiLevel(int aqi) {
        // For example, 68 gives 2 and 301 gives 6.
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    /**
     * The air quality now from a World Weather Online answer (its current condition, else the first
     * day): the US AQI of the PM2.5 concentration, or the provider's US EPA category when PM2.5 is
     * missing. Null when the answer has none.
     */
    public static model.AirQualityItem mapAirQuality(_ApiResult_WeatherUpdate update, long fetchTime) {
        if (update == null || update.data == null) {
            return null;
        }
        _ApiResult_WeatherUpdate._AirQuality air = null;
        // The current condition is tried first and the first forecast day second.
        if (update.data.current_condition != null && !update.data.current_condition.isEmpty()
                && update.data.current_condition.get(0) != null) {
            air = update.data.current_condition.get(0).air_quality;
        }
        if (air == null && update.data.weather != null && !update.data.weather.isEmpty() && update.data.weather.get(0) != null) {
            air = update.data.weather.get(0).air_quality;
        }
        // Returns null when there is no air block, or when the block has neither PM2.5 nor the EPA
        // index.
        if (air == null || (air.pm2_5 == null && air.us_epa_index == null)) {
            return null;
        }
        int value;
        int level;
        if (air.pm2_5 != null) {
            // When PM2.5 is present it takes precedence, and the level follows from the computed
            // index.
            value = usAqi(WeatherCodes.number(air.pm2_5));
            level = aqiLevel(value);
        } else {
            // The EPA category is clamped to 1..6 and the value is set to the top of that band: 3
            // gives 150, and an out-of-range 9 clamps to 6 and gives 500.
            level = Math.max(1, Math.min(6, (int) WeatherCodes.number(air.us_epa_index)));
            int[] top = {50, 100, 150, 200, 300, 500};
            value = top[level - 1];
        }
        // Names and colours are both indexed by level - 1 and follow the same order as the
        // aqiLevel categories.
        int[] names = {StringRes.co_air_detail_good, StringRes.co_air_detail_moderate,
                StringRes.co_air_detail_unhealthy_to_sensitive_people, StringRes.co_air_detail_unhealthy,
                StringRes.co_air_detail_very_unhealthy, StringRes.co_air_detail_hazardous};
        int[] colors = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF8F3F97, 0xFF7E0023};
        model.AirQualityItem item = new model.AirQualityItem();
        // The timestamp is the fetch time, not a time read from the answer.
        item.timeMillis = fetchTime;
        item.value = value;
        item.valueText = String.valueOf(value);
        // The level name goes through label, so it is "" before the application is set up.
        item.levelName = label(names[level - 1]);
        item.color = colors[level - 1];
        return item;
    }
}
