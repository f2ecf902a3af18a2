/*
 * Follows the progress of text-to-speech utterances and turns start and end into speaker icon
 * changes, posting DetailActivityLock$6$1$2 at the start and DetailActivityLock$6$1$1 at the end
 * through runOnUiThread, since these callbacks may arrive off the main thread.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

class DetailActivityLock$6$1 extends UtteranceProgressListener {
    final DetailActivityLock$6 this$1;

    DetailActivityLock$6$1(DetailActivityLock$6 this$1) {
        this.this$1 = this$1;
    }

    public void onStart(String utteranceId) {
        this.this$1.this$0.runOnUiThread(new DetailActivityLock$6$1$2(this));
    }

    public void onDone(String utteranceId) {
        Log.d("DetailActivity", "TTS finished");
        this.this$1.this$0.runOnUiThread(new DetailActivityLock$6$1$1(this));
    }

    public void onError(String utteranceId) {
    }
}
