package app.lockscreen.listeners

import android.view.View
import android.widget.TextView
import billing.client.util.TextFormatUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity

internal class WordClickListener(
    private val activity: LockScreenActivity
) :
    View.OnClickListener {
    /**
     * Toggles speech of the lock screen word the same way the translation listener does, but with
     * speaking target 1. A tap while 1 is the target stops speech and resets the icons. Otherwise
     * speech stops, the icons reset, 1 is recorded and the word view's text is spoken.
     */
    override fun onClick(view: View) {
        if (activity.speakingTarget == 1) {
            if (activity.isTtsSpeaking) {
                activity.stopSpeaking()
            }
            activity.resetSpeakerIcons()
        } else {
            if (activity.isTtsSpeaking) {
                activity.stopSpeaking()
            }
            activity.resetSpeakerIcons()
            activity.speakingTarget = 1
            // Speaks with the source language code, while the translation listener uses the target
            // code.
            activity.speakText(
                TextFormatUtils.requireTextOf(
                    activity.findViewById<TextView>(
                        R.id.tv_word_lock_screen
                    ),
                    "null cannot be cast to non-null type kotlin.CharSequence"
                ).toString(), activity.sourceCode
            )
        }
    }
}
