/*
 * Serves as both the speech launcher's result callback and the pager's tab namer. It holds no
 * state and reads the activity's views and pager adapter on every call.
 */
package sentences

import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence.SentencesActivity

/**
 * The speech recognizer's answer: its first text goes into the search field (opening the search
 * first), which searches for it. Also names the pager's tabs.
 */
class ResultListener(private val activity: SentencesActivity) :
    ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled recognition, missing data or an empty result list gives null here, and the
        // method returns without touching the search field.
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        val searchTV = ActivityCompat.requireViewById<EditText>(activity, R.id.searchTV)
        if (searchTV.visibility != View.VISIBLE) {
            // The click comes before setText, so the search field is already open when the text
            // lands in it.
            ActivityCompat.requireViewById<View>(activity, R.id.searchIV).performClick()
        }
        searchTV.setText(text)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes titles directly, so setTabs must already have filled a title for every
        // tab the mediator asks about.
        tab.text = activity.pagerAdapter.titles[position]
    }
}
