package sentences

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SearchItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.SentencesViewModel

/**
 * Reads the phrases of the activity's category from assets/sentences/<category>.txt and hands them
 * to the pager (one tab each) and to the search. The file's first line names the language of each
 * column after the first; each further line is a tab title, then one phrase in each language.
 * Created on the main thread; the coroutine reads the file on the dispatcher it is launched with.
 */
class SentencesLoader(private val activity: SentencesActivity) : suspend (CoroutineScope) -> Unit {
    private val viewModel = activity.getViewModel<SentencesViewModel>()

    override suspend fun invoke(scope: CoroutineScope) {
        val category = activity.intent.getStringExtra("category")
        val lines = activity.assets.open("sentences/$category.txt").bufferedReader().use { it.readLines() }
        val codes = lines[0].split("\t")
        // A language the file lacks reads as its first language (English).
        val from = codes.indexOf(viewModel.getPreference("input_phrase_lang_code")).coerceAtLeast(1)
        val to = codes.indexOf(viewModel.getPreference("translated_phrase_lang_code")).coerceAtLeast(1)
        val tabs = LinkedHashMap<String, ArrayList<SearchItem>>()
        for (line in lines.drop(1).filter { it.isNotBlank() }) {
            val cells = line.split("\t")
            tabs.getOrPut(cells[0]) { ArrayList() }.add(SearchItem(cells[from], cells[to], codes[from], codes[to]))
        }
        withContext(Dispatchers.Main) {
            activity.sentenceList = ArrayList<Any>(tabs.values.flatten())
            activity.pagerAdapter.setTabs(tabs)
        }
    }
}
