// STAND-IN for Google's User Messaging Platform (com.google.android.ump): the form listener type.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
