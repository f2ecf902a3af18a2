// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): InterstitialAd: a(...) loads, b(callback) sets the full-screen callback, d(activity) shows.
package e.g.b.b.a.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import e.g.b.b.a.e_2;
import e.g.b.b.a.k;

public class a {
    public final InterstitialAd ad;

    public a(InterstitialAd ad) {
        this.ad = ad;
    }

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        InterstitialAd.load(context, adUnitId, request, loadCallback);
    }

    public void b(k callback) {
        ad.setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        ad.show(activity);
    }
}
