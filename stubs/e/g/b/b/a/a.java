// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): AdError.
package e.g.b.b.a;

import com.google.android.gms.ads.AdError;

public class a extends AdError {
    public a(AdError error) {
        super(error.getCode(), error.getMessage());
    }
}
