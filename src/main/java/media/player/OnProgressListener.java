/*
 * Callbacks for playback start, seeks, position changes and buffering progress.
 */
package media.player;

public interface OnProgressListener {

    void onStart();

    void onSeek(long startFrom, int duration);

    void onPositionChanged(long position, long duration);

    void onBufferUpdate(long buffered, int total);

}
