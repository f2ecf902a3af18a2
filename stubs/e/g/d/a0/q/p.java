// Obfuscated name of Remote Config's value: the string and its source (0 static, 1 default, 2 remote).
package e.g.d.a0.q;

public class p {
    public final String a;
    public final int b;

    public p(String value, int source) {
        a = value;
        b = source;
    }
}
