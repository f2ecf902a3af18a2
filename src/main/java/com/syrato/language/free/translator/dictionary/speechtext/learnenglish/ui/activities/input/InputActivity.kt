/*
 * Hosts the screen where a phrase is typed or spoken and then sent for translation between a
 * chosen source and target language. onCreate wires the views, may preload an interstitial, reads
 * a remote-config counter and then opens either the keyboard or voice input, depending on the
 * "input_type" extra. Typed text goes to submitTranslation, and speech returns through
 * onActivityResult as request 100 and is routed to submitTranslation as well. Both paths reach
 * performTranslation, whose TranslateTask listener posts its outcome to the UI thread, and
 * saveHistory stores the pair and opens the translation screen. The six language fields mirror
 * view-model storage under fixed keys: every change writes them back, and onResume reloads them
 * through initLanguages.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.InterAdPair
import com.dev.bytes.adsmanager.loadInterstitial
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nabinbhandari.android.permissions.Permissions
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.base.extensions.isNetworkAvailable
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import app.input.core.*
import app.network.TranslateTask
import app.ui.input.history.RecentSearchAdapter
import app.util.AppUtils
import app.util.TranslationCallbacks

import kotlinx.android.synthetic.main.activity_input.*
import kotlinx.coroutines.runBlocking

/**
 * Implements View.OnClickListener itself, so every clickable view in onCreate is registered with
 * this and dispatched by id in onClick.
 */
class InputActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var remoteConfigSettings: FirebaseRemoteConfigSettings

    lateinit var mFireBaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Created on first access, and ViewModelProviders.of(this) returns the same instance for this
     * activity across later calls.
     */
    val viewModel: InputViewModel by lazy {
        ViewModelProviders.of(this).get(InputViewModel::class.java)
    }

    /**
     * Replaced on every performTranslation call, so it only refers to the most recent request.
     */
    var translationTask: TranslateTask? = null
    lateinit var historyAdapter: RecentSearchAdapter


    /**
     * Timestamp of the last accepted click, in elapsedRealtime milliseconds, which isClickAllowed
     * reads and updates.
     */
    var lastClickTime: Long = 0

    /**
     * Copied from the launching intent: "text" opens the keyboard and any other value takes the
     * voice path.
     */
    var inputType: String? = null
    /**
     * When this is "service", saveHistory closes the activity after opening the translation
     * screen.
     */
    @JvmField
    var origin: String? = null

    override fun finish() {
        super.finish()
    }

    var sourceLanguageCode: String? = null
    var sourceLanguageName: String? = null
    var targetLanguageCode: String? = null
    var targetLanguageName: String? = null
    /**
     * Fallback list positions used when storage holds 0, and they are restored to these values in
     * initLanguages.
     */
    var sourceLanguagePosition: Int = 19
    var targetLanguagePosition: Int = 24

    /**
     * translatedWord, primaryId and inputWord are read as they stand by saveHistory, so they must
     * be filled before it is called. performTranslation sets inputWord.
     */
    var translatedWord: String = ""
    var primaryId: String = ""
    var inputWord: String = ""

    /**
     * Filled in onCreate from the remote-config key "after_search_count_inter".
     */
    var interAdSearchCount: Int = 0
    var interAdCounter: Int = 1
    @JvmField
    var interAdPair: InterAdPair? = null

    /**
     * Returns the same lazily created instance as the viewModel property.
     */
    fun viewModel() = viewModel

    /**
     * Loads the language pair from storage, treating an empty string or a position of 0 as unset.
     * Each unset value is replaced by a default and written back, so the next read finds a stored
     * value. Only the names are pushed to the two labels, while codes and positions stay in the
     * fields.
     */
    fun initLanguages() {
        sourceLanguageCode = viewModel.readString("source_language_code_online")
        // For example, a fresh install reads "" here, so the code becomes "en" and is persisted.
        if (sourceLanguageCode == "") {
            sourceLanguageCode = "en"
            viewModel.writeString(
                "source_language_code_online", sourceLanguageCode!!
            )
        }
        sourceLanguageName = viewModel.readString("source_language_name_online")
        if (sourceLanguageName == "") {
            sourceLanguageName = "English"
            viewModel.writeString(
                "source_language_name_online",
                sourceLanguageName!!
            )
        }
        sourceLanguagePosition = viewModel.readInt("source_language_position")
        // A stored position of 0 cannot be kept: it always becomes 19 and is rewritten.
        if (sourceLanguagePosition == 0) {
            sourceLanguagePosition = 19
            viewModel.writeInt(
                "source_language_position",
                sourceLanguagePosition
            )
        }
        targetLanguageCode = viewModel.readString("target_language_code_online")
        if (targetLanguageCode == "") {
            targetLanguageCode = "fr"
            viewModel.writeString(
                "target_language_code_online", targetLanguageCode!!
            )
        }
        targetLanguageName = viewModel.readString("target_language_name_online")
        if (targetLanguageName == "") {
            targetLanguageName = "French"
            viewModel.writeString(
                "target_language_name_online",
                targetLanguageName!!
            )
        }
        targetLanguagePosition = viewModel.readInt("target_language_position")
        if (targetLanguagePosition == 0) {
            targetLanguagePosition = 24
            viewModel.writeInt(
                "target_language_position",
                targetLanguagePosition
            )
        }
        tv_src_name_input.text = sourceLanguageName
        tv_target_name_input.text = targetLanguageName
    }

    /**
     * Falls back to a new View when nothing has focus, so the call never dereferences a null
     * currentFocus.
     */
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
    }

    // Ignores clicks that come within one second of the previous accepted one
    fun isClickAllowed(): Boolean {
        // Example: with the last accepted click at 5000 ms, a click at 5600 gives 600 < 1000 and
        // is rejected without moving lastClickTime, while a click at 6100 is accepted and records
        // 6100.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Checks the trimmed field text: "  hi " is translated as "hi", while empty or whitespace-only
     * text starts voice input instead.
     */
    fun submitTranslation() {
        if (et_input_translation.text.toString().trim().isNotEmpty()) {
            hideKeyboard(this)
            performTranslation(et_input_translation.text.toString().trim())
        } else {
            startVoiceRecognition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input)

        // Only non-premium users get the interstitial preloaded. InterAdCallback and
        // InputActivityAction receive this activity so they can act on it later.
        if (!AppUtils.getBooleanPref(this, "is_premium")) {
            loadInterstitial(
                this,
                ADUnitPlacements.INTER_ON_ACTION_AD,
                true,
                InterAdCallback(this),
                InputActivityAction(this)
            )
        }

        // With ADJUST_PAN the window is panned, not resized, when the keyboard shows.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A minimum fetch interval of 1 second lets any fetch refresh values almost immediately.
        remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()

        mFireBaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        mFireBaseRemoteConfig.setDefaultsAsync(R.xml.firebase_config)
        // The double is truncated toward zero, so 3.7 becomes 3. The value is whatever the
        // instance holds at this moment, from defaults or earlier activations.
        interAdSearchCount =
            mFireBaseRemoteConfig.getDouble("after_search_count_inter").toInt()

        ripple_mic_input.startRippleAnimation()
        // Must run after setContentView, because it writes to the language labels.
        initLanguages()
        // The search IME action is handled by SearchEditorActionListener, and text changes by
        // SearchTextWatcher, both of which are given this activity.
        et_input_translation.imeOptions = EditorInfo.IME_ACTION_SEARCH
        et_input_translation.setRawInputType(InputType.TYPE_CLASS_TEXT)
        et_input_translation.setOnEditorActionListener(SearchEditorActionListener(this))
        et_input_translation.requestFocus()
        et_input_translation.addTextChangedListener(SearchTextWatcher(this))

        iv_clear_input.setOnClickListener(this)
        view_toggle_input.setOnClickListener(this)
        iv_swap_languages_input.setOnClickListener(this)
        iv_back_input.setOnClickListener(this)
        layout_languages_input_src.setOnClickListener(this)
        layout_languages_input_target.setOnClickListener(this)

        // Set on a shared callback holder, so a recent-search tap is routed to this activity's
        // handler.
        TranslationCallbacks.onRecentSearchClick = HistoryItemClickHandler(this)


        historyAdapter = RecentSearchAdapter()
        rv_history_input.adapter = historyAdapter
        rv_history_input.isNestedScrollingEnabled = false

        // Both !! require the database and its DAO to exist, and a null from either throws here.
        // The LiveData is observed with this activity as owner, so updates stop when it is
        // destroyed.
        val historySearchData = viewModel.myDataBase!!.translationDao()!!.getAllHistory()
        historySearchData.observe(this, HistoryObserver(this))
        inputType = intent.extras?.getString("input_type")
        origin = intent.extras?.getString("origin")
        // The launching intent must carry "input_type", and a missing extra throws at the !!.
        if (inputType!! == "text") {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            // viewModel.run only supplies a receiver here, and every statement inside acts on the
            // text field.
            viewModel.run {
                et_input_translation.isActivated = true
                et_input_translation.isPressed = true
                et_input_translation.isCursorVisible = true
                et_input_translation.requestFocus()
            }
        } else {
            // On API R and above, voice input goes through a RECORD_AUDIO permission check whose
            // result PermissionCallback handles. Below R, one of the two named search apps must be
            // installed, otherwise a toast replaces voice input.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Permissions.check(this,
                    arrayOf(Manifest.permission.RECORD_AUDIO), null, null,
                    PermissionCallback(this))
            } else {
                if (AppUtils.isAppInstalled("com.google.android.googlequicksearchbox", this) ||
                    AppUtils.isAppInstalled("com.google.android.apps.searchlite", this)
                ) {
                    startVoiceRecognition()
                } else {
                    AppUtils.showToast(this, getString(R.string.message_app_install), Toast.LENGTH_LONG)
                }
            }
        }


    }



    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this)
    }

    /**
     * Maps the source language code to a recognizer locale tag. For example, "tl" gives "fil-PH"
     * and "zh" gives "cmn-Hans-CN", while unmapped or null codes give null.
     */
    fun startVoiceRecognition() {
        var speechLanguage: String? = null
        when (sourceLanguageCode) {
            "af" -> speechLanguage = "af-ZA"
            "am" -> speechLanguage = "am-ET"
            "ar" -> speechLanguage = "ar-SA"
            "az" -> speechLanguage = "az-AZ"

            "bn" -> speechLanguage = "bn-BD"

            "bg" -> speechLanguage = "bg-BG"

            "ca" -> speechLanguage = "ca-ES"

            "cs" -> speechLanguage = "cs-CZ"

            "da" -> speechLanguage = "da-DK"

            "de" -> speechLanguage = "de-DE"

            "el" -> speechLanguage = "el-GR"

            "en" -> speechLanguage = "en-US"

            "es" -> speechLanguage = "es-ES"

            "et" -> speechLanguage = "et-EE"

            "eu" -> speechLanguage = "eu-ES"
            "hy" -> speechLanguage = "hy-AM"

            "fa" -> speechLanguage = "fa-IR"

            "fi" -> speechLanguage = "fi-FI"

            "fr" -> speechLanguage = "fr-FR"

            "gl" -> speechLanguage = "gl-ES"

            "ka" -> speechLanguage = "ka-GE"

            "gu" -> speechLanguage = "gu-IN"

            "he" -> speechLanguage = "he-IL"

            "hi" -> speechLanguage = "hi-IN"

            "hr" -> speechLanguage = "hr-HR"

            "hu" -> speechLanguage = "hu-HU"

            "id" -> speechLanguage = "id-ID"

            "is" -> speechLanguage = "is-IS"

            "it" -> speechLanguage = "it-IT"

            "ja" -> speechLanguage = "ja-JP"

            "jw" -> speechLanguage = "jw-ID"

            "km" -> speechLanguage = "km-KH"
            "kn" -> speechLanguage = "kn-IN"

            "ko" -> speechLanguage = "ko-KR"

            "lo" -> speechLanguage = "lo-LA"

            "lt" -> speechLanguage = "lt-LT"

            "lv" -> speechLanguage = "lv-LV"

            "ml" -> speechLanguage = "ml-IN"

            "mr" -> speechLanguage = "mr-IN"

            "ms" -> speechLanguage = "ms-MY"

            "my" -> speechLanguage = "my-MM"

            "ne" -> speechLanguage = "ne-NP"

            "nl" -> speechLanguage = "nl-NL"

            "nb" -> speechLanguage = "nb-NO"

            "pa" -> speechLanguage = "pa-Guru-IN"

            "pl" -> speechLanguage = "pl-PL"

            "pt" -> speechLanguage = "pt-PT"

            "ro" -> speechLanguage = "ro-RO"

            "ru" -> speechLanguage = "ru-RU"

            "sk" -> speechLanguage = "sk-SK"

            "sl" -> speechLanguage = "sl-SI"

            "sr" -> speechLanguage = "sr-RS"
            "su" -> speechLanguage = "su-ID"
            "sv" -> speechLanguage = "sv-SE"

            "sw" -> speechLanguage = "sw-TZ"

            "ta" -> speechLanguage = "ta-IN"

            "te" -> speechLanguage = "te-IN"

            "th" -> speechLanguage = "th-TH"

            "tl" -> speechLanguage = "fil-PH"

            "tr" -> speechLanguage = "tr-TR"

            "uk" -> speechLanguage = "uk-UA"

            "ur" -> speechLanguage = "ur-PK"
            "uz" -> speechLanguage = "uz-UZ"

            "vi" -> speechLanguage = "vi-VN"
            "zh" -> speechLanguage = "cmn-Hans-CN"

            "zu" -> speechLanguage = "zu-ZA"



            else -> speechLanguage = null
        }

        // Languages for which voice input is not offered
        val speechLanguageCodes: List<String> = listOf(
            "sq",
            "be", "bs", "ceb", "co", "eo", "fy", "ht", "ha", "haw",
            "hmn", "ig", "ga", "kk", "ku", "ky", "la", "lb",
            "mx", "mg", "mt", "mi", "mn", "nf", "ps", "pa",
            "gd", "sd", "sn", "so", "tg", "cy", "xh", "yi", "yu"
        )
        // The exclusion list is checked first, so a code in it is refused even when the when above
        // maps it. "pa" is mapped to "pa-Guru-IN" but still gets the toast.
        if (!speechLanguageCodes.contains(sourceLanguageCode)) {
            if (speechLanguage != null) {
                val intentRecognize = viewModel.setSpeechRecognitionIntent(speechLanguage)
                try {
                    // Request code 100 is what onActivityResult matches to read the spoken text.
                    startActivityForResult(intentRecognize, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = resources.getString(R.string.stt_error_device)
                    AppUtils.showToast(this, message, Toast.LENGTH_SHORT)
                }
            } else {
                AppUtils.showToast(this, "This language does not support voice to text feature", Toast.LENGTH_SHORT)
            }
        } else {
            AppUtils.showToast(this, "This language does not support voice to text feature", Toast.LENGTH_SHORT)
        }

    }




    /**
     * Builds a history row from the current activity fields, always marking it as not a favorite.
     */
    fun saveHistory() {
        val history = TranslationHistory()
        history.inputWord = inputWord
        history.translatedWord = translatedWord
        history.srcLang = sourceLanguageName
        history.targetLang = targetLanguageName
        history.srcCode = sourceLanguageCode
        history.trCode = targetLanguageCode
        history.primaryId = primaryId
        history.isFavorite = false
        // runBlocking holds the calling thread until insertInputHistory returns, so the row is
        // written before the translation screen is opened.
        runBlocking { insertInputHistory(history) }
        layout_search_translation_progress.visibility = View.GONE
        AppUtils.openTranslation(this, history, "general")
        if (origin == "service") {
            // Calls super.finish directly. The override above only delegates, so the effect is the
            // same.
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_CANCELED counts, so RESULT_OK and custom codes are
        // both accepted.
        if (requestCode == 100 && resultCode != Activity.RESULT_CANCELED) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                // Only the first recognition candidate is used. The cursor is placed at its end
                // before the text is submitted, and submitTranslation then translates it because
                // it is non-empty.
                val spokenText = results[0]
                et_input_translation.setText(spokenText)
                et_input_translation.setSelection(spokenText!!.length)
                submitTranslation()
            }
        } else if (requestCode == 10 && resultCode != Activity.RESULT_CANCELED && data != null) {
            val languageModel = data.getParcelableExtra<LanguageModel>("language_model")
            val languageType = data.getStringExtra("language_type")
            // If the position extra is missing it is stored as 0, and because onResume runs
            // initLanguages after this, a 0 is replaced at once by the default position.
            val languagePosition = data.getIntExtra("language_position", 0)
            if (languageType == "source") {
                sourceLanguageName = languageModel?.languageName
                sourceLanguageCode = languageModel?.languageCode
                sourceLanguagePosition = languagePosition
                // The !! requires language_model to be present. A missing model leaves the name
                // null and throws here.
                viewModel.writeString("source_language_name_online", sourceLanguageName!!)
                viewModel.writeString("source_language_code_online", sourceLanguageCode!!)
                viewModel.writeInt("source_language_position", sourceLanguagePosition)
                tv_src_name_input.text = sourceLanguageName
            } else if (languageType == "target") {
                targetLanguageName = languageModel?.languageName
                targetLanguageCode = languageModel?.languageCode
                targetLanguagePosition = languagePosition
                viewModel.writeString("target_language_name_online", targetLanguageName!!)
                viewModel.writeString("target_language_code_online", targetLanguageCode!!)
                viewModel.writeInt("target_language_position", targetLanguagePosition)
                tv_target_name_input.text = targetLanguageName
            }
        }
    }

    var mode: Int = 1
    /**
     * Stores the word in the field first so a later saveHistory sees it, even though the parameter
     * shadows that field.
     */
    fun performTranslation(inputWord: String) {
        this@InputActivity.inputWord = inputWord

        // Without a network only a toast is shown, and neither the progress layout nor a task is
        // created.
        if (isNetworkAvailable(this)) {
            layout_search_translation_progress.visibility = View.VISIBLE
            translationTask =
                TranslateTask(object : TranslateTask.TranslateListener {
                    override fun onSuccess(translatedText: String?) {
                        // The listener is called by the task, and both outcomes are posted with
                        // runOnUiThread so the view work in InputResultTask and
                        // ShowNetworkErrorTask happens on the UI thread.
                        runOnUiThread(
                            InputResultTask(
                                this@InputActivity,
                                translatedText,
                                inputWord
                            )
                        )
                    }

                    override fun onFailure() {
                        runOnUiThread(ShowNetworkErrorTask(this@InputActivity))
                    }
                }, inputWord, sourceLanguageCode, targetLanguageCode)
            translationTask!!.execute()
        } else {
            AppUtils.showToast(this, "Check Internet connection", Toast.LENGTH_SHORT)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when {
                v.id == R.id.iv_clear_input -> {
                    et_input_translation.setText("")
                }
                v.id == R.id.view_toggle_input -> {
                    // Debounced so that a rapid double tap does not start two translations or two
                    // recognizer activities.
                    if (isClickAllowed()) {
                        submitTranslation()
                    }
                }
                v.id == R.id.iv_swap_languages_input -> {
                    // All three source values are saved before any assignment, because the source
                    // fields are overwritten first.
                    val tempSourceLanguageCode: String? = sourceLanguageCode
                    val tempSourceLanguageName = sourceLanguageName
                    val tempSourceLanguagePosition: Int = sourceLanguagePosition

                    val tempTargetLanguageCode: String? = targetLanguageCode
                    val tempTargetLanguageName = targetLanguageName
                    val tempTargetLanguagePosition: Int = targetLanguagePosition

                    sourceLanguageCode = tempTargetLanguageCode
                    sourceLanguageName = tempTargetLanguageName
                    sourceLanguagePosition = tempTargetLanguagePosition

                    targetLanguageCode = tempSourceLanguageCode
                    targetLanguageName = tempSourceLanguageName
                    targetLanguagePosition = tempSourceLanguagePosition

                    // Every swapped value is persisted, so onResume's initLanguages reloads the
                    // swapped pair and not the old one. Both codes and names must be non-null for
                    // the !! to pass.
                    viewModel.writeString(
                        "source_language_code_online",
                        sourceLanguageCode!!
                    )
                    viewModel.writeString(
                        "source_language_name_online",
                        sourceLanguageName!!
                    )
                    viewModel.writeInt(
                        "source_language_position",
                        sourceLanguagePosition
                    )
                    viewModel.writeString(
                        "target_language_code_online",
                        targetLanguageCode!!
                    )
                    viewModel.writeString(
                        "target_language_name_online",
                        targetLanguageName!!
                    )
                    viewModel.writeInt(
                        "target_language_position",
                        targetLanguagePosition
                    )

                    tv_src_name_input.text = sourceLanguageName
                    tv_target_name_input.text = targetLanguageName
                }
                v.id == R.id.iv_back_input -> {
                    // The keyboard is hidden both before and after the back navigation.
                    hideKeyboard(this)
                    super.onBackPressed()
                    hideKeyboard(this)
                }
                v.id == R.id.layout_languages_input_src -> {
                    // The keyboard is hidden before the debounce check, so even a rejected click
                    // still closes it.
                    hideKeyboard(this)
                    if (isClickAllowed()) AppUtils.openLanguagePicker(this, "source")
                }
                v.id == R.id.layout_languages_input_target -> {
                    hideKeyboard(this)
                    if (isClickAllowed()) AppUtils.openLanguagePicker(this, "target")
                }
            }
        }
    }

    /**
     * Closes the keyboard whenever the activity leaves the foreground, including when a picker or
     * the recognizer opens.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the pair each time the activity returns, which picks up values written in
        // onActivityResult or by other screens sharing the same storage keys.
        initLanguages()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
