/*
 * Shows a two-page pager of language lists, with the source list on page 0 and the target list on
 * page 1, and opens on the page named by the intent's language_type extra. Each page is a
 * LanguageSelectionFragment that learns its role from its arguments bundle.
 * getCurrentLanguageFragment lets the listeners reach the page on screen. The header shows the
 * stored source and target names from the preferences view model, writing en/English and fr/French
 * when they are empty, and updateLanguageHighlight marks the active side. The page-change,
 * header-tap, filter-text and language-pick handlers each receive this activity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import app.ui.languageselection.list.LanguagePagerAdapter
import app.viewmodel.preferences.PreferencesViewModel as LanguageViewModel
import app.ui.languageselection.*
import app.util.TranslationCallbacks
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel

import kotlinx.android.synthetic.main.activity_language_selection.*

class LanguageSelectionActivity  : AppCompatActivity() {

    // Built on first use, after the activity is attached; getViewModel hands out this same
    // instance.
    private val languageViewModel by lazy { ViewModelProvider(this).get(LanguageViewModel::class.java) }

    // Read from the intent in onCreate. "source" selects the source side; any other value, null
    // included, selects the target side, because the nullable equals returns false for null.
    @JvmField
    var languageType: String? = null

    // Null until onCreate builds it, so getCurrentLanguageFragment returns null before then.
    var pagerAdapter: LanguagePagerAdapter? = null

    // Looks up the adapter's registeredFragments at the pager's current index. The inner return
    // leaves the whole function, and a null lookup casts to null.
    fun getCurrentLanguageFragment(): LanguageSelectionFragment? {
        return pagerAdapter?.let {
            val pos = view_pager_langs.currentItem
            return it.registeredFragments.get(pos) as LanguageSelectionFragment?
        }
    }

    // The exit animation is set after super.finish, so it replaces the default closing transition.
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.transit_none, R.anim.transit_top_bottom)
    }

    fun getViewModel(): LanguageViewModel {
        return languageViewModel
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    // Every branch sets all four views, so no highlight is left over from the other side. For
    // example, with "target" or null the target box becomes selected with white text and the
    // source box is greyed.
    fun updateLanguageHighlight() {
        if (languageType.equals("source")) {
            layout_languages_src.background = resources.getDrawable(R.drawable.bg_lang_selected)
            tv_src_name_selection.setTextColor(resources.getColor(R.color.white))
            layout_languages_target.background = resources.getDrawable(R.drawable.bg_lang_unselected)
            tv_target_name_selection.setTextColor(resources.getColor(R.color.color_lang_un_selected))
        } else {
            layout_languages_target.background = resources.getDrawable(R.drawable.bg_lang_selected)
            tv_target_name_selection.setTextColor(resources.getColor(R.color.white))
            layout_languages_src.background = resources.getDrawable(R.drawable.bg_lang_unselected)
            tv_src_name_selection.setTextColor(resources.getColor(R.color.color_lang_un_selected))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        languageType = intent.getStringExtra("language_type")


        // The pager index follows the order of adding: source at 0, target at 1. The start-page
        // choice below depends on this order.
        pagerAdapter = LanguagePagerAdapter(supportFragmentManager).apply {
            val srcFragment = LanguageSelectionFragment()
            val bundle = Bundle()
            bundle.putString("language_type", "source")
            srcFragment.arguments = bundle
            fragments.add(srcFragment)


            val targetFragment = LanguageSelectionFragment()
            val bundle2 = Bundle()
            bundle2.putString("language_type", "target")
            targetFragment.arguments = bundle2
            fragments.add(targetFragment)

        }
        view_pager_langs.adapter = pagerAdapter
        view_pager_langs.addOnPageChangeListener(LanguagePageChangeListener(this))
        if (languageType.equals("source")) {
            view_pager_langs.currentItem = 0

        } else {
            view_pager_langs.currentItem = 1

        }

        val selectedTab = view_pager_langs.currentItem
        updateLanguageHighlight()

        // Replaces any handler TranslationCallbacks held, so only the latest activity receives
        // picks.
        // The handler implements the raw Function2 name; the field wants its type arguments.
        @Suppress("UNCHECKED_CAST")
        TranslationCallbacks.onLanguageSelected = LanguagePickedHandler(this) as Function2<in LanguageModel, in Int, Unit>

        // Each key gets its default only when it reads back as an empty string, so earlier choices
        // survive. Codes and names are checked separately, so a stored name with an empty code
        // receives only the default code.
        if (languageViewModel.getValue("source_language_code_online") == "") {
            languageViewModel.setValue("source_language_code_online", "en")
        }
        // Local copies carry the default into the header without reading the preference back.
        var src_langName = languageViewModel.getValue("source_language_name_online")
        if (src_langName == "") {
            src_langName = "English"
            languageViewModel.setValue("source_language_name_online", "English")
        }

        if (languageViewModel.getValue("target_language_code_online") == "") {
            languageViewModel.setValue("target_language_code_online", "fr")
        }

        var target_LangName = languageViewModel.getValue("target_language_name_online")
        if (target_LangName == "") {
            target_LangName = "French"
            languageViewModel.setValue("target_language_name_online", "French")
        }


        tv_src_name_selection.text = src_langName
        tv_target_name_selection.text = target_LangName

        // Both header boxes and the filter field hand their events to listener classes that get
        // this activity.
        layout_languages_src.setOnClickListener(SourceLanguageClickListener(this))
        layout_languages_target.setOnClickListener(TargetLanguageClickListener(this))


        et_filter.addTextChangedListener(LanguageSearchWatcher(this))

    }

    // Hides the soft keyboard. With nothing focused, a new View stands in so there is a view to
    // take a window token from.
    override fun onDestroy() {
        super.onDestroy()
        //hiding keyboard
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        var view = currentFocus
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }
}
