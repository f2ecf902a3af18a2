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

    // Runs inline when already off the main thread, unless paramBoolean forces the pool
    public static void toggleExecutor(Runnable paramRunnable, boolean paramBoolean)
    {
        if (!paramBoolean && Looper.myLooper() != Looper.getMainLooper())
        {
            paramRunnable.run();
            return;
        }
        if (cachedExecutorService == null) {
            cachedExecutorService = Executors.newCachedThreadPool();
        }
        cachedExecutorService.execute(paramRunnable);
    }

    public static void startExecuting(Runnable paramRunnable)
    {
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            paramRunnable.run();
            return;
        }
        if (executorService == null) {
            // A single thread runs main-thread submissions one at a time, in submission order.
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(paramRunnable);
    }

    /**
     * Same as toggleExecutor with false: inline off the main thread, else the cached pool.
     */
    public static void stopExecutor(Runnable paramRunnable)
    {
        toggleExecutor(paramRunnable, false);
    }
}
