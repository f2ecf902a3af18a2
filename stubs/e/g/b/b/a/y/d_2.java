// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): NativeAdView.
package e.g.b.b.a.y;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;

public class d_2 extends NativeAdView {
    public d_2(Context context) {
        super(context);
    }

    public void setNativeAd(b_2 nativeAd) {
        super.setNativeAd(nativeAd.ad);
    }
}
