// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): AdListener: c() closed, d(error) failed to load.
package e.g.b.b.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 extends AdListener {
    public void c() {
    }

    public void d(l error) {
    }

    @Override
    public void onAdClosed() {
        c();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        d(new l(error));
    }
}
