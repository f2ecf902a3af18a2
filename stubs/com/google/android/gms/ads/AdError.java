// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
