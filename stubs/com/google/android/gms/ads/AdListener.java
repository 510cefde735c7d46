// Stand-in for Google's ads: never called, since no ad is served.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
