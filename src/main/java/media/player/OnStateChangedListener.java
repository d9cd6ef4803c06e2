/*
 * Single callback reporting the current playWhenReady flag.
 */
package media.player;

public interface OnStateChangedListener {
    void onStateChanged(boolean playWhenReady);
}
