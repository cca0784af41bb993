// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: an ad
// request, built and handed to loadAd. Only the members that the app calls.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
