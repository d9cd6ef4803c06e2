// STAND-IN for Firebase Crashlytics, which can't be had here. Nothing is collected or sent.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    /** The core's background start task: nothing to do on this device, so no result. */
    public static Object b(CrashlyticsCore core) {
        return null;
    }
}
