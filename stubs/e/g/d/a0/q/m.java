// Obfuscated name of Remote Config's parameter handler, over the stand-in's two value maps:
// e_4 the activated values, f the defaults; a and b the patterns of true and false.
package e.g.d.a0.q;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class m {
    public static final Pattern a = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern b = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final Map<String, String> e_4;
    public final Map<String, String> f;

    public m(Map<String, String> activated, Map<String, String> defaults) {
        e_4 = activated;
        f = defaults;
    }

    public static Set<String> d(Map<String, String> values) {
        return values.keySet();
    }

    public static String f(Map<String, String> values, String key) {
        return values.get(key);
    }

    public static Map<String, String> b(Map<String, String> values) {
        return values;
    }

    /** Logs a key that has no value of the asked type. */
    public static void g(String key, String type) {
        android.util.Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Tells the listeners of an activated value: there are none here. */
    public void a(String key, Map<String, String> values) {
    }
}
