// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): FullScreenContentCallback: a() dismissed, b(error) failed to show, c() shown.
package e.g.b.b.a;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class k extends FullScreenContentCallback {
    public abstract void a();

    public abstract void b(a adError);

    public abstract void c();

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        b(new a(adError));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }
}
