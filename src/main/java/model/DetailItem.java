package model;

/**
 * One labelled value of a forecast entry (wind speed, visibility, UV ...). value is the raw number
 * as text in metric units; type picks how WeatherUtils.formatValue shows it.
 */
public class DetailItem {
    // Detail types read by the cards
    public static final int WIND_SPEED = 13;
    public static final int WIND_DIRECTION = 14;
    public static final int HUMIDITY = 15;
    public static final int PRESSURE = 16;
    public static final int DEW_POINT = 17;
    public static final int CLOUD_COVER = 18;
    public static final int VISIBILITY = 22;
    public static final int PRECIPITATION = 25;
    public static final int PRECIP_PROBABILITY = 26;
    public static final int UV_INDEX = 32;

    public int type;
    public int titleRes;
    public int iconRes;
    public String label;
    public String value;

    public DetailItem() {
    }

    public DetailItem(int type, int titleRes, int iconRes, String value) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.value = value;
    }
}
