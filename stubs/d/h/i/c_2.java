package d.h.i;

import androidx.core.util.Pools;

/** Stands in for androidx.core.util.Pools.Pool (obfuscated d.h.i.c_2): b() is acquire(), a(t) is release(t). */
public interface c_2<T> extends Pools.Pool<T> {
    T b();

    boolean a(T instance);

    @Override
    default T acquire() {
        return b();
    }

    @Override
    default boolean release(T instance) {
        return a(instance);
    }
}
