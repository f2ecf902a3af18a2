/*
 * Shows a full-screen card over the lock screen with today's word, its translation, a random
 * background from Firebase Storage, a clock and the date. The target language comes from the
 * intent in onCreate and onNewIntent, with fr/French as the default. Each onResume resets the
 * source to en/English and reads the first stored word. It then copies the word when the target
 * equals the source, or starts a TranslateTask whose callback receives the result. A TextToSpeech
 * engine is rebuilt on each resume, and onInit attaches a progress listener that swaps the word or
 * translation speaker icon according to speakingTarget. The property setters keep the @JvmField
 * mirrors used by the listener classes in step.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.format.DateFormat
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.firebase.storage.FirebaseStorage

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.TodaysWordsDatabase
import app.network.TranslateTask
import app.util.AppUtils
import app.util.GlideImageLoadListener
import app.util.GlideRequestManager
import app.lockscreen.listeners.LockScreenSwitchListener
import app.lockscreen.listeners.LockScreenTranslationCallback
import app.lockscreen.listeners.OpenDetailClickListener
import app.lockscreen.listeners.PanelOpenFinisher
import app.lockscreen.listeners.StartSpeakerRunnable
import app.lockscreen.listeners.StopSpeakerRunnable
import app.lockscreen.listeners.TranslationClickListener
import app.lockscreen.listeners.WordClickListener

import kotlinx.android.synthetic.main.activity_lock_screen.*

import java.util.Random

class LockScreenActivity : AppCompatActivity(), TextToSpeech.OnInitListener {


    /**
     * Null until the first onResume. It is replaced on each resume after the old engine is shut
     * down, and shut down again in onDestroy.
     */
    var tts: TextToSpeech? = null
    /**
     * Set only when onResume starts a translation, and cancelled in onDestroy.
     */
    var translationTask: TranslateTask? = null


    var timestamp: Long = 0
    /**
     * Compared with sourceCode in onResume to decide between copying the word and translating it.
     */
    @JvmField
    var targetCode: String = ""
    var targetName: String = ""
        set(value) { field = value; targetLang = value }
    var sourceCode: String = ""
        set(value) { field = value; srcCode = value }
    var sourceName: String = ""
        set(value) { field = value; srcLang = value }

    // The names the Java listeners use: the card is on while it shows; 1 s click debounce.
    @JvmField var isLockScreenEnabled = true
    @JvmField var lastClickTime: Long = 0
    @JvmField var srcCode = ""
    @JvmField var srcLang = ""
    @JvmField var targetLang = ""
    /**
     * 8 is the idle value that resetSpeakerIcons restores.
     */
    @JvmField var speakerState = 8

    var autoSpeak: Boolean = true

    /**
     * The getter reads speakerState, not its own field, so a value a listener writes straight into
     * speakerState is seen here. The setter writes both. For example, 1 means the word speaker, 7
     * the translation speaker, and 8 neither.
     */
    var speakingTarget: Int = 8
        get() = speakerState
        set(value) { field = value; speakerState = value }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must come before setContentView, and the full-screen flag is set
        // before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_lock_screen)

        // Reads the target before any listener can use targetCode.
        readTargetFromIntent()




        sliding_up_panel.setOnPanelOpenListener(PanelOpenFinisher(this))

        iv_speaker_lock_screen.setOnClickListener(WordClickListener(this))

        iv_speaker_tran.setOnClickListener(TranslationClickListener(this))


        iv_next.setOnClickListener(OpenDetailClickListener(this))

        switch_view_lock.setOnClickListener(LockScreenSwitchListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        translationTask?.cancel(true)
        tts?.shutdown()

    }

    /**
     * Runs after the engine built in onResume finishes binding. Only on SUCCESS are the rate of
     * 0.7, the pitch of 1 and the progress listener applied; a failed engine gets none of them.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.setSpeechRate(0.7F)
            tts?.setPitch(1F)
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                // The icon changes go through runOnUiThread because progress callbacks do not
                // arrive on the UI thread.
                override fun onDone(utteranceId: String) {
                    // speakingTarget is stored one above the state index: 0 is the word speaker, 6 the translation speaker
                    when (speakingTarget - 1) {
                        0 -> {
                            runOnUiThread(
                                StopSpeakerRunnable(
                                    iv_speaker_lock_screen,
                                    this@LockScreenActivity
                                )
                            )

                        }
                        6 -> {
                            runOnUiThread(
                                StopSpeakerRunnable(
                                    iv_speaker_tran,
                                    this@LockScreenActivity
                                )
                            )
                        }
                    }

                }

                override fun onError(utteranceId: String) {}
                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                }

                // Mirrors onDone: the same speakingTarget mapping picks which icon switches to its
                // speaking state.
                override fun onStart(utteranceId: String) {
                    when (speakingTarget - 1) {
                        0 -> {
                            runOnUiThread(StartSpeakerRunnable(iv_speaker_lock_screen))

                        }
                        6 -> {
                            runOnUiThread(StartSpeakerRunnable(iv_speaker_tran))
                        }
                    }


                }
            })
        }
    }

    /**
     * Loads translator_images/<imageName> from the default Firebase Storage bucket through Glide,
     * at IMMEDIATE priority, into iv_background.
     */
    fun loadBackgroundImage(imageName: String) {
        val storageRef = FirebaseStorage.getInstance().reference
        val pathRef = storageRef.child("translator_images/$imageName")
        (Glide.with(this) as GlideRequestManager).asDrawable().load(pathRef).listener(GlideImageLoadListener(null))
            .priority(
                Priority.IMMEDIATE
            )
            .into(iv_background)


    }

    /**
     * When the intent has any extras, both target_code and target_name must be present, or the
     * non-null assertion throws. An intent without extras falls back to fr/French.
     */
    fun readTargetFromIntent() {
        val extra = intent.extras
        if (extra != null) {
            targetCode = extra.getString("target_code")!!
            targetName = extra.getString("target_name")!!
        } else {
            targetCode = "fr"
            targetName = "French"
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * setIntent makes later intent reads return the new one, and the onResume that follows uses
     * the refreshed targetCode.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readTargetFromIntent()
    }


    /**
     * JvmName renames this getter to ttsSpeaking, because its default JVM name would clash with
     * the isTtsSpeaking() function below.
     */
    val isTtsSpeaking: Boolean
        @JvmName("ttsSpeaking") get() = isTtsSpeaking()

    /**
     * Throws when tts is still null, that is, before the first onResume.
     */
    fun isTtsSpeaking(): Boolean {
        return tts!!.isSpeaking
    }

    /**
     * Sets 8, which matches neither listener branch (8 - 1 = 7), so late callbacks leave both
     * icons alone after both are stopped.
     */
    fun resetSpeakerIcons() {
        speakingTarget = 8
        runOnUiThread(StopSpeakerRunnable(iv_speaker_lock_screen, this@LockScreenActivity))
        runOnUiThread(StopSpeakerRunnable(iv_speaker_tran, this@LockScreenActivity))

    }

    /**
     * QUEUE_FLUSH drops whatever is queued or speaking. Every utterance uses the same id, and the
     * listener ignores the id and goes by speakingTarget. Before an engine exists, the safe calls
     * do nothing.
     */
    fun speakText(text: String, speechLanguage: String) {


        val locale = AppUtils.getLocale(speechLanguage)
        tts?.language = locale

        val map = HashMap<String, String>()
        map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, map)

    }

    fun stopSpeaking() {

        tts?.stop()


    }

    /**
     * Icons are reset first, so they do not stay in the speaking state once speech stops.
     */
    override fun onPause() {
        super.onPause()
        resetSpeakerIcons()
        if (tts != null && tts!!.isSpeaking) tts!!.stop()
    }

    override fun onResume() {
        super.onResume()
        // setFlags changes only the bits in its mask. Here that bit is LAYOUT_NO_LIMITS, which is
        // cleared; SHOW_WHEN_LOCKED is set by addFlags below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        // nextInt(10) + 1 ranges over 1 to 10, one image each, so the else branch is never
        // reached. For example, 0 becomes 1, the blue bird.
        val random = Random()
        when (random.nextInt(10) + 1) {
            1 -> loadBackgroundImage("ic_blue_bird.webp")
            2 -> loadBackgroundImage("ic_bridge.webp")
            3 -> loadBackgroundImage("ic_horse.webp")
            4 -> loadBackgroundImage("ic_flower.webp")
            5 -> loadBackgroundImage("ic_path.webp")
            6 -> loadBackgroundImage("ic_road.webp")
            7 -> loadBackgroundImage("ic_sunset.webp")
            8 -> loadBackgroundImage("ic_town.webp")
            9 -> loadBackgroundImage("ic_waterfall.webp")
            10 -> loadBackgroundImage("ic_tower.webp")
            else -> loadBackgroundImage("ic_tower.webp")
        }
        // Only the pattern for the mode the device is using is set.
        if (DateFormat.is24HourFormat(this)) {
            val datePattern = "HH:mm"
            digital_clock.format24Hour = datePattern
        } else {
            val datePattern = "hh:mm a"
            digital_clock.format12Hour = datePattern
        }

        val format = "MMM-dd-yyyy"
        tv_date_stamp.format12Hour = format

        // The source is reset on every resume, whatever it held before. The setters update srcCode
        // and srcLang too.
        sourceCode = "en"
        sourceName = "English"

        tv_src_code.text = sourceCode + "/ "
        tv_tr_code.text = targetCode + "/ "
        // Only the first stored entry is shown. A null or empty list leaves the text views
        // unchanged and starts no translation.
        val words = TodaysWordsDatabase.getInstance(this).wordDao().getAll()
        if (words != null && words.size > 0) {

            val todayWord = words[0]
            tv_word_lock_screen.text = todayWord.lang_from
            // With the same language on both sides the word is shown again as its translation and
            // the translation speaker is made visible. Otherwise the translation view is hidden
            // and a TranslateTask runs from en to targetCode.
            if (targetCode == sourceCode!!) {
                tv_translation_lock_screen.text = todayWord.lang_from
                iv_speaker_tran.visibility = View.VISIBLE
            } else {
                tv_translation_lock_screen.visibility = View.GONE
                translationTask = TranslateTask(LockScreenTranslationCallback(this), tv_word_lock_screen.text.toString(), "en", targetCode)
                translationTask!!.execute()
            }
        }

        // Pinned to the Google TTS package; rate, pitch and listener are applied later in onInit.
        // The engine of the last resume is shut down before it is replaced.
        tts?.shutdown()
        tts = TextToSpeech(this, this, "com.google.android.tts")

        MyDataBase.getInstance(this)

    }

    /**
     * The engine is shut down here only while it is speaking. It is not set to null, so the next
     * onResume shuts it down again and replaces it.
     */
    override fun onStop() {
        super.onStop()
        if (tts != null && tts!!.isSpeaking) {
            tts!!.shutdown()
        }
    }

    /**
     * Immersive sticky mode is applied again on every focus change, since the system can clear
     * hidden-navigation flags while the window is in use.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        val flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = flag
    }
}
