/*
 * Gives every Activity typed, read-only properties for the views of the input screen. Callers use
 * them like fields, and each property resolves only against the layout the activity has currently
 * set.
 */
package kotlinx.android.synthetic.main.activity_input

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.RipplePulseLayout

// The view accessors that the retired kotlin-android-extensions plugin generated for layout
// activity_input: one property per id, looked up on each use.
val Activity.et_input_translation: AppCompatEditText get() = findViewById(R.id.et_input_translation)
val Activity.iv_back_input: ImageView get() = findViewById(R.id.iv_back_input)
val Activity.iv_clear_input: ImageView get() = findViewById(R.id.iv_clear_input)
val Activity.iv_swap_languages_input: ImageView get() = findViewById(R.id.iv_swap_languages_input)
val Activity.layout_languages_input_src: ConstraintLayout get() = findViewById(R.id.layout_languages_input_src)
val Activity.layout_languages_input_target: ConstraintLayout get() = findViewById(R.id.layout_languages_input_target)
val Activity.layout_search_translation_progress: RelativeLayout get() = findViewById(R.id.layout_search_translation_progress)
/**
 * ripple_mic_input is read as the app's own RipplePulseLayout, so the layout must declare that
 * class for this id, or reading the property fails on the cast.
 */
val Activity.ripple_mic_input: RipplePulseLayout get() = findViewById(R.id.ripple_mic_input)
/**
 * Nothing here sets up rv_history_input; whoever reads it must give the RecyclerView its adapter
 * and layout manager.
 */
val Activity.rv_history_input: RecyclerView get() = findViewById(R.id.rv_history_input)
val Activity.tv_src_name_input: TextView get() = findViewById(R.id.tv_src_name_input)
val Activity.tv_target_name_input: TextView get() = findViewById(R.id.tv_target_name_input)
/**
 * view_toggle_input is typed only as View, so callers cast it themselves to use any widget
 * behaviour.
 */
val Activity.view_toggle_input: View get() = findViewById(R.id.view_toggle_input)
