/*
 * Callbacks for play, pause, stop and reset, plus position and duration progress.
 */
package media.player;

public interface OnPlaybackEventListener {

    void onPlay();

    void onPause();

    void onStop();

    void onReset();

    void onProgress(long position, long duration);
}
