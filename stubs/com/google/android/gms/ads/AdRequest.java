// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
