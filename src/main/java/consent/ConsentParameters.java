package consent;

import android.app.Application;

import com.google.android.ump.ConsentRequestParameters;

/**
 * Builds the consent request of the launch screen. The app is not directed at children, so users
 * are not tagged as under the age of consent.
 */
public final class ConsentParameters {
    private ConsentParameters() {
    }

    public static ConsentRequestParameters create(Application application) {
        return new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
    }
}
