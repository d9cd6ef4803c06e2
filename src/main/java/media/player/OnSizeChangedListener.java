/*
 * Single callback reporting a new width and height as ints.
 */
package media.player;

public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}
