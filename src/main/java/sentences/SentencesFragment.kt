/*
 * A page gets its phrases only through its arguments bundle, which newInstance fills. It binds
 * them to a SearchAdapter whose two taps make the activity speak the phrase or its translation.
 */
package sentences

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity
import adapters.SearchAdapter
import models.SearchItem

/** A tab's phrases: tapping a phrase or its translation speaks it. */
class SentencesFragment : Fragment(R.layout.sentences_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException when the fragment was made without
        // newInstance. The cast assumes the list stored there.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = requireArguments().getSerializable("items") as ArrayList<SearchItem>
        // The host must be a SentencesActivity, or this cast throws ClassCastException.
        val activity = requireActivity() as SentencesActivity
        // Speech from a tab carries the position -1: it leaves the search results alone.
        val adapter = SearchAdapter(
            { SentencesActivity.speak(activity, -1, items[it].phrase, items[it].from) },
            { SentencesActivity.speak(activity, -1, items[it].translation, items[it].to) })
        adapter.items = items
        // requireViewById throws if the page layout has no pageRV.
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.pageRV)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
    }

    companion object {
        /**
         * Because the list is kept in the arguments, the FragmentManager can recreate the page
         * with the same phrases after a configuration change.
         */
        fun newInstance(items: ArrayList<SearchItem>) = SentencesFragment().apply { arguments = bundleOf("items" to items) }
    }
}
