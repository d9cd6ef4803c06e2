package fenvaro.lib.weather.base.base_activity;

import androidx.appcompat.app.AppCompatActivity;

import model.CityInfo2;

/**
 * Base of the region folder screen. The city picked there is handed back through selectedCity;
 * the search screen reads and clears it when the folder screen returns RESULT_OK (request 101).
 */
public abstract class CityFolderActivityBase extends AppCompatActivity {
    public static CityInfo2 selectedCity;

    /**
     * Hands the picked city to the search screen and closes this one.
     */
    public final void selectCity(CityInfo2 city) {
        selectedCity = city;
        setResult(RESULT_OK);
        finish();
    }
}
