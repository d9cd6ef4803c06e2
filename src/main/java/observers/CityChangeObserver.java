package observers;

/** Told when data-kind flags of a CityWeather are set (added true) or cleared. */
public interface CityChangeObserver {
    void onChanged(int flags, boolean added);
}
