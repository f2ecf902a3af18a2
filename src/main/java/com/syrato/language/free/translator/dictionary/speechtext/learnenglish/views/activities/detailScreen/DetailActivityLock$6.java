/*
 * Sets up the activity's mTts engine once it reports its init status: on success it fixes rate and
 * pitch, attaches the utterance listener that drives the speaker icons and selects US English,
 * while a failed init or an unusable language is only logged and nothing else changes.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

class DetailActivityLock$6 implements TextToSpeech.OnInitListener {
    final DetailActivityLock this$0;

    DetailActivityLock$6(DetailActivityLock this$0) {
        this.this$0 = this$0;
    }

    public void onInit(int status) {
        // A speech rate of 0.7 is slower than the normal 1.0.
        if (status == TextToSpeech.SUCCESS) {
            int result;
            this.this$0.mTts.setSpeechRate(0.7f);
            // A pitch of 1.0 keeps the normal voice pitch.
            this.this$0.mTts.setPitch(1.0f);
            this.this$0.mTts.setOnUtteranceProgressListener(new DetailActivityLock$6$1(this));
            result = this.this$0.mTts.setLanguage(new Locale("en", "US"));
            // Both are only logged.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
