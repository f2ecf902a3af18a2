// The view accessors that the kotlin-android-extensions plugin generated for layout activity_lock_screen.
package kotlinx.android.synthetic.main.activity_lock_screen

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.SlidingPanel

/**
 * Each getter searches the view tree on every read. The !! throws NullPointerException when the id
 * isn't in the activity's current content, for example when it is read before setContentView, so
 * callers that read a view often may keep it in a local.
 */
val Activity.sliding_up_panel: SlidingPanel get() = findViewById<SlidingPanel>(R.id.sliding_up_panel)!!
val Activity.iv_background: ImageView get() = findViewById<ImageView>(R.id.iv_background)!!
val Activity.digital_clock: TextClock get() = findViewById<TextClock>(R.id.digital_clock)!!
/**
 * tv_date_stamp is read as a TextClock, like digital_clock, despite its tv_ prefix, so the layout
 * must declare a TextClock for this id.
 */
val Activity.tv_date_stamp: TextClock get() = findViewById<TextClock>(R.id.tv_date_stamp)!!
val Activity.tv_src_code: TextView get() = findViewById<TextView>(R.id.tv_src_code)!!
val Activity.tv_tr_code: TextView get() = findViewById<TextView>(R.id.tv_tr_code)!!
val Activity.tv_word_lock_screen: TextView get() = findViewById<TextView>(R.id.tv_word_lock_screen)!!
val Activity.tv_translation_lock_screen: TextView get() = findViewById<TextView>(R.id.tv_translation_lock_screen)!!
val Activity.iv_speaker_lock_screen: ImageView get() = findViewById<ImageView>(R.id.iv_speaker_lock_screen)!!
val Activity.iv_speaker_tran: ImageView get() = findViewById<ImageView>(R.id.iv_speaker_tran)!!
val Activity.iv_next: ImageView get() = findViewById<ImageView>(R.id.iv_next)!!
/**
 * switch_view_lock is typed only as View, so any widget-specific behaviour needs a cast by the
 * caller.
 */
val Activity.switch_view_lock: View get() = findViewById<View>(R.id.switch_view_lock)!!
