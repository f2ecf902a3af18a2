/*
 * Clears the speaking flag on the today-word item at the activity's speakingPosition, refreshes
 * the adapter and marks the activity as no longer speaking. It throws if the adapter is unset or
 * if the position lies outside the adapter's items.
 */
package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.ui.main.adapters.TodayWordAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetSpeakingRunnable implements java.lang.Runnable {
  private final MainActivity activity;
  
  public ResetSpeakingRunnable(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    TodayWordAdapter adapter = activity.todayWordAdapter;
    Intrinsics.checkNotNull(adapter);
    adapter.items.get(activity.speakingPosition).setSpeaking(false);
    adapter.notifyDataSetChanged();
    activity.isSpeaking = false;
  }
}
