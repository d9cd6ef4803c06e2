// STAND-IN for the Pangle ad SDK's broadcast receiver, which can't be had here. It ignores everything.
package com.bytedance.sdk.openadsdk.oem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IPBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
