/*
 * Shows one saved translation entry and lets the user hear, copy, favorite and re-translate it.
 * onCreate reads the entry from the "detail_item" extra, fills the views and loads its favorite
 * state on the IO dispatcher. For a single English word it also queries the dictionary service
 * through Retrofit, with DictionaryCallback receiving the reply. Speech uses one TextToSpeech
 * engine that is rebuilt on each resume and shut down on each stop; onClick sets speakingIndex,
 * and the engine's progress listener reads it to swap the matching speaker icon. Choosing a new
 * target language leaves through openLanguageScreen and returns in onActivityResult, which stores
 * the choice and starts a TranslateTask that reports to DetailResultListener.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Dictionary

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.extensions.isNetworkAvailable
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.extensions.isLanguageSupported
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.extensions.launchInScope
import app.network.DictionaryApi
import app.network.RetrofitHolder
import app.network.TranslateTask
import app.detail.*
import app.detail.viewmodel.DetailViewModel
import app.util.AppUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The activity is the single click listener for every button registered in onCreate, and the init
 * listener of each engine it creates in onResume.
 */
class DetailActivity : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {



    /**
     * Fetched once in onCreate; the copy action checks it for null before setting the clip.
     */
    var clipboardManager: ClipboardManager? = null
    /**
     * Obtained in onCreate through MyDataBase.getInstance; it is lateinit, so any read before
     * onCreate throws.
     */
    lateinit var database: MyDataBase
    /**
     * Null until the first onResume, then replaced on each resume and shut down on each stop.
     * Between onStop and the next onResume it holds an engine that no longer speaks.
     */
    var tts: TextToSpeech? = null
    // The helpers in app.detail use the names and fields on the left; the activity, those on the right.
    @JvmField var srcCode: String? = null
    @JvmField var srcLang: String? = null
    @JvmField var trCode: String? = null
    @JvmField var targetLang: String? = null
    @JvmField var translatedWord: String = ""
    /**
     * Each alias delegates to a property reference, so reading or writing sourceCode reads or
     * writes srcCode itself, and the same holds for the three lines below; there is no second copy
     * to fall out of step.
     */
    var sourceCode by ::srcCode
    var sourceLanguage by ::srcLang
    var targetCode by ::trCode
    var targetLanguage by ::targetLang
    @JvmField
    var history: TranslationHistory? = null
    var translateTask: TranslateTask? = null
    @JvmField
    var isFavorite = false
    var pendingText: String = ""
    @JvmField
    var inputWord: String = ""
    @JvmField
    var primaryId: String = ""


    /**
     * Created on first access and scoped to this activity; onActivityResult dereferences its
     * context with !!, so that context must be non-null there.
     */
    val viewModel: DetailViewModel by lazy {
        ViewModelProvider(this).get(DetailViewModel::class.java)
    }

    // 1..7 identify the speaker button that is playing, 8 means none
    @JvmField var speakerState = 8
    /**
     * Alias of speakerState; onClick sets it before speakText, so onStart and onDone, which run
     * later on the engine's thread, can read which button to animate.
     */
    var speakingIndex by ::speakerState
    /**
     * Reads through tts!!, so it works only once onResume has created an engine; onClick relies on
     * that.
     */
    val isSpeaking: Boolean
        get() = tts!!.isSpeaking


    /**
     * Also hides the dictionary spinner, so a message ends the loading state that onCreate shows
     * before the lookup.
     */
    fun showMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        findViewById<ProgressBar>(R.id.progress_dictionary).visibility = View.GONE
    }

    /**
     * Errors are shown exactly like messages: a long toast plus hiding the dictionary spinner.
     */
    fun showError(message: String) = showMessage(message)

    /**
     * Puts all seven speaker icons back to idle and sets the index to 8, so the next tap on any
     * button counts as a fresh start rather than a stop. It touches views, so calls from engine
     * callbacks must be posted to the main thread.
     */
    fun resetSpeakerIcons() {

        findViewById<ImageView>(R.id.iv_speaker_sample_first).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speaker_sample_second).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speaker_sample_third).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speaker_definition_first).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speaker_definition_second).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speaker_definition_three).setImageResource(
            R.drawable.ic_speaker_dictionary
        )
        findViewById<ImageView>(R.id.iv_speak_translated)
            .setImageResource(R.drawable.ic_speaker_translated)
        speakingIndex = 8
    }

    /**
     * Only redraws the star from isFavorite; it neither reads nor writes stored state.
     */
    fun updateFavoriteIcon() {
        if (isFavorite) {
            findViewById<ImageView>(R.id.iv_star_favorite_detail).setImageResource(R.drawable.ic_star_history_fill)
        } else {
            findViewById<ImageView>(R.id.iv_star_favorite_detail).setImageResource(R.drawable.ic_star_detail_unfill)
        }
    }

    /**
     * Sets the engine language from the code, then speaks with QUEUE_FLUSH, which drops anything
     * still queued or playing. Both calls are skipped while tts is null.
     */
    fun speakText(text: String, languageCode: String) {

        val locale = AppUtils.getLocale(languageCode)
        tts?.setLanguage(locale)
        val params = HashMap<String, String>()
        // Every utterance gets the same id, so the progress listener cannot tell utterances apart
        // and chooses the icon from speakingIndex instead.
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params)


    }

    fun stopSpeaking() {
        tts?.stop()
    }


    /**
     * Handles only request code 10 with a non-cancelled result and data, and within that only a
     * "target" pick; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (data != null) {

                    // The returned model must carry a name and a code: both are dereferenced with
                    // !! when saved below, so a missing model throws.
                    val languageSelected = data.getParcelableExtra<LanguageModel>("language_model")
                    val typeOfLanguage =
                        data.getStringExtra("language_type")
                    val position = data.getIntExtra("language_position", 0)
                    if (typeOfLanguage == "target") {
                        targetLanguage = languageSelected?.languageName
                        targetCode = languageSelected?.languageCode
                        // The choice is stored before the network check, so the new target
                        // persists and its label changes even when no translation can be started.
                        AppUtils.saveString(
                            viewModel.context!!,
                            "target_language_name_online",
                            targetLanguage!!
                        )
                        AppUtils.saveString(
                            viewModel.context!!,
                            "target_language_code_online",
                            targetCode!!
                        )
                        AppUtils.saveInt(viewModel.context!!, "target_language_position", position)

                        findViewById<AppCompatTextView>(R.id.tv_target_name_detail).text =
                            targetLanguage
                        // Re-translates whatever the input view shows, trimmed; for example "
                        // hello " is sent as "hello" from sourceCode to the new targetCode.
                        val textToTranslate =
                            findViewById<TextView>(R.id.tv_input_word_detail_view).text.toString().trim()


                        inputWord = textToTranslate
                        // Cleared here, whereas onCreate copies it from the history entry.
                        primaryId = ""
                        if (isNetworkAvailable(this)) {
                            // The spinner shows and the output area hides until
                            // DetailResultListener receives the result for this text.
                            findViewById<ProgressBar>(R.id.progress_search).visibility =
                                View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.layout_detail_output).visibility =
                                View.GONE

                            translateTask = TranslateTask(
                                DetailResultListener(this, textToTranslate),
                                textToTranslate, sourceCode, targetCode
                            )
                            translateTask!!.execute()
                        } else {
                            AppUtils.showToast(
                                this,
                                "Check Internet connection",
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Every branch dispatches on the view id; a null view does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {

            if (v.id == R.id.iv_back_detail || v.id == R.id.iv_cross_detail) {
                onBackPressed()
            } else if (v.id == R.id.iv_speaker_sample_first) {

                // Tapping the button that is playing stops speech and resets, which sets the index
                // to 8. Tapping another button stops whatever plays, resets, marks this button,
                // then speaks. Example: with sample 1 playing, a tap on sample 2 stops speech,
                // sets all icons idle, makes the index 2 and speaks the second sample in "en". The
                // five branches below follow the same pattern with indexes 2 to 6.
                if (speakingIndex == 1) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    // Set before speakText so that onStart, which may arrive right after, already
                    // sees this index.
                    speakingIndex = 1

                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_sample_first).text.toString()
                    speakText(textToSpeak.trim(), "en")
                }
            } else if (v.id == R.id.iv_speaker_sample_second) {

                if (speakingIndex == 2) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 2
                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_sample_second).text.toString()
                    speakText(textToSpeak.trim(), "en")
                }
            } else if (v.id == R.id.iv_speaker_sample_third) {

                if (speakingIndex == 3) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 3
                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_sample_third).text.toString()
                    speakText(textToSpeak.trim(), "en")
                }
            } else if (v.id == R.id.iv_speaker_definition_first) {

                if (speakingIndex == 4) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 4
                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_definition_first).text.toString()
                    speakText(textToSpeak.trim(), "en")
                }
            } else if (v.id == R.id.iv_speaker_definition_second) {

                if (speakingIndex == 5) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 5

                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_definition_second).text.toString()

                    speakText(textToSpeak.trim(), "en")
                }
            } else if (v.id == R.id.iv_speaker_definition_three) {

                if (speakingIndex == 6) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 6
                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_definition_third).text.toString()
                    speakText(textToSpeak.trim(), "en")
                }
            }


            else if (v.id == R.id.iv_speak_translated) {
                if (speakingIndex == 7) {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                } else {
                    if (isSpeaking) {
                        stopSpeaking()
                    }
                    resetSpeakerIcons()
                    speakingIndex = 7
                    val textToSpeak =
                        findViewById<TextView>(R.id.tv_translated_word_detail_view).text.toString().trim()
                    // The sample and definition texts are always spoken as "en", but the
                    // translation is spoken in the target language; targetCode must be non-null
                    // here.
                    val languageCode = targetCode!!
                    speakText(textToSpeak, languageCode)
                }
            } else if (v.id == R.id.iv_star_favorite_detail) {

                // The flag and icon change at once, before DetailToggleFavoriteCoroutine is
                // launched through launchInScope.
                isFavorite = !isFavorite
                updateFavoriteIcon()
                launchInScope(
                    DetailToggleFavoriteCoroutine(
                        this
                    )
                )
            } else if (v.id == R.id.layout_swap_detail) {
                // Temporaries hold the old source pair while it is overwritten; only the two
                // labels are refreshed, and the shown texts and translation stay as they were.
                val tempCode = sourceCode
                val tempLang = sourceLanguage
                sourceCode = targetCode
                sourceLanguage = targetLanguage
                targetCode = tempCode
                targetLanguage = tempLang
                findViewById<AppCompatTextView>(R.id.tv_src_name_detail).text = sourceLanguage
                findViewById<AppCompatTextView>(R.id.tv_target_name_detail).text = targetLanguage
            } else if (v.id == R.id.iv_copy_translated) {
                // The trimmed translation goes to the clipboard; the "is_from_app" flag is stored
                // before the clip is set, and the toast shows even when no clipboard manager was
                // obtained.
                val textContent =
                    findViewById<TextView>(R.id.tv_translated_word_detail_view).text.toString()
                val clip = ClipData.newPlainText(
                    "Source Text", textContent.trim()
                )
                AppUtils.saveBoolean(this, "is_from_app", true)
                if (clipboardManager != null) {
                    clipboardManager?.setPrimaryClip(clip)
                }
                AppUtils.showToast(this, "Text Copied", Toast.LENGTH_LONG)
            } else if (v.id == R.id.layout_languages_main_target) {
                // The result of this screen comes back through onActivityResult with the type
                // "target".
                AppUtils.openLanguageScreen(this, "target")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        database = MyDataBase.getInstance(this)
        findViewById<ImageView>(R.id.iv_back_detail).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_cross_detail).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_sample_first).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_sample_second).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_sample_third).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_definition_first).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_definition_second).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speaker_definition_three).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_star_favorite_detail).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_speak_translated).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_languages_main_target).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_copy_translated).setOnClickListener(this)

        // Without a "detail_item" extra, the views keep their layout text and the language fields
        // stay null.
        val historyItem =
            intent.getParcelableExtra<TranslationHistory?>("detail_item")
        history = historyItem
        if (historyItem != null) {
            findViewById<TextView>(R.id.tv_input_word_detail_view).text = historyItem.inputWord
            findViewById<TextView>(R.id.tv_translated_word_detail_view).text =
                historyItem.translatedWord
            findViewById<TextView>(R.id.tv_translated_language).text = historyItem.targetLang
            // Load the stored favorite state of this entry
            CoroutineScope(Dispatchers.IO).launch(
                block = DetailFavoriteCheckCoroutine(
                    this,
                    historyItem.id,
                    DetailStateLambda(this)
                )
            )
            // These fields feed the speech, swap and re-translation paths; a later swap or target
            // pick changes them without touching history.
            sourceCode = historyItem.srcCode
            sourceLanguage = historyItem.srcLang
            targetCode = historyItem.trCode
            targetLanguage = historyItem.targetLang
            primaryId = historyItem.primaryId
            findViewById<AppCompatTextView>(R.id.tv_src_name_detail).text = sourceLanguage
            findViewById<AppCompatTextView>(R.id.tv_target_name_detail).text = targetLanguage
            if (historyItem.srcCode == "en" && historyItem.inputWord.none { it.isWhitespace() } && !Patterns.WEB_URL.matcher(
                    historyItem.inputWord.lowercase(Locale.getDefault())
                ).matches()
            ) {
                // The base comes from the "translator.dictionary.url" system property or the
                // default host; with the default, "apple" yields a path ending in
                // /api/v2/entries/en/apple, and Uri.encode escapes characters outside the URL-safe
                // set.
                val madeUrl =
                    System.getProperty("translator.dictionary.url", "https://api.dictionaryapi.dev") + "/api/v2/entries/" + historyItem.srcCode + "/" + Uri.encode(historyItem.inputWord)

                val progress = findViewById<ProgressBar>(R.id.progress_dictionary)

                // Shown until the lookup ends; showMessage is one path that hides it again.
                progress.visibility = View.VISIBLE


                val logging = HttpLoggingInterceptor()
                // BODY logs headers and full request and response bodies.
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)

                // Connecting, reading and writing each wait up to 120 seconds before the call
                // fails.
                val httpClient =
                    OkHttpClient.Builder()
                        .connectTimeout(
                            120,
                            TimeUnit.SECONDS
                        )
                        .readTimeout(
                            120,
                            TimeUnit.SECONDS
                        )
                        .writeTimeout(
                            120,
                            TimeUnit.SECONDS
                        )
                        .addInterceptor(logging)
                        .build()
                // Uses the same property as the request URL; Retrofit rejects a base whose path
                // does not end in a slash, so a custom value with a path needs one.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("translator.dictionary.url", "https://api.dictionaryapi.dev"))
                    .addConverterFactory(
                        GsonConverterFactory.create(Gson())
                    )
                    .client(httpClient)
                    // Retrofit's own choice on Android; named so that a plain JVM runs it the same.
                    .callbackExecutor { runOnUiThread(it) }
                    .build()

                // Published for other code, replacing any instance that an earlier detail screen
                // stored.
                RetrofitHolder.retrofit = retrofit

                val retrofitInstance =
                    retrofit.create(DictionaryApi::class.java)

                // The full URL built above is passed to fetchDictionary; enqueue runs the call in
                // the background and hands the outcome to DictionaryCallback on the main thread
                // through the executor above.
                val call: Call<List<Dictionary>> = retrofitInstance.fetchDictionary(madeUrl)

                call.enqueue(DictionaryCallback(this@DetailActivity))
            }



            // The translation's speaker shows only when isLanguageSupported accepts the target
            // code.
            if (isLanguageSupported(targetCode)) {
                findViewById<ImageView>(R.id.iv_speak_translated).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_speak_translated).visibility = View.GONE
            }
        }
        // Only an intent with origin "general" shows the star; this runs even when no entry was
        // passed, so any other or missing origin hides it.
        if (intent.getStringExtra("origin") == "general") {
            findViewById<ImageView>(R.id.iv_star_favorite_detail).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_star_favorite_detail).visibility = View.GONE
        }
    }

    /**
     * On success the engine is slowed to 0.7 of normal rate at normal pitch and gets the progress
     * listener; on failure no listener is set, so the icons do not change with speech.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.setSpeechRate(0.7f)
            tts?.setPitch(1.0f)
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                // Reads speakingIndex at the moment speech ends and posts the matching icon change
                // to the main thread; 7 resets all icons instead, and 8 does nothing.
                override fun onDone(utteranceId: String) {
                    when (speakingIndex) {
                        1 -> {

                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_first)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        2 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_second)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        3 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_third)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        4 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_first)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        5 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_second)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        6 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_three)
                            runOnUiThread(StopSpeakerRunnable(this@DetailActivity, icon))
                        }
                        7 -> {
                            runOnUiThread(ResetSpeakerRunnable(this@DetailActivity))

                        }
                        else -> {
                        }
                    }
                }

                override fun onError(utteranceId: String) {
                    // Logged under the tag "mtts"; the icons are left as they were.
                    Log.d("mtts", "" + utteranceId)

                }

                // The framework's default passes this on to the single-argument onError above.
                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                }

                override fun onStart(utteranceId: String) {
                    // Same dispatch as onDone; for 7 the translation's icon is set to the stop
                    // image directly rather than through StartSpeakerRunnable.
                    when (speakingIndex) {
                        1 -> {

                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_first)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))

                        }
                        2 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_second)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))
                        }
                        3 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_sample_third)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))
                        }
                        4 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_first)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))
                        }
                        5 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_second)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))
                        }
                        6 -> {
                            val icon = findViewById<ImageView>(R.id.iv_speaker_definition_three)
                            runOnUiThread(StartSpeakerRunnable(this@DetailActivity, icon))
                        }
                        7 -> {
                            runOnUiThread { findViewById<ImageView>(R.id.iv_speak_translated).setImageResource(R.drawable.ic_stop) }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * Leaving the screen ends any speech and returns the icons to idle, so nothing shows as
     * playing on return. tts must be set here, which onResume guarantees before any pause.
     */
    override fun onPause() {
        super.onPause()
        resetSpeakerIcons()
        if (tts!!.isSpeaking) {
            tts!!.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // The engine is bound to the Google TTS package. onInit is reported later, and speech
        // requested before then is not configured by onInit yet. An engine kept from a pause
        // without a stop is shut down before it is replaced.
        tts?.shutdown()
        tts = TextToSpeech(this, this, "com.google.android.tts")
    }

    /**
     * The engine is released here and rebuilt in onResume, so a stopped screen holds no live
     * engine.
     */
    override fun onStop() {
        super.onStop()
        tts?.shutdown()

    }


    companion object{
        const val DEFAULT_INDEX = 0
    }

}
