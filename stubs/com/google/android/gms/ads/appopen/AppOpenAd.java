// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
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
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in"));
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(40, 40, 40));
        TextView label = new TextView(activity);
        label.setText("Placeholder app-open ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        Button close = new Button(activity);
        close.setText("Close ad");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(label);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
