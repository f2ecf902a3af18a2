/*
 * When run, switches the given image view's drawable to the stop icon; it holds no other state and
 * may be run repeatedly.
 */
package app.lockscreen.listeners;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public final class StartSpeakerRunnable implements java.lang.Runnable {
  private final ImageView imageView;
  
  public StartSpeakerRunnable(ImageView imageView) {
    this.imageView = imageView;
  }
  
  @Override
  public final void run() {
    imageView.setImageResource(R.drawable.ic_stop);
  }
}
