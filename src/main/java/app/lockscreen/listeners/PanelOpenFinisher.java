/*
 * Closes the lock-screen activity as soon as the sliding panel reports that it has been opened, so
 * opening the panel dismisses the lock screen.
 */
package app.lockscreen.listeners;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.SlidingPanel;

public final class PanelOpenFinisher implements SlidingPanel.OnPanelOpenListener {
  private final LockScreenActivity activity;
  
  public PanelOpenFinisher(LockScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onPanelOpened() {
    activity.finish();
  }
}
