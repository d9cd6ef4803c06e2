package model;

/**
 * One labelled value of a forecast entry (wind speed, visibility, UV ...). id names the quantity
 * (the numbers of the ic_data_NNN icons: 13 wind speed, 22 visibility, 32 UV index ...) and is what
 * ForecastItem.getDetail looks up; type is the format kind WeatherUtils.formatValue shows it with;
 * value is the raw number as text in metric units.
 */
public class DetailItem {
    // Quantities (id)
    public static final int FEELS_LIKE = 10;
    public static final int DEW_POINT = 12;
    public static final int WIND_SPEED = 13;
    public static final int WIND_DIRECTION = 14;
    /** Wind direction as text (day; 16 the night's). */
    public static final int WIND_DIRECTION_TEXT = 15;
    public static final int NIGHT_WIND_DIRECTION_TEXT = 16;
    public static final int HUMIDITY = 21;
    public static final int VISIBILITY = 22;
    public static final int CLOUD_COVER = 24;
    public static final int PRECIPITATION = 25;
    public static final int PRECIP_PROBABILITY = 26;
    public static final int UV_INDEX = 32;
    public static final int PRESSURE = 72;

    // Format kinds (type), as WeatherUtils.formatValue switches on them
    public static final int FORMAT_TEMPERATURE = 1;
    public static final int FORMAT_VISIBILITY = 2;
    public static final int FORMAT_WIND_SPEED = 3;
    public static final int FORMAT_HUMIDITY = 4;
    public static final int FORMAT_CLOUD_COVER = 5;
    /** A plain number shown as it is (UV index, precipitation). */
    public static final int FORMAT_NUMBER = 6;
    /** Text shown as it is. */
    public static final int FORMAT_TEXT = 7;
    public static final int FORMAT_PRESSURE = 8;
    public static final int FORMAT_DEGREES = 11;

    public int id;
    public int type;
    public int titleRes;
    public int iconRes;
    public String label = "";
    public String value;

    public DetailItem() {
    }

    public DetailItem(int id, int type, int titleRes, int iconRes, String label, String value) {
        this.id = id;
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.label = label == null ? "" : label;
        this.value = value;
    }
}
