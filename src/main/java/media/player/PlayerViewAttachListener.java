/*
 * Single callback taking a VideoPlayerView holder and the View passed with it.
 */
package media.player;

import android.view.View;

public interface PlayerViewAttachListener {
    void onViewAttached(VideoPlayerView holder, View videoPlayerView);
}
