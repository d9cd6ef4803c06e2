/*
 * Static helpers for choosing which stored city id to show, turning a DetailItem's stored string
 * into a unit-labeled display string or a raw number, and ranking the device into a performance
 * tier. The city lookups both wait on LocationRepository.awaitLoad before reading, and
 * resolveCurrentIndex falls back to findActiveIndex. Tier estimation combines total RAM with the
 * peak CPU frequency read from sysfs and /proc. A frequency that can't be read ends as -1, which
 * ranks as the slowest CPU.
 */
package fenvaro.lib.weather.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;

import format.WeatherFormatter;

import model.DetailItem;

import settings.ActivityRegistry;
import app.settings.DateFormats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class WeatherUtils {

    public static int deviceTier = -1;

    /**
     * City id a launch intent asked for; the main pager selects it, then sets -1.
     */
    public static int cachedIndex = -1;

    public static final CpuFileFilter lock = new CpuFileFilter();

    /**
     * Returns a city id, not a list position: the id of the first location flagged current, else
     * the first location's id, or -1 when no locations are stored.
     */
    public static int findActiveIndex() {
        if (LocationRepository.countLocations() == 0) return -1;
        else {
            LocationRepository.awaitLoad();
            ArrayList<CityWeather> pageItems = LocationRepository.snapshotLocations();
            int index = 0;
            for (; index < pageItems.size(); index++) {
                if (pageItems.get(index).city.current) {
                    return pageItems.get(index).city.id;
                }
            }
            return pageItems.get(0).city.id;
        }
    }

    public static int resolveCurrentIndex() {
        if (LocationRepository.countLocations() == 0) return -1;
        else {
            LocationRepository.awaitLoad();
            // The saved selection wins only while a location with that id still exists; if that
            // city was deleted, the result falls back to the current or first one.
            int memo = ActivityRegistry.getSelectedCityId();
            int index;
            if (LocationRepository.findLocationById(memo) != null) {
                index = memo;
            } else {
                index = findActiveIndex();
            }
            return index;
        }
    }

    /**
     * Converts the stored string by type using the user's unit settings. null gives "--", and
     * types without a case, such as 6 and 7, return the stored string unchanged. A non-numeric
     * value for a handled type makes Double.parseDouble throw NumberFormatException.
     */
    public static String formatValue(DetailItem data) {
        if (data == null) {
            return "--";
        }
        int type = data.type;
        String aqi = data.value;
        switch (type) {
            case 1: {
                double tmp = Double.parseDouble(aqi);
                aqi = WeatherFormatter.formatTemperature(tmp, true);
                break;
            }
            case 2: {
                double vis = Double.parseDouble(aqi);
                aqi = WeatherFormatter.formatVisibility(vis);
                break;
            }
            case 3: {
                double wind = Double.parseDouble(aqi);
                // Wind is stored in km/h: unit 1 converts to mph, 2 to m/s (36 km/h becomes 10), 3
                // to knots, and any other value keeps km/h.
                switch (DateFormats.getWindUnit()) {
                    case 1:
                        wind *= 0.621371192237;
                        aqi = WeatherFormatter.formatNumber(wind) + "mph";
                        break;
                    case 2:
                        wind *= 0.277777778;
                        aqi = WeatherFormatter.formatNumber(wind) + "ms";
                        break;
                    case 3:
                        wind *= 0.5399568;
                        aqi = WeatherFormatter.formatNumber(wind) + "kt";
                        break;
                    default:
                        aqi = WeatherFormatter.formatNumber(wind) + "kmh";
                        break;
                }
                break;
            }
            case 4: {
                double wind = Double.parseDouble(aqi);
                aqi = WeatherFormatter.formatPercent(wind);
                break;
            }
            case 5: {
                double wind = Double.parseDouble(aqi);
                aqi = WeatherFormatter.formatPercent(wind);
                break;
            }
            case 11: {
                double wind = Double.parseDouble(aqi);
                // The double is truncated before the modulo, so 370.6 becomes 370 and then 10°.
                aqi = (int) wind % 360 + "°";
                break;
            }
            case 9: {
                double tmp = Double.parseDouble(aqi);
                // Celsius is converted when the setting is Fahrenheit, so 20 becomes 68 before
                // rounding, and the suffix follows the same setting.
                if (!DateFormats.isCelsius()) tmp = tmp * 1.8f + 32;
                aqi = WeatherFormatter.formatTemperatureValue((int) Math.round(tmp)) +
                        (DateFormats.isCelsius() ? "CD" : "FD");
                break;
            }
            case 8: {
                double wind = Double.parseDouble(aqi);
                // Pressure is stored in millibars: unit 2 gives mmHg, 1 gives kPa (1013 becomes
                // 101.3), 3 gives inHg, and other values keep mb.
                switch (DateFormats.getPressureUnit()) {
                    case 2:
                        wind *= 0.750061682704;
                        aqi = WeatherFormatter.formatNumber(wind) + "mmHg";
                        break;
                    case 1:
                        wind *= 0.1;
                        aqi = WeatherFormatter.formatNumber(wind) + "kPa";
                        break;
                    case 3:
                        wind *= 0.029529987508;
                        aqi = WeatherFormatter.formatNumber(wind) + "inHg";
                        break;
                    default:
                        aqi = WeatherFormatter.formatNumber(wind) + "mb";
                        break;
                }
                break;
            }
            case 12: {
                double walk = Double.parseDouble(aqi);
                String unit;
                // Altitude is stored in meters; unit 1 converts to feet, so 100 becomes about
                // 328.08 before formatNumber.
                if (DateFormats.getAltitudeUnit() == 1) {
                    aqi = WeatherFormatter.formatNumber(walk * 3.28083989501);
                    unit = "ft";
                } else {
                    aqi = WeatherFormatter.formatNumber(walk);
                    unit = "m";
                }
                aqi += unit;
                break;
            }
            case 10: {
                double car = Double.parseDouble(aqi);
                StringBuilder sb_car = new StringBuilder();
                // The value is in hours. Below 0.5 it reads "<30min"; otherwise whole hours and
                // truncated leftover minutes are joined, so 1.75 gives "1h45min", 2.0 gives "2h"
                // and 0.5 gives "30min".
                if (car < 0.5) {
                    aqi = "<30min";
                } else {
                    int h = (int) car;
                    int m = (int) ((car - h) * 60);
                    if (h != 0) {
                        sb_car.append(h).append("h");
                    }
                    if (m != 0) {
                        sb_car.append(m).append("min");
                    }
                    aqi = sb_car.toString();
                }
                break;
            }
        }
        return aqi;
    }

    /**
     * Scans forward from position on the same line for the first digit, then parses the unbroken
     * run of digits found there; it returns -1 if a newline or the end of the array comes first.
     * Starting at the 'z' of "cpu MHz\t: 1804.000", it skips ahead to '1' and returns 1804,
     * stopping at the '.'.
     */
    public static int parseDigitsAt(int position, byte[] bArray) {
        while (position < bArray.length) {
            if (bArray[position] == '\n') {
                break;
            } else if (Character.isDigit(bArray[position])) {
                int end = position + 1;
                while (end < bArray.length && Character.isDigit(bArray[end])) {
                    end++;
                }
                String textString = new String(bArray, 0, position, end - position);
                return Integer.parseInt(textString);
            }
            position++;
        }
        return -1;
    }

    /**
     * Reads the first line of a sysfs CPU range file. Only the form "0-N" is accepted, giving N +
     * 1 cores, so "0-7" yields 8. Other forms such as "0" or "0-3,5", an empty file or an
     * IOException give -1.
     */
    public static int readCpuCountFile(String flnm) {
        int cpu = -1;
        InputStream is = null;
        try {
            is = new FileInputStream(flnm);
            BufferedReader buf = new BufferedReader(new InputStreamReader(is));
            String fileContents = buf.readLine();
            buf.close();
            if (fileContents != null && fileContents.matches("0-[\\d]+$")) {
                int cpuCount = Integer.valueOf(fileContents.substring(2)).intValue() + 1;
                cpu = cpuCount;
            }
        } catch (IOException ex) {
            cpu = -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return cpu;
    }

    public static int estimateDeviceTier(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Total RAM in MiB; the buckets below split at 2000, 3000, 4000 and 6000, so 3584 MiB
        // lands in bucket 2 and anything at or under 2000 is flagged as low memory.
        long ram = mi.totalMem / 1048576L;

        String cpuHarwrase = Build.HARDWARE;
        int[] mem = new int[]{2000, 3000, 4000, 6000, Integer.MAX_VALUE};
        int ping = 0;
        boolean isLowMem = false;
        for (int i = 0; i < 5; i++) {
            if (ram <= mem[i]) {
                ping = i;
                if (i == 0) {
                    isLowMem = true;
                }
                break;
            }

        }

        FileReader mr = null;
        try {
            mr = new FileReader("/proc/cpuinfo");
            BufferedReader brMem = new BufferedReader(mr);
            String temp = "";
            String dataTmp = "";
            // Only the final line survives this loop, so the Hardware check looks at the last line
            // of /proc/cpuinfo alone.
            while ((dataTmp = brMem.readLine()) != null) {
                temp = dataTmp;
            }
            if (temp.contains("Hardware")) {
                cpuHarwrase = temp.split(":\\s+", 2)[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mr != null) {
                try {
                    mr.close();
                } catch (IOException e) {
                }
            }
        }
        int pingC = -1;
        int maxFrequency = -1;
        try {
            int kMaxDoneCoreCount = -1;
            // Core count tries the possible range, then the present range, then counts the
            // directory entries the filter accepts. A SecurityException or a null listing leaves
            // it at -1, so the per-core loop below does not run.
            try {
                int cpu_count = readCpuCountFile("/sys/devices/system/cpu/possible");
                if (cpu_count == -1) {
                    cpu_count = readCpuCountFile("/sys/devices/system/cpu/present");
                }

                if (cpu_count == -1) {
                    File dir = new File("/sys/devices/system/cpu/");
                    File[] cpus = dir.listFiles(lock);
                    cpu_count = cpus.length;
                }
                kMaxDoneCoreCount = cpu_count;
            } catch (SecurityException e) {
            } catch (NullPointerException e) {
            }
            for (int i = 0; i < kMaxDoneCoreCount; ++i) {
                String PROCESSOR_DIR = "/sys/devices/system/cpu/cpu";
                String RELATIVE_MAX_FREQ_FLE = "/cpufreq/cpuinfo_max_freq";
                String filename = PROCESSOR_DIR + i + RELATIVE_MAX_FREQ_FLE;
                File cpuInfoMaxFreqFile = new File(filename);

                // Each readable cpuinfo_max_freq holds a value in kHz; the leading digits of up to
                // 128 bytes are parsed, and the highest value across cores is kept.
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    final int maxStrLen = 128;
                    byte[] buffer = new byte[maxStrLen];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        int pos = 0;
                        while (Character.isDigit(buffer[pos]) && pos < maxStrLen) {
                            pos++;
                        }

                        String strValue = new String(buffer, 0, pos);
                        int freq = Integer.parseInt(strValue);

                        if (freq > maxFrequency) {
                            maxFrequency = freq;
                        }
                    } catch (NumberFormatException e) {
                        // Fall through and keep trying to find more
                    } finally {
                        stream.close();
                    }
                }
            }
            // Fallback when no core reported a frequency: search the first 1024 bytes of
            // /proc/cpuinfo for a line starting with "cpu MHz", take the first number after it,
            // and scale it by 1000 to kHz.
            if (maxFrequency == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    int mhz = -1;
                    final String MAX_FREQ_LOCATOR = "cpu MHz";
                    byte[] buffer = new byte[1024];
                    try {
                        int freqBound = stream.read(buffer);
                        search:
                        for (int pos = 0; pos < freqBound; pos++) {
                            char lastChar = (char) buffer[pos];
                            if (lastChar == '\n' || pos == 0) {
                                if (lastChar == '\n') pos++;
                                for (int i = pos; i < freqBound; i++) {
                                    int j = i - pos;
                                    // Find a line starting with the frequency key
                                    if (buffer[i] != MAX_FREQ_LOCATOR.charAt(j)) break;

                                    // Once found, parse the first number on that line
                                    if (j == MAX_FREQ_LOCATOR.length() - 1) {
                                        mhz = parseDigitsAt(i, buffer);
                                        break search;
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                    } catch (NumberFormatException e) {
                    }
                    // If the key was not found, mhz stays -1, giving -1000, which does not beat
                    // the -1 already held.
                    int freq = 1000 * mhz;

                    if (freq > maxFrequency) {
                        maxFrequency = freq;
                    }
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            maxFrequency = -1;
        }
        // Converts kHz to MHz, and -1 becomes 0 under integer division, so it ranks as a low CPU.
        // For example, 2841600 kHz gives 2841 MHz, which is above 2500, so cpuping stays 3.
        pingC = maxFrequency / 1000;
        boolean isLowCpu = false;

        int[] cpupingRef = new int[]{1600, 2000, 2500};
        int cpuping = 3;
        for (int i = 0; i < 3; i++) {
            if (pingC <= cpupingRef[i]) {
                cpuping = i;
                if (cpuping == 0) {
                    isLowCpu = true;
                }
                break;
            }
        }
        // Low memory, a CPU at or under 1600 MHz, or RAM at or under 3000 MiB gives tier 0. RAM up
        // to 4000 MiB needs more than 1600 MHz for tier 1. Above 4000 MiB, more than 2000 MHz
        // gives tier 2 and 1601 to 2000 MHz gives tier 1, so 8192 MiB with 2841 MHz returns 2.
        if (isLowMem || isLowCpu || ping == 0 || ping == 1) {
            return 0;
        } else if (ping == 2 && cpuping >= 1) {
            return 1;
        } else if (ping <= 2) {
            return -1;
        } else if (cpuping > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Returns the stored value as a raw double with no unit conversion for the listed types, and 0
     * for null or any other type such as 7; a non-numeric value throws NumberFormatException.
     */
    public static double parseNumericValue(DetailItem data) {
        if (data == null) {
            return 0;
        }
        int type = data.type;
        String value = data.value;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                return Double.parseDouble(value);
            }

        }
        return 0;
    }
}
