// The views of layout activity_language_selection by id, as LanguageSelectionActivity reads them;
// they replace the accessors that the retired kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_language_selection

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

val Activity.view_pager_langs: ViewPager get() = findViewById<ViewPager>(R.id.view_pager_langs)!!
val Activity.layout_languages_src: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_languages_src)!!
val Activity.layout_languages_target: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_languages_target)!!
val Activity.tv_src_name_selection: TextView get() = findViewById<TextView>(R.id.tv_src_name_selection)!!
val Activity.tv_target_name_selection: TextView get() = findViewById<TextView>(R.id.tv_target_name_selection)!!
val Activity.et_filter: EditText get() = findViewById<EditText>(R.id.et_filter)!!
