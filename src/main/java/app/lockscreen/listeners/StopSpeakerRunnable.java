/*
 * When run, puts the translated-speaker icon back on the given image view and writes 8 into the
 * lock-screen activity's speakerState field. Together with StartSpeakerRunnable, which sets the
 * stop icon, it switches the button's icon back and forth.
 */
package app.lockscreen.listeners;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;

public final class StopSpeakerRunnable implements java.lang.Runnable {
  private final ImageView imageView;
  
  private final LockScreenActivity activity;
  
  public StopSpeakerRunnable(ImageView imageView, LockScreenActivity activity) {
    this.imageView = imageView;
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    imageView.setImageResource(R.drawable.ic_speaker_translated);
    activity.speakerState = 8;
  }
}
