/*
 * Click handler for the translated-word speaker that toggles speech through the activity's
 * speakingSource marker. A tap while the translation is the source stops playback and resets the
 * icons. Any other tap stops current speech, then speaks the trimmed translation in trCode.
 */
package app.clipboard

import android.view.View
import android.widget.TextView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity

class TranslatedWordClickListener(
    private val activity: ClipboardActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 7 marks the translated word as the text being spoken
        if (activity.speakingSource == 7) {
            if (activity.isSpeaking()) {
                activity.stopSpeaking()
            }
            activity.resetSpeakerIcons()
            return
        }
        if (activity.isSpeaking()) {
            activity.stopSpeaking()
        }
        activity.resetSpeakerIcons()
        val str = activity.findViewById<TextView>(R.id.tv_translated_word_clip).text.toString().trim()
        activity.speakingSource = 7
        // Throws if trCode is null, after speakingSource has already been set.
        val languageCode = activity.trCode!!
        activity.speak(str, languageCode)
    }
}
