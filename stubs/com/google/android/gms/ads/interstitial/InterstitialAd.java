// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;

/** A placeholder interstitial: a full-screen dialog with a "Close ad" button. */
public class InterstitialAd {
    private final Context context;
    private FullScreenContentCallback callback;

    InterstitialAd(Context context) {
        this.context = context;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(context)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Context host = activity != null ? activity : context;
        FullScreenPlaceholder.show(host instanceof Activity ? (Activity) host : null, "Placeholder ad", callback);
    }
}
