// Obfuscated name of FirebaseRemoteConfig (see com.google.firebase.remoteconfig, a stand-in):
// a() is getInstance(), h its parameter handler.
package e.g.d.a0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import e.g.d.a0.q.m;

public class j_2 {
    public final m h;

    j_2(FirebaseRemoteConfig config) {
        h = new m(config.activated, config.defaults);
    }

    public static j_2 a() {
        return new j_2(FirebaseRemoteConfig.getInstance());
    }
}
