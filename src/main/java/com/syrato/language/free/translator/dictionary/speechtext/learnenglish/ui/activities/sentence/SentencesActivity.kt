/*
 * Shows sentences in the tabs of a view pager, with a search mode that swaps the tabs for a result
 * list, spoken playback through TextToSpeech and voice input through the system speech recognizer.
 * onCreate reads the id, title and category from the launching intent and starts a SentencesLoader
 * coroutine on the IO dispatcher. It then wires the pager, the search list, the text watcher and
 * the buttons. System back and the back icon share handleBack, which leaves search mode first and
 * finishes the activity only when search is already closed. The companion functions take the
 * activity as a parameter and use its private fields, so speak must set searchPosition before
 * restore reads it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayoutMediator
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

import java.util.ArrayList

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import databinding.SentencesBinding

import viewmodel.SentencesViewModel

import base.BaseActivity

import sentences.ResultListener
import sentences.SearchCallback
import sentences.SearchItemListener
import sentences.SentencesLoader
import sentences.SentencesPagerAdapter

import adapters.SearchAdapter

import listeners.SearchTextWatcher
import listeners.UtteranceListener

import models.SearchItem

import kotlinx.coroutines.Dispatchers

import utils.ViewUtils

class SentencesActivity : BaseActivity(), TextToSpeech.OnInitListener {
    lateinit var sentenceList: ArrayList<Any>
    lateinit var historyList: ArrayList<Any>
    private var needsRefresh = false // reload the lists when search is closed
    lateinit var searchAdapter: SearchAdapter
    lateinit var pagerAdapter: SentencesPagerAdapter
    /**
     * Stays -1 when the intent has no "id" extra; title and category likewise fall back to an
     * empty string.
     */
    private var sentenceId: Int = -1
    private var title: String = ""
    private var category: String = ""
    /**
     * Index into listSearch of the item being spoken; speak writes it and restore reads it, so it
     * is -1 until the first speak call.
     */
    private var searchPosition: Int = -1
    /**
     * Null until onCreate builds it; every use goes through ?., so calls made before then, or
     * while it is null, do nothing.
     */
    private var tts: TextToSpeech? = null
    lateinit var listSearch: ArrayList<SearchItem>
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the activity result API requires; ResultListener is also used as the tab configuration
     * strategy in onCreate.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultListener(this))
    private lateinit var viewModel: SentencesViewModel
    private lateinit var binding: SentencesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SentencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sentenceId = intent.getIntExtra("id", -1)
        title = intent.getStringExtra("title") ?: ""
        category = intent.getStringExtra("category") ?: ""
        Log.e("none", "onCreate: $sentenceId" )
        viewModel = getViewModel<SentencesViewModel>()
        sentenceList = ArrayList()
        listSearch = ArrayList()

        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first;
        // handleBack launches the same loader again.
        lifecycleScope.launch(context = Dispatchers.IO, block = SentencesLoader(this@SentencesActivity))

        binding.titleTV.text = title
        pagerAdapter = SentencesPagerAdapter(supportFragmentManager, lifecycle)
        // Stops the pager from having its state saved and restored along with the activity's view
        // hierarchy.
        binding.viewPager.isSaveFromParentEnabled = false
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ResultListener(this)).attach()
        // The third argument asks for that engine package; onInit is called back with the status
        // once the engine is bound.
        tts = TextToSpeech(this, this, "com.google.android.tts")
        // The same listener type is built twice, told apart only by 0 and 1.
        searchAdapter = SearchAdapter(SearchItemListener(this, 0), SearchItemListener(this, 1))
        binding.sentenceRV.layoutManager = LinearLayoutManager(this)
        binding.sentenceRV.adapter = searchAdapter

        // Uses the looper of the thread running onCreate; !! throws if that thread has none.
        var handler: Handler = Handler(Looper.myLooper()!!)
        var runnable = SearchCallback(this, 2)


        // The watcher is handed the handler and the SearchCallback runnable, tagged 2 like the
        // watcher itself.
        binding.searchTV.addTextChangedListener(SearchTextWatcher(this, handler, runnable, 2) )
        viewModel.uiEvent.observe(this) {
            val v = binding.titleTV.visibility
            // Each event flips the title between shown and gone.
            binding.titleTV.visibility = if (v == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
        binding.backIV.setOnClickListener {
            handleBack()


        }
        // Enters search mode by showing the search field and mic and hiding the title, tabs and
        // pager; handleBack tests searchTV's visibility to know this mode is on.
        binding.searchIV.setOnClickListener {
            binding.searchTV.visibility = View.VISIBLE
            binding.micIV.visibility = View.VISIBLE
            binding.searchIV.visibility = View.GONE
            binding.titleTV.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE


        }
        binding.micIV.setOnClickListener {
            startVoiceInput()
        }
    }

    /**
     * Exits search mode by restoring every view the search icon changed, and also hides the search
     * and no-result layouts.
     */
    private fun handleBack() {
        if (binding.searchTV.visibility == View.VISIBLE) {
            // Reload the lists if a reload was requested
            if (needsRefresh) {
                // Cleared before the relaunch, so one request causes only one reload, even if back
                // is pressed again.
                needsRefresh = false
                lifecycleScope.launch(context = Dispatchers.IO, block = SentencesLoader(this@SentencesActivity))
            }
            ViewUtils.hideKeyboard(this@SentencesActivity)
            ViewUtils.show(binding.tabLayout)
            ViewUtils.show(binding.viewPager)
            ViewUtils.show(binding.titleTV)
            ViewUtils.show(binding.searchIV)
            ViewUtils.hide(binding.micIV)
            ViewUtils.hide(binding.searchTV)
            ViewUtils.hide(binding.searchCL)
            ViewUtils.hide(binding.noResultCL)

        } else finish()
    }
    /**
     * shutdown releases the engine; tts is not set back to null, so it must not be used after
     * this.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts?.apply {
            stop()
            shutdown()
        }
    }
    /**
     * Rate and pitch are set only on SUCCESS; on failure tts stays non-null, and speak still calls
     * it.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.apply {
                setSpeechRate(0.9f)
                setPitch(1.0f)
                setOnUtteranceProgressListener(UtteranceListener(this@SentencesActivity, 1))
            }
        }
    }

    /**
     * Cuts off any utterance still playing when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        tts?.stop()
    }
    private fun startVoiceInput() {

        // Turns the stored input code into a recognizer tag. Both bare codes and regional codes
        // are accepted: "iw" and "he" both give "he-IL", and "en-UK" gives "en-US". Any code not
        // listed gives null.
        val key = when(viewModel.getPreference("input_phrase_lang_code")) {
            "af" -> "af-ZA"
            "sq" -> "sq-AL"
            "am" -> "am-ET"
            "ar" -> "ar-SA"
            "hy" -> "hy-AM"
            "az" -> "az-AZ"
            "eu" -> "eu-ES"
            "bn" -> "bn-BD"
            "bg" -> "bg-BG"
            "my" -> "my-MM"
            "ca" -> "ca-ES"
            "nb" -> "nb-NO"
            "zh" -> "cmn-Hans-CN"
            "hr" -> "hr-HR"
            "cs" -> "cs-CZ"
            "da" -> "da-DK"
            "nl" -> "nl-NL"
            "en" -> "en-US"
            "et" -> "et-EE"
            "tl" -> "fil-PH"
            "fi" -> "fi-FI"
            "fr" -> "fr-FR"
            "gl" -> "gl-ES"
            "ka" -> "ka-GE"
            "de" -> "de-DE"
            "el" -> "el-GR"
            "gu" -> "gu-IN"
            "he" -> "he-IL"
            "iw" -> "he-IL"
            "hi" -> "hi-IN"
            "hu" -> "hu-HU"
            "is" -> "is-IS"
            "id" -> "id-ID"
            "it" -> "it-IT"
            "ja" -> "ja-JP"
            "jw" -> "jw-ID"
            "kn" -> "kn-IN"
            "km" -> "km-KH"
            "ko" -> "ko-KR"
            "lo" -> "lo-LA"
            "lv" -> "lv-LV"
            "lt" -> "lt-LT"
            "ms" -> "ms-MY"
            "ml" -> "ml-IN"
            "mr" -> "mr-IN"
            "ne" -> "ne-NP"
            "no" -> "nb-NO"
            "pa" -> "pa-Guru-IN"
            "fa" -> "fa-IR"
            "pl" -> "pl-PL"
            "pt" -> "pt-PT"
            "ro" -> "ro-RO"
            "ru" -> "ru-RU"
            "sr" -> "sr-RS"
            "sk" -> "sk-SK"
            "sl" -> "sl-SI"
            "es" -> "es-ES"
            "su" -> "su-ID"
            "sw" -> "sw-TZ"
            "sv" -> "sv-SE"
            "ta" -> "ta-IN"
            "te" -> "te-IN"
            "th" -> "th-TH"
            "tr" -> "tr-TR"
            "uk" -> "uk-UA"
            "ur" -> "ur-PK"
            "uz" -> "uz-UZ"
            "vi" -> "vi-VN"
            "zu" -> "zu-ZA"

            "en-US" -> "en-US"
            "en-UK" -> "en-US"
            "en-AU" -> "en-US"
            "es-ES" -> "es-ES"
            "es-MX" -> "es-ES"
            "es-US" -> "es-ES"
            "fr-FR" -> "fr-FR"
            "fr-CA" -> "fr-FR"
            "pt-PT" -> "pt-PT"
            "pt-BR" -> "pt-PT"
            "ar-EG" -> "ar-SA"
            "ar-AE" -> "ar-SA"
            "zh-CN" -> "cmn-Hans-CN"
            "zh-TW" -> "cmn-Hans-CN"
            "zh-HK" -> "cmn-Hans-CN"
            else -> null
        }
        // With no mapped language, the mic click does nothing and shows no message.
        if (key != null) {
            val startIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            startIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, key)
            startIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            startIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, key)
            startIntent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, key)
            startIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, key)
            startIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            // Every language extra carries the same tag, and partial results are requested.
            startIntent.putExtra(RecognizerIntent.EXTRA_RESULTS, key)
            startIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            // launch throws when no app can handle the recognize intent; any exception is logged
            // and a short toast is shown.
            try {
                speechLauncher.launch(startIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.showToast(this, Toast.LENGTH_SHORT, resources.getString(R.string.stt_error_device))
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun translationKey(activity: SentencesActivity, suffix: Int): String {
            val inputCode = activity.viewModel.getPreference("input_phrase_lang_code")
            val translatedCode = activity.viewModel.getPreference("translated_phrase_lang_code")
            return "${suffix}_${inputCode}_${translatedCode}"
        }

        @JvmStatic
        fun restore(activity: SentencesActivity) {
            // position must be a valid index into listSearch, or get throws.
            val position = activity.searchPosition
            activity.listSearch.get(position).isSpeaking = false
            activity.listSearch.get(position).isPlaying = false
            // The flags are changed on the calling thread, but the SearchCallback runnable is
            // posted to the UI thread.
            activity.runOnUiThread(SearchCallback(activity, 0))
        }

        /**
         * Speaks text in its language. position is the item's place in listSearch, which restore
         * resets when the speech ends, or -1 for a phrase of the tabs; it is also the utterance id.
         */
        @JvmStatic
        fun speak(activity: SentencesActivity, position: Int, text: String, language: String) {
            // Stored before speaking so that restore, run when the speech ends, resets this item.
            activity.searchPosition = position
            activity.tts?.apply {
                // forLanguageTag parses a BCP 47 tag such as "en-US".
                setLanguage(java.util.Locale.forLanguageTag(language))
                // QUEUE_FLUSH drops anything already playing; the position, as a string, is the
                // utterance id the progress listener receives.
                speak(text, TextToSpeech.QUEUE_FLUSH, null, position.toString())
            }
        }
    }
}
