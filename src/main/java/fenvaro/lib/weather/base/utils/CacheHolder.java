/*
 * Wraps a single final CacheStore built with the argument 24.
 */
package fenvaro.lib.weather.base.utils;

import storage.CacheStore;

public final class CacheHolder {
    public final CacheStore cache = new CacheStore(24);
}
