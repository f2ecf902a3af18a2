/*
 * Runnable that applies a finished clipboard translation to the ClipboardActivity's views and
 * records it. With non-null text, it shows the translation and the more control. It shows the
 * target speaker icon only if speech is supported for trCode. It then builds a TranslationHistory,
 * stores it as activity.currentHistory and passes it to saveHistory inside runInCoroutine. The
 * progress bar is hidden whether or not a translation arrived.
 */
package app.clipboard

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.dao.isSpeechSupported
import app.dao.runInCoroutine
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity

class ClipboardResultUpdater(
    private val activity: ClipboardActivity,
    private val translatedText: String?
) : Runnable {

    override fun run() {
        // A null result leaves every view and the current history unchanged; only the spinner is
        // hidden.
        if (translatedText != null) {
            activity.findViewById<TextView>(R.id.tv_translated_word_clip).text = translatedText
            activity.findViewById<TextView>(R.id.tv_translated_word_clip).visibility = View.VISIBLE

            if (isSpeechSupported(activity.trCode)) {
                activity.findViewById<ImageView>(R.id.iv_speaker_clip_tar).visibility = View.VISIBLE
            } else {
                activity.findViewById<ImageView>(R.id.iv_speaker_clip_tar).visibility = View.GONE
            }

            activity.findViewById<AppCompatTextView>(R.id.tv_more).visibility = View.VISIBLE

            val inputWord = activity.findViewById<TextView>(R.id.tv_copied_word).text.toString().trim()
            // This is read back from the view, so it is the trimmed form of the translatedText set
            // above.
            val translatedWord = activity.findViewById<TextView>(R.id.tv_translated_word_clip).text.toString().trim()
            // The key is a plain concatenation: input "cat", languages "English" and "French" and
            // translation "chat" give "catEnglishFrenchchat".
            val id = StringBuilder().append(inputWord)
                .append(activity.srcLang)
                .append(activity.targetLang)
                .append(translatedWord)
                .toString()

            val history = TranslationHistory()
            history.setInputWord(inputWord)
            history.setTranslatedWord(translatedWord)
            history.setSrcLang(activity.srcLang)
            history.setTargetLang(activity.targetLang)
            history.setSrcCode(activity.srcCode)
            history.setTrCode(activity.trCode)
            history.setPrimaryId(id)
            history.setFavorite(false)
            // This is assigned before the save is launched, so the activity sees the record
            // without waiting for the database.
            activity.currentHistory = history

            runInCoroutine { ->
                activity.saveHistory(history)
            }
        }

        activity.findViewById<ProgressBar>(R.id.progress_clip).visibility = View.GONE
    }
}
