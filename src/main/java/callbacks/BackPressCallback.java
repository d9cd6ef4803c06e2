package callbacks;

import app.weather.scene.PageBackCallback;

/** The JMA report page's name for PageBackCallback (kind 3). */
public class BackPressCallback extends PageBackCallback {
    public BackPressCallback(Object target, int kind) {
        super(target, kind);
    }
}
