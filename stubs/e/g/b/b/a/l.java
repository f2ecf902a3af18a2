// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): LoadAdError; b is its message.
package e.g.b.b.a;

import com.google.android.gms.ads.LoadAdError;

public class l extends a {
    public final String b;

    public l(LoadAdError error) {
        super(error);
        b = error.getMessage();
    }
}
