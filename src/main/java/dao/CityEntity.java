/*
 * Maps a saved city to and from one table row. The constructor copies a CityInfo field by field
 * and keeps its time zone as an id string. toCity rebuilds a CityInfo and replaces missing values,
 * so readers of the row need no null checks.
 */
package dao;

import model.CityInfo;

import java.util.TimeZone;

/** One row of the `locations` table: a saved city. */
public final class CityEntity {
    public int id;
    public String name;
    public String locationKey;
    public String folderName;
    public String country;
    public String countryCode;
    public String region;
    public String district;
    public String province;
    public double latitude;
    public double longitude;
    public String timeZoneId;
    public boolean current;
    public int position;

    public CityEntity() {
    }

    /**
     * city.timeZone must not be null; getID is called on it.
     */
    public CityEntity(CityInfo city) {
        id = city.id;
        name = city.name;
        locationKey = city.locationKey;
        folderName = city.folderName;
        country = city.country;
        countryCode = city.countryCode;
        region = city.region;
        district = city.district;
        province = city.province;
        latitude = city.latitude;
        longitude = city.longitude;
        timeZoneId = city.timeZone.getID();
        current = city.current;
        position = city.position;
    }

    public CityInfo toCity() {
        CityInfo city = new CityInfo();
        city.id = id;
        city.name = name == null ? "" : name;
        city.locationKey = locationKey == null ? "" : locationKey;
        // A row without a folder gets one from its id: id 7 gives "city_7".
        city.folderName = folderName == null ? "city_" + id : folderName;
        city.country = country == null ? "" : country;
        city.countryCode = countryCode == null ? "" : countryCode;
        city.region = region == null ? "" : region;
        city.district = district == null ? "" : district;
        city.province = province == null ? "" : province;
        city.latitude = latitude;
        city.longitude = longitude;
        // A missing id gives the device zone; an id Java does not know gives GMT.
        city.timeZone = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        city.current = current;
        city.position = position;
        return city;
    }
}
