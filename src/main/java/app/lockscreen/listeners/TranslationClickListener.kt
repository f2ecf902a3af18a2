/*
 * Toggles speech of the lock screen translation. A tap while 7 is the speaking target stops any
 * running speech and resets the speaker icons. Any other tap stops running speech, resets the
 * icons, records 7 as the target and speaks the translation view's current text in the target
 * language.
 */
package app.lockscreen.listeners

import android.view.View
import android.widget.TextView
import billing.client.util.TextFormatUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity

internal class TranslationClickListener(private val activity: LockScreenActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.speakingTarget == 7) {
            if (activity.isTtsSpeaking) {
                activity.stopSpeaking()
            }
            activity.resetSpeakerIcons()
        } else {
            // Running speech, such as the word, is stopped before the translation starts.
            if (activity.isTtsSpeaking) {
                activity.stopSpeaking()
            }
            activity.resetSpeakerIcons()
            activity.speakingTarget = 7
            activity.speakText(
                TextFormatUtils.requireTextOf(
                    activity.findViewById<TextView>(R.id.tv_translation_lock_screen),
                    "null cannot be cast to non-null type kotlin.CharSequence"
                ).toString(), activity.targetCode
            )
        }
    }
}
