// STAND-IN for the Pangle ad SDK's network switches, which can't be had here: every switch is off.
package com.bytedance.sdk.component.network;

public final class SdkSwitches {
    private SdkSwitches() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
