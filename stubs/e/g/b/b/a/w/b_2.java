// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): InterstitialAdLoadCallback: a(error) failed, b(ad) loaded.
package e.g.b.b.a.w;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import e.g.b.b.a.l;

public abstract class b_2 extends InterstitialAdLoadCallback {
    public abstract void a(l error);

    public abstract void b(Object ad);

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        b(new a(interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a(new l(error));
    }
}
