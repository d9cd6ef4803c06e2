/*
 * Sets the static unit and format settings of DateFormats and checks the strings that
 * WeatherFormatter, WeatherUtils.formatValue and the DateFormats patterns build from metric
 * inputs. The settings are shared static state, so each test sets a unit, formats, and sets it
 * back to its first value. The temperature test also checks that only a real change calls
 * listeners and moves changeStamp.
 */
package app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import fenvaro.lib.weather.base.utils.WeatherUtils;
import format.WeatherFormatter;
import model.DetailItem;
import uicomponent.UiComponentSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The unit settings as the settings rows write them, and the texts the screens build from the
 * model's metric values (°C, mm, km, km/h, hPa) through DateFormats, WeatherFormatter and
 * WeatherUtils.formatValue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormattingTest {

    /**
     * Kilometres per hour in one m/s, one mph and one knot, in the same order as the wind tables
     * compared below.
     */
    private static final double KMH_PER_MS = 3.6;
    private static final double KMH_PER_MPH = 1.609344;
    private static final double KMH_PER_KNOT = 1.852;

    @Before
    public void useTestApplication() {
        // The field is static, so it is pointed at the current run's application before each test.
        UiComponentSettings.app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a detail item of the given format kind holding the metric value as text, and returns
     * what formatValue shows for it under the current unit settings.
     */
    private static String detail(int formatKind, String metricValue) {
        DetailItem item = new DetailItem();
        item.type = formatKind;
        item.value = metricValue;
        return WeatherUtils.formatValue(item);
    }

    @Test
    public void temperatureSwitchConvertsEveryShownValueAndTellsListeners() {
        DateFormats.setTemperatureCelsius(true);
        // Whole degrees: 21.6 gives 22, and -0.4 gives 0 with no sign; the boolean argument adds
        // the unit letter.
        assertEquals("22°", WeatherFormatter.formatTemperature(21.6, false));
        assertEquals("0°", WeatherFormatter.formatTemperature(-0.4, false));
        assertEquals("-5°C", WeatherFormatter.formatTemperature(-5, true));
        // The range takes low then high but prints high first.
        assertEquals("25°/12°", WeatherFormatter.formatTempRange(12, 25, false));

        final int[] calls = {0};
        OnUnitSettingsChangeListener listener = new OnUnitSettingsChangeListener() {
            @Override
            public void onUnitSettingsChange() {
                calls[0]++;
            }
        };
        DateFormats.addListener(listener);
        long stamp = DateFormats.changeStamp;
        DateFormats.setTemperatureCelsius(false);
        // The second call sets the value that is already set, so a count of one shows that an
        // unchanged setting notifies no one.
        DateFormats.setTemperatureCelsius(false);
        DateFormats.removeListener(listener);
        assertEquals("one change, one call", 1, calls[0]);
        assertTrue("cards redraw on a new stamp", DateFormats.changeStamp != stamp);

        // Fahrenheit is C × 9/5 + 32: 20 gives 68, -40 gives -40, 37 gives 98.6 shown as 99, and
        // the 12..25 range becomes 54 and 77.
        assertEquals("68°F", WeatherFormatter.formatTemperature(20, true));
        assertEquals("-40°", WeatherFormatter.formatTemperature(-40, false));
        assertEquals("99°", WeatherFormatter.formatTemperature(37, false));
        assertEquals("77°/54°", WeatherFormatter.formatTempRange(12, 25, false));
        // Restores Celsius so later tests start from the first unit.
        DateFormats.setTemperatureCelsius(true);
    }

    @Test
    public void windSpeedFollowsTheWindUnitAndBeaufortTablesAgree() {
        // 36 km/h in each unit, indexed by setWindUnit's value: ÷1.609344 is 22.4 mph, ÷3.6 is 10
        // m/s, ÷1.852 is 19.4 kt.
        String[] expected = {"36kmh", "22.4mph", "10ms", "19.4kt"};
        for (int unit = 0; unit < 4; unit++) {
            DateFormats.setWindUnit(unit);
            assertEquals("unit " + unit, expected[unit], detail(DetailItem.FORMAT_WIND_SPEED, "36"));
        }
        DateFormats.setWindUnit(0);
        // splitValue returns the number and the unit text as two parts.
        assertArrayEquals(new String[]{"36", "kmh"}, WeatherFormatter.splitValue(detail(DetailItem.FORMAT_WIND_SPEED, "36")));

        // The wind force dialog reads 12 ascending limits per unit; the same level must cover the
        // same speeds whatever unit it is shown in.
        float[][] tables = {WeatherFormatter.windLevelsMs, WeatherFormatter.windLevelsMph, WeatherFormatter.windLevelsKt};
        double[] kmhPerUnit = {KMH_PER_MS, KMH_PER_MPH, KMH_PER_KNOT};
        float[] kmh = WeatherFormatter.windLevelsKmh;
        assertEquals(12, kmh.length);
        for (int t = 0; t < tables.length; t++) {
            assertEquals(12, tables[t].length);
            for (int level = 0; level < 12; level++) {
                if (level > 0) {
                    assertTrue("ascending", tables[t][level] > tables[t][level - 1] && kmh[level] > kmh[level - 1]);
                }
                double inKmh = tables[t][level] * kmhPerUnit[t];
                // The allowed gap is 10% of the km/h limit or one whole unit of the table,
                // whichever is larger. For example, m/s level 0 is 0.3 × 3.6 = 1.08 km/h and is
                // judged with a tolerance of at least 3.6 km/h.
                double tolerance = Math.max(0.1 * kmh[level], kmhPerUnit[t]);
                assertEquals("table " + t + " level " + level, kmh[level], inKmh, tolerance);
            }
        }
        assertEquals("0.3", WeatherFormatter.formatNumber(WeatherFormatter.windLevelsMs[0]));
        assertEquals("10.8", WeatherFormatter.formatNumber(WeatherFormatter.windLevelsMs[5]));
        assertEquals("118", WeatherFormatter.formatNumber(WeatherFormatter.windLevelsKmh[11]));
    }

    @Test
    public void precipitationVisibilityAndPressureConvertFromMetric() {
        DateFormats.setPrecipUnit(0);
        assertEquals("25.4mm", WeatherFormatter.formatPrecipitation(25.4));
        // Values below the shown precision round to zero: 0.04 mm gives 0mm.
        assertEquals("0mm", WeatherFormatter.formatPrecipitation(0.04));
        DateFormats.setPrecipUnit(1);
        // Inches are mm ÷ 25.4, so 25.4 gives 1 and 2 gives 0.0787 shown as 0.08; unit 2 is
        // centimetres, mm ÷ 10.
        assertEquals("1in", WeatherFormatter.formatPrecipitation(25.4));
        assertEquals("0.08in", WeatherFormatter.formatPrecipitation(2));
        DateFormats.setPrecipUnit(2);
        assertEquals("2.54cm", WeatherFormatter.formatPrecipitation(25.4));
        assertArrayEquals(new String[]{"2.54", "cm"}, WeatherFormatter.splitValue(WeatherFormatter.formatPrecipitation(25.4)));
        DateFormats.setPrecipUnit(0);

        // 10 km is 6.21 statute miles and 5.40 nautical miles (÷1.852), each shown with one
        // decimal.
        String[] visibility = {"10km", "6.2mi", "5.4nl"};
        for (int unit = 0; unit < 3; unit++) {
            DateFormats.setVisibilityUnit(unit);
            assertEquals(visibility[unit], WeatherFormatter.formatVisibility(10));
        }
        DateFormats.setVisibilityUnit(0);

        // The pressure row lists mB, kPa, mmHg, inchHg as 0..3.
        String[] pressure = {"1013.3mb", "101.3kPa", "760mmHg", "29.9inHg"};
        for (int unit = 0; unit < 4; unit++) {
            DateFormats.setPressureUnit(unit);
            assertEquals(pressure[unit], detail(DetailItem.FORMAT_PRESSURE, "1013.25"));
        }
        DateFormats.setPressureUnit(0);

        DateFormats.setAltitudeUnit(1);
        // Detail kind 12 follows setAltitudeUnit here: 100 m ÷ 0.3048 is 328.08 ft, shown as
        // 328.1; unit 0 leaves metres unchanged.
        assertEquals("328.1ft", detail(12, "100"));
        DateFormats.setAltitudeUnit(0);
        assertEquals("100m", detail(12, "100"));
        // Percentages round to whole numbers: 64.6 gives 65.
        assertEquals("65%", WeatherFormatter.formatPercent(64.6));
    }

    @Test
    public void timeAndDatePatternsFollowTheChosenFormats() {
        SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
        // UTC, so the fixed instant prints the same hour on any machine; each check then replaces
        // the pattern on this one formatter.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date afternoon = new Date(1709651100000L); // 2024-03-05 15:05 UTC

        DateFormats.setTimeFormat(1);
        format.applyPattern(DateFormats.timePattern());
        assertEquals("15:05", format.format(afternoon));
        DateFormats.setTimeFormat(2);
        format.applyPattern(DateFormats.timePattern());
        assertEquals("3:05 PM", format.format(afternoon));

        // 0 follows the system clock setting.
        DateFormats.setTimeFormat(0);
        // With format 0, changing TIME_12_24 between two timePattern calls changes the result, so
        // the system setting is read on each call.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        format.applyPattern(DateFormats.timePattern());
        assertEquals("15:05", format.format(afternoon));
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
        format.applyPattern(DateFormats.timePattern());
        assertEquals("3:05 PM", format.format(afternoon));

        // The date row's ids: 0 year first, 1 day first, 2 month first.
        String[] full = {"2024/03/05", "05/03/2024", "03/05/2024"};
        String[] shortDates = {"03/05", "05/03", "03/05"};
        for (int id = 0; id < 3; id++) {
            DateFormats.setDateFormat(id);
            format.applyPattern(DateFormats.datePattern());
            assertEquals(full[id], format.format(afternoon));
            format.applyPattern(DateFormats.shortDatePattern());
            assertEquals(shortDates[id], format.format(afternoon));
            // dayMonthOrder is 1 only for the day-first format; both year-first and month-first
            // put the month before the day.
            assertEquals(id == 1 ? 1 : 0, DateFormats.dayMonthOrder());
        }
        // Back to the first date format for later tests.
        DateFormats.setDateFormat(0);
    }
}
