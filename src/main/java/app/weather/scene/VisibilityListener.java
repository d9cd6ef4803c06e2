package app.weather.scene;

/** Told whether a page's detail view is the one showing. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
