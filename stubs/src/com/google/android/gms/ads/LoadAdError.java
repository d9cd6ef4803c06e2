// STAND-IN for Google Mobile Ads (AdMob): the error passed to load callbacks.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The only answer of this stand-in: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (stand-in: no ad is ever served)");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return "com.google.android.gms.ads";
    }

    @Override
    public String toString() {
        return "LoadAdError{" + code + ", " + message + "}";
    }
}
