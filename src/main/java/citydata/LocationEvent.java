package citydata;

/**
 * A change of the saved-city list posted to LocationRepository.progressState: -1 loading,
 * 1 loaded, 2 a city added, 4 a city removed, 5 reordered. Observers compare events by identity.
 */
public final class LocationEvent {
    public final int cityId;

    public LocationEvent(int cityId) {
        this.cityId = cityId;
    }
}
