/*
 * Turns a weather code and a day flag into a drawable resource id for PicBackgroundView, and the
 * kind given at construction picks one of two parallel tables. Both tables cover the same fourteen
 * codes in the same order and differ only in the picture set they return, so a new code needs a
 * case in each.
 */
package provider;

import app.res.DrawableIds;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

/**
 * Pictures by weather code (mapper.WeatherCodes numbering: 1 sunny day, 2 clear night, 3/4 partly
 * cloudy day/night, 5 overcast, 6 rainy, 7 thundery rainy, 8 snowy, 9 thundery snowy, 10 hail,
 * 11 foggy, 12 hot, 13 cold, 14 windy; 0 and unknown codes give the clear sky of day or night).
 * kind 29: the full-screen backgrounds (drawable_bg_default_*), kind 28: the city-list row
 * backgrounds (drawable_bg_management_item_*).
 */
public final class DrawableProvider implements PicBackgroundView.DrawableInterface {
    /**
     * Fixed at construction. Only 28 is tested, so 29 and every other value fall through to the
     * full-screen backgrounds.
     */
    public final int kind;

    public DrawableProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getDrawableRes(int weatherCode, boolean isDay) {
        // With kind 28 and code 6, managementItem returns the rainy row picture. With kind 29 and
        // the same code, background returns drawable_bg_default_06_rainy.
        switch (this.kind) {
            case 28:
                return managementItem(weatherCode, isDay);
            default:
                return background(weatherCode, isDay);
        }
    }

    /**
     * isDay is read only in the default branch, so code 1 gives the sunny day picture even at
     * night. A code outside 1 to 14, such as 0, gives picture 01 when isDay is true and 02
     * otherwise.
     */
    private static int background(int code, boolean isDay) {
        switch (code) {
            case 1: return DrawableIds.drawable_bg_default_01_sunny_day;
            case 2: return DrawableIds.drawable_bg_default_02_sunny_night;
            case 3: return DrawableIds.drawable_bg_default_03_partly_cloudy_day;
            case 4: return DrawableIds.drawable_bg_default_04_partly_cloudy_night;
            case 5: return DrawableIds.drawable_bg_default_05_overcast;
            case 6: return DrawableIds.drawable_bg_default_06_rainy;
            case 7: return DrawableIds.drawable_bg_default_07_thundery_rainy;
            case 8: return DrawableIds.drawable_bg_default_08_snowy;
            case 9: return DrawableIds.drawable_bg_default_09_thundery_snowy;
            case 10: return DrawableIds.drawable_bg_default_10_haily;
            case 11: return DrawableIds.drawable_bg_default_11_foggy;
            case 12: return DrawableIds.drawable_bg_default_12_hot;
            case 13: return DrawableIds.drawable_bg_default_13_cold;
            case 14: return DrawableIds.drawable_bg_default_14_windy;
            default:
                return isDay ? DrawableIds.drawable_bg_default_01_sunny_day : DrawableIds.drawable_bg_default_02_sunny_night;
        }
    }

    /**
     * Keeps the same case order as background, so a code picks the matching picture in both sets.
     * Codes outside 1 to 14 fall back on isDay in the same way.
     */
    private static int managementItem(int code, boolean isDay) {
        switch (code) {
            case 1: return DrawableIds.drawable_bg_management_item_01_sunny_day;
            case 2: return DrawableIds.drawable_bg_management_item_02_sunny_night;
            case 3: return DrawableIds.drawable_bg_management_item_03_partly_cloudy_day;
            case 4: return DrawableIds.drawable_bg_management_item_04_partly_cloudy_night;
            case 5: return DrawableIds.drawable_bg_management_item_05_overcast;
            case 6: return DrawableIds.drawable_bg_management_item_06_rainy;
            case 7: return DrawableIds.drawable_bg_management_item_07_thundery_rainy;
            case 8: return DrawableIds.drawable_bg_management_item_08_snowy;
            case 9: return DrawableIds.drawable_bg_management_item_09_thundery_snowy;
            case 10: return DrawableIds.drawable_bg_management_item_10_haily;
            case 11: return DrawableIds.drawable_bg_management_item_11_foggy;
            case 12: return DrawableIds.drawable_bg_management_item_12_hot;
            case 13: return DrawableIds.drawable_bg_management_item_13_cold;
            case 14: return DrawableIds.drawable_bg_management_item_14_windy;
            default:
                return isDay ? DrawableIds.drawable_bg_management_item_01_sunny_day : DrawableIds.drawable_bg_management_item_02_sunny_night;
        }
    }
}
