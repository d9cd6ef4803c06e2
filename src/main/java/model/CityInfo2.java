package model;

/** A city as found by a search, a top-city list or a coordinate lookup, before it is saved. */
public class CityInfo2 {
    public String key = "";
    public String name = "";
    public String fallbackName = "";
    public String country = "";
    public String countryCode = "";
    public String province = "";
    public String district = "";
    public String region = "";
    public String adminArea = "";
    public String postalCode = "";
    public String timeZoneId = "";
    public int population;
    public int elevation;
    public double latitude;
    public double longitude;
}
