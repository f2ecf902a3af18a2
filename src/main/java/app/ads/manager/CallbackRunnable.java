/*
 * Runs a Kotlin no-argument function when executed, and does nothing if the function is null.
 */
package app.ads.manager;

public final class CallbackRunnable implements Runnable{


    public final kotlin.jvm.functions.Function0 callback;

    public CallbackRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        if (callback != null) {
            callback.invoke();
        }

    }
}
