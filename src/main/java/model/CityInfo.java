package model;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * A saved city. id is the app's own id (positive), locationKey the provider's city key (may be
 * empty), current marks the city found by locating the device.
 */
public class CityInfo {
    public int id;
    public String name = "";
    public String locationKey = "";
    public String folderName = "";
    public String country = "";
    public String countryCode = "";
    public String region = "";
    public String district = "";
    public String province = "";
    public double latitude;
    public double longitude;
    public TimeZone timeZone = TimeZone.getDefault();
    public boolean current;
    public int position;
    public final ArrayList<CityInfo2> items = new ArrayList<CityInfo2>();

    public CityInfo() {
    }

    public CityInfo(int id, CityInfo2 found, boolean current) {
        this.id = id;
        this.folderName = "city_" + id;
        this.current = current;
        this.name = found.name;
        this.locationKey = found.key == null ? "" : found.key;
        this.country = found.country;
        this.countryCode = found.countryCode;
        this.region = found.region;
        this.district = found.district;
        this.province = found.province;
        this.latitude = found.latitude;
        this.longitude = found.longitude;
        if (found.timeZoneId != null && !found.timeZoneId.isEmpty()) {
            this.timeZone = TimeZone.getTimeZone(found.timeZoneId);
        }
        this.items.add(found);
    }

    /** The place names known for this city (several for a located city). */
    public ArrayList<CityInfo2> getItems() {
        return items;
    }
}
