/*
 * Runs on the main thread when speech ends and puts the normal speaker icon back on the row that
 * was spoken: ivSpeakerSecond for SECOND_SENTENCE, ivSpeakerSecondDef for SECOND_DEF, while any
 * other click type leaves the icons as they are.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

class DetailActivityLock$6$1$1 implements Runnable {
    final DetailActivityLock$6$1 this$2;

    DetailActivityLock$6$1$1(DetailActivityLock$6$1 this$2) {
        this.this$2 = this$2;
    }

    public void run() {
        switch (this.this$2.this$1.this$0.getClickType()) {
            case SECOND_SENTENCE:
                this.this$2.this$1.this$0.ivSpeakerSecond.setImageResource(R.drawable.ic_speaker);
                return;
            case SECOND_DEF:
                this.this$2.this$1.this$0.ivSpeakerSecondDef.setImageResource(R.drawable.ic_speaker);
                return;
            default:
                return;
        }
    }
}
