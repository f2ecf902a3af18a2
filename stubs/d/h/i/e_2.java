package d.h.i;

import androidx.core.util.Pools;

/** Stands in for androidx.core.util.Pools.SynchronizedPool (obfuscated d.h.i.e_2). */
public class e_2<T> extends Pools.SynchronizedPool<T> implements c_2<T> {
    public e_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T b() {
        return super.acquire();
    }

    @Override
    public boolean a(T instance) {
        return super.release(instance);
    }
}
