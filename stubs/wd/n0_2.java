package wd;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stands in for kotlinx.coroutines.Dispatchers (obfuscated wd.n0_2): b is Dispatchers.IO. */
public final class n0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private n0_2() {
    }
}
