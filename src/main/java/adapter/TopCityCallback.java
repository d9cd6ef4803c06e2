package adapter;

/**
 * Receives a TopCityLoader result on the main thread (mode 1: the popular-city table, mode 0: the
 * region tree or null).
 */
public interface TopCityCallback {
    void onLoaded(Object result);
}
