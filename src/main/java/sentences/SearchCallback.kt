/*
 * One Runnable covers two jobs chosen by kind. Only kind 2 rebuilds activity.listSearch from
 * activity.sentenceList, and every kind ends by making searchAdapter rebind all its rows.
 */
package sentences

import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity
import models.SearchItem
import utils.ViewUtils

/**
 * Main-thread work on the search results. kind 0 redraws them; kind 2 searches the category's
 * phrases (and translations) for the search field's text and shows the results, or the
 * no-result view.
 */
class SearchCallback(private val activity: SentencesActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            // The query is trimmed, and contains with ignoreCase true matches anywhere in the
            // text, so "tea" finds both "Tea please" and "Steak". An empty query matches every
            // phrase.
            val query = ActivityCompat.requireViewById<EditText>(activity, R.id.searchTV).text.toString().trim()
            activity.listSearch.clear()
            // sentenceList holds Any, so entries that aren't a SearchItem are skipped by the is
            // check.
            for (item in activity.sentenceList) {
                if (item is SearchItem && (item.phrase.contains(query, true) || item.translation.contains(query, true))) {
                    activity.listSearch.add(item)
                }
            }
            // The adapter is given the same list object that was just cleared and refilled, not a
            // copy.
            activity.searchAdapter.items = activity.listSearch
            if (activity.listSearch.isEmpty()) {
                ViewUtils.hide(ActivityCompat.requireViewById<View>(activity, R.id.searchCL))
                ViewUtils.show(ActivityCompat.requireViewById<View>(activity, R.id.noResultCL))
            } else {
                ViewUtils.show(ActivityCompat.requireViewById<View>(activity, R.id.searchCL))
                ViewUtils.hide(ActivityCompat.requireViewById<View>(activity, R.id.noResultCL))
            }
        }
        activity.searchAdapter.notifyDataSetChanged()
    }
}
