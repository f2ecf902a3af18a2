/*
 * Click handler for the copied-word speaker that toggles speech through the activity's
 * speakingSource marker. A tap while the copied word is the source stops playback and resets the
 * icons. Any other tap stops current speech, then speaks the trimmed copied word in srcCode.
 */
package app.clipboard

import android.view.View
import android.widget.TextView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity

class CopiedWordClickListener(
    private val activity: ClipboardActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 1 marks the copied word as the text being spoken
        if (activity.speakingSource == 1) {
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
        val str = activity.findViewById<TextView>(R.id.tv_copied_word).text.toString().trim()
        activity.speakingSource = 1
        // Throws if srcCode is null, after speakingSource has already been set.
        val languageCode = activity.srcCode!!
        activity.speak(str, languageCode)
    }
}
