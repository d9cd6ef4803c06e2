// STAND-IN for Google's User Messaging Platform (com.google.android.ump), which can't be had here.
// The device has nothing to ask: every update succeeds with NOT_REQUIRED and no form is ever shown.
// As with the real SDK, the status is kept across launches (UNKNOWN until the first update).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new NothingToAsk(context.getApplicationContext()
                    .getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE));
        }
        return information;
    }

    /** No form is required: the listener is told at once (on the main thread) with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class NothingToAsk implements ConsentInformation {
        private final SharedPreferences prefs;
        private int status;

        NothingToAsk(SharedPreferences prefs) {
            this.prefs = prefs;
            this.status = prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            status = ConsentStatus.NOT_REQUIRED;
            prefs.edit().putInt("status", status).apply();
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            // Once the update has run there is nothing to ask, so ads may be requested (none come).
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
            prefs.edit().remove("status").apply();
        }
    }
}
