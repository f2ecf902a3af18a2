package listeners

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity
import utils.ViewUtils

/**
 * Searches as the user types: the search runs on the handler after a short pause, once the text
 * has minLength characters; shorter text hides the results.
 */
class SearchTextWatcher(
    private val activity: SentencesActivity,
    private val handler: Handler,
    private val search: Runnable,
    private val minLength: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        handler.removeCallbacks(search)
        if (s.trim().length >= minLength) {
            handler.postDelayed(search, DELAY_MS)
        } else {
            ViewUtils.hide(ActivityCompat.requireViewById<View>(activity, R.id.searchCL))
            ViewUtils.hide(ActivityCompat.requireViewById<View>(activity, R.id.noResultCL))
        }
    }

    companion object {
        const val DELAY_MS = 300L
    }
}
