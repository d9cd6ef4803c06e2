// STAND-IN for Google Mobile Ads (AdMob): the banner sizes the code asks for (320x50 and 300x250 dp).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
