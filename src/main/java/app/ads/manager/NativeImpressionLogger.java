package app.ads.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.g.b.b.a.y.b_2;
import e.g.b.b.a.y.d_2;

import timber.log.Timber;

public final class NativeImpressionLogger implements Runnable{

    public final FrameLayout adContainer;
    public final d_2 adView;
    public final b_2 nativeAd;
    public final Context context;


    public NativeImpressionLogger(FrameLayout adContainer, b_2 nativeAd, d_2 adView, Context context) {
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void run() {

        // Clears the container first, so only the newly bound ad view stays in it.
        adContainer.removeAllViews();
        d_2 adLayout = adView;
        b_2 ad = nativeAd;
        d_2 layoutView = adLayout;

        // Assets are bound before the view is attached and made visible.
        NativeAdUtils.bindNativeAd(ad, layoutView);

        adContainer.addView(layoutView);

        adContainer.setVisibility(View.VISIBLE);


        // Analytics errors are only logged, so they never undo the display that has already
        // happened. The event is sent with an empty bundle.
        try {
            Timber.d("Send Firebase event called");
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(context).logEvent("ad_impr_native_AM", bundle);
        } catch (Throwable e) {
            Timber.d("on Event log " + e);
        }

    }
}
