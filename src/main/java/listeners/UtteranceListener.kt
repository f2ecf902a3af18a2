package listeners

import android.speech.tts.UtteranceProgressListener
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity

/**
 * The speech engine's progress (called off the main thread). kind 1: when a search result's
 * speech ends, its row is reset; speech from the tabs has the utterance id -1 and resets nothing.
 */
class UtteranceListener(private val activity: SentencesActivity, private val kind: Int) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {
        if (kind == 1 && utteranceId != "-1") {
            SentencesActivity.restore(activity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        onDone(utteranceId)
    }
}
