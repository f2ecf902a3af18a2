// Obfuscated name in the Google Mobile Ads stand-in (com.google.android.gms.ads in stubs/): AdSize.
package e.g.b.b.a;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
}
