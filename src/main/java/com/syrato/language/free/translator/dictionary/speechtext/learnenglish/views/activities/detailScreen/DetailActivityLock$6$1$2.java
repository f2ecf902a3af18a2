/*
 * Runs on the main thread when speech starts and marks the spoken row with the blue speaker icon
 * chosen from getClickType: SECOND_SENTENCE highlights ivSpeakerSecond, SECOND_DEF highlights
 * ivSpeakerSecondDef, other types change nothing, and DetailActivityLock$6$1$1 undoes it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

class DetailActivityLock$6$1$2 implements Runnable {
    final DetailActivityLock$6$1 this$2;

    DetailActivityLock$6$1$2(DetailActivityLock$6$1 this$2) {
        this.this$2 = this$2;
    }

    public void run() {
        switch (this.this$2.this$1.this$0.getClickType()) {
            case SECOND_SENTENCE:
                this.this$2.this$1.this$0.ivSpeakerSecond.setImageResource(R.drawable.ic_speaker_blue);
                return;
            case SECOND_DEF:
                this.this$2.this$1.this$0.ivSpeakerSecondDef.setImageResource(R.drawable.ic_speaker_blue);
                return;
            default:
                return;
        }
    }
}
