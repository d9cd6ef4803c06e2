// STAND-IN for Google Mobile Ads (AdMob), which can't be had here: an ad request, kept only.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
