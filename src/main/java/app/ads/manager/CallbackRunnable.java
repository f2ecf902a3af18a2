package app.ads.manager;

public final class CallbackRunnable implements Runnable{


    public final g.m.a.a callback;

    public CallbackRunnable(g.m.a.a callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // With a null callback this run does nothing.
        if (callback != null) {
            callback.a();
        }

    }
}
