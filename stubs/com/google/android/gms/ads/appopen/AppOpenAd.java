// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.LoadAdError;

/** A placeholder app-open ad: a full-screen dialog with a "Close ad" button. */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenPlaceholder.show(activity, "Placeholder app-open ad", callback);
    }
}
