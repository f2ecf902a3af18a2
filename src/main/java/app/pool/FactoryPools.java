package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    /**
     * Builds a FactoryPool over a new Pools.SynchronizedPool sized by maxPoolSize. The no-op resetter leaves
     * returned objects unchanged.
     */
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, Factory<T> factory) {
        // This unchecked cast is sound because the no-op resetter never touches its argument.
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter) noOpResetter);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
         public final Factory<T> factory;
         public final Resetter<T> resetter;
         public final Pools.Pool<T> pool;

        public FactoryPool( Pools.Pool<T> pool,  Factory<T> factory,
                     Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The factory runs only when the pool returns null, so a result is null only if the
            // factory returns null.
            T result = pool.acquire();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clears the released flag on every handout. The cast throws ClassCastException if
            // getPoolState returns anything other than a DefaultHolder.
            if (result instanceof Poolable) {
                ((PoolStateHolder.DefaultHolder) ((Poolable) result).getPoolState()).released=false;
            }
            return result;
        }

        @Override
        public boolean release( T instance) {
            // The released flag is set before the reset and before the object goes back to the
            // pool. The caller gets the pool's own result.
            if (instance instanceof Poolable) {
                ((PoolStateHolder.DefaultHolder) ((Poolable) instance).getPoolState()).released=true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset( Object object) {
            // Do nothing.
        }
    };

    /** Allows using a factory to create instances of the objects managed by a pool. */
    public interface Factory<T> {
         T newInstance();
    }

    /** Allows resetting the state of objects to make them reusable. */
    public interface Resetter<T> {
        void reset( T object);
    }

    public interface Poolable {
         PoolStateHolder getPoolState();
    }
}
