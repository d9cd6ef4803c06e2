// STAND-IN for Firebase Installations, which can't be had here. No installation is registered.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** The registration task: nothing to register on this device, so no result. */
    public static Object a(FirebaseInstallations installations) {
        return null;
    }
}
