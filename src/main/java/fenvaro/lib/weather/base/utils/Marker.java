/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package fenvaro.lib.weather.base.utils;

public interface Marker {}
