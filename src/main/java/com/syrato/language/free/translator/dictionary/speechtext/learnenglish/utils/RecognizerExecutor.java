package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work submitted from the main thread goes to a pool; work from any other thread runs inline on
 * the caller.
 */
public class RecognizerExecutor
{
    private static ExecutorService cachedExecutorService;
    private static ExecutorService executorService;

    // Runs inline when already off the main thread, unless forcePool is set
    public static void execute(Runnable runnable, boolean forcePool)
    {
        if (!forcePool && Looper.myLooper() != Looper.getMainLooper())
        {
            runnable.run();
            return;
        }
        if (cachedExecutorService == null) {
            cachedExecutorService = Executors.newCachedThreadPool();
        }
        cachedExecutorService.execute(runnable);
    }

    public static void executeInOrder(Runnable runnable)
    {
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            runnable.run();
            return;
        }
        if (executorService == null) {
            // A single thread runs main-thread submissions one at a time, in submission order.
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(runnable);
    }

    /**
     * Same as execute(runnable, false): inline off the main thread, else the cached pool.
     */
    public static void execute(Runnable runnable)
    {
        execute(runnable, false);
    }
}
