/*
 * Routes process lifecycle events to AppOpenManager by direct calls instead of reflection. Only a
 * non-onAny ON_START event calls onStart. When a MethodCallsLogger is supplied,
 * approveCall("onStart", 1) must approve first, which lets the logger refuse a second call for the
 * same event.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
