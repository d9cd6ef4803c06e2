/*
 * Carries one integer index, fixed when the object is constructed.
 */
package app.weather.adapter;

public final class PositionHolder {
    public final int index;

    public PositionHolder(int index) {
        this.index = index;
    }
}
