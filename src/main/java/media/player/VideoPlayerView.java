/*
 * A PlayerComponent that exposes its video View and handles surface attachment, muting, the cover
 * image and showing or hiding controls.
 */
package media.player;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import media.base.PlayerComponent;

public interface VideoPlayerView extends PlayerComponent {

    View getVideoView();

    void attachSurface(Object holder, WeakReference mSeekWimpy, boolean b);

    void setMuted(boolean b);

    void setCoverImage(Drawable drawable);

    void showControls();

    void hideControls();

}
