// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
// It loads a plain placeholder ad at once so that the app's ad paths run.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setIconView(View view) { iconView = view; }

    public View getIconView() { return iconView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setMediaView(MediaView view) { mediaView = view; }

    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
