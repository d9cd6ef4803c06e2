/*
 * Player contract: source setup by URL or media source, then prepare, start, pause, stop, reset
 * and seek, plus queries for position, duration, buffering, video width, looping, release state
 * and track info; progress goes to the listener given to setListener.
 */
package media.player;

import android.graphics.SurfaceTexture;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

import media.info.TrackInfo;

public interface VideoPlayer {

    void setListener(OnProgressListener mProgressListener);

    void setSourceUrl(boolean isLive, String playUrl);

    void prepare();

    void reset();

    void start();

    void stop();

    void pauseImmediately();

    long getCurrentPosition();

    int getBufferPercent();

    boolean isPlaying();

    void setSurfaceTexture(SurfaceTexture surface);

    long getDuration();

    int getVideoWidth();

    long getBufferedPosition();

    void seekTo(long timeUs);

    boolean setMediaSource(yo mediaSource);

    boolean isReleased();

    VideoPlayerView getController();

    boolean isLooping();

    boolean setVolume(float volume);

    TrackInfo getTrackInfo();
}
