// STAND-IN for Google Mobile Ads (AdMob): the error passed to load callbacks; this stand-in's only
// answer is that no ad came (no ad is ever served).
package com.google.android.gms.ads;

public final class LoadAdError {
}
