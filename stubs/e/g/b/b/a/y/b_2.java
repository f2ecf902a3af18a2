// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): NativeAd: a() advertiser, b() body, c() call to action, d() headline, e() icon;
// c_2 is its OnNativeAdLoadedListener.
package e.g.b.b.a.y;

import com.google.android.gms.ads.nativead.NativeAd;

public class b_2 {
    public final NativeAd ad;

    public b_2(NativeAd ad) {
        this.ad = ad;
    }

    public String a() {
        return ad.getAdvertiser();
    }

    public String b() {
        return ad.getBody();
    }

    public String c() {
        return ad.getCallToAction();
    }

    public String d() {
        return ad.getHeadline();
    }

    public NativeAd.Image e() {
        return ad.getIcon();
    }

    public interface c_2 extends NativeAd.OnNativeAdLoadedListener {
    }
}
