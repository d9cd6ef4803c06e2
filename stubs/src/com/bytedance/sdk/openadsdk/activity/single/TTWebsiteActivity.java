// STAND-IN for the Pangle ad SDK's web page activity, which can't be had here. It is never started
// (no ad is served); its close-button handler just closes it.
package com.bytedance.sdk.openadsdk.activity.single;

import android.app.Activity;
import android.view.View;

public class TTWebsiteActivity extends Activity {
    public static void b(TTWebsiteActivity activity, View view) {
        activity.finish();
    }
}
