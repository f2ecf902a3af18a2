package sentences

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity

/**
 * Taps on a search result (its position): kind 0 speaks the phrase, kind 1 its translation. The
 * row shows which until the speech ends (SentencesActivity.restore).
 */
class SearchItemListener(private val activity: SentencesActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = activity.listSearch[position]
        if (kind == 0) {
            item.isSpeaking = true
            SentencesActivity.speak(activity, position, item.phrase, item.from)
        } else {
            item.isPlaying = true
            SentencesActivity.speak(activity, position, item.translation, item.to)
        }
        activity.searchAdapter.notifyItemChanged(position)
    }
}
