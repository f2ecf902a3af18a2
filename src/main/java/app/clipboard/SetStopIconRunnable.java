/*
 * Swaps an image view's picture for the stop icon. Unlike ResetSpeakerRunnable, it leaves
 * speakerState untouched.
 */
package app.clipboard;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public final class SetStopIconRunnable implements Runnable {
    public final ImageView icon;

    public SetStopIconRunnable(ImageView imageView) {
        this.icon = imageView;
    }

    @Override
    public final void run() {
        this.icon.setImageResource(R.drawable.ic_stop_gray);
    }
}
