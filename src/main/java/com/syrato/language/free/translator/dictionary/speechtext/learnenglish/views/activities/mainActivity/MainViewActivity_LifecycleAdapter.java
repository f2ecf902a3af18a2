/*
 * Routes lifecycle events from a LifecycleOwner to MainViewActivity. ON_STOP calls
 * onAppBackgrounded, ON_START calls onAppForegrounded, and every other event is ignored.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.mainActivity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainViewActivity_LifecycleAdapter implements GeneratedAdapter {

    final MainViewActivity receiver;

    MainViewActivity_LifecycleAdapter(MainViewActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The activity has no handler for the any-event pass, so that pass returns at once and
        // only the pass for the specific event dispatches.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Without a logger the call always runs. With a logger, approveCall decides, so a
            // repeated request to call the same method can be turned down.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                receiver.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                receiver.onAppForegrounded();
            }
            return;
        }
    }
}
