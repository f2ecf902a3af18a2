// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): AdRequest, and a its Builder.
package e.g.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
