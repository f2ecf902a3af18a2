/*
 * Runs the copy-to-translate popup. onCreate loads the stored language pair, fills the target
 * spinner, shows the copied text and calls translate(). Choosing a different target saves it and
 * translates again. translate() hands the text to TranslateTask with a ClipboardTranslateListener
 * on this activity. Speech state is shared with the click listeners and runnables through
 * speakingSource and speakerState, which onInit's progress listener moves between 1, 7 and 8.
 * onDestroy stops and shuts down the engine.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import java.util.HashMap;
import java.util.List;

import app.clipboard.ClipboardTranslateListener;
import app.clipboard.CloseClickListener;
import app.clipboard.CopiedWordClickListener;
import app.clipboard.CopyToggleClickListener;
import app.clipboard.LanguageSpinnerClickListener;
import app.clipboard.ResetSpeakerRunnable;
import app.clipboard.SetStopIconRunnable;
import app.clipboard.ShareClickListener;
import app.clipboard.TranslatedWordClickListener;
import app.network.TranslateTask;
import app.ui.spinner.LanguageSpinnerAdapter;
import app.util.AppUtils;

/**
 * The popup that ClipboardService opens with a copied text (extra Intent.EXTRA_TEXT): the text in
 * the stored source language, its translation into the target language picked in the spinner,
 * speech for both, share, more (the detail screen), close and the copy-to-translate switch.
 */
public final class ClipboardActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Read from "enable_copy", the same preference ClipboardService checks before opening popups.
     */
    public boolean copyEnabled;
    /**
     * Null from each translate() call until a result is set, so the more button does nothing while
     * a translation is pending.
     */
    public TranslationHistory currentHistory;
    /**
     * Set only in saveHistory and cleared by translate(), so it never points at an earlier
     * translation once a new one starts.
     */
    public TranslationHistory translationHistory;
    public long lastClickTime;
    // 1 = the copied word, 7 = the translation, 8 = none: the text being spoken, and the one
    // whose icon shows stop
    public int speakingSource = 8;
    /**
     * Follows speakingSource when an utterance starts; resetSpeakerIcons puts it back to 8.
     */
    public int speakerState = 8;
    public String srcCode;
    public String srcLang;
    public String targetLang;
    public String trCode;
    /**
     * Index into languages and into the spinner; it must stay in range, since onTargetSelected
     * calls languages.get with it.
     */
    public int targetPosition;
    public List<LanguageModel> languages;
    /**
     * speak calls made before onInit reports SUCCESS do not produce speech.
     */
    public TextToSpeech tts;
    public MyDataBase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard);
        database = MyDataBase.getInstance(this);
        // Asks for the engine by package name; this activity is the OnInitListener that later
        // receives the engine's status.
        tts = new TextToSpeech(this, this, "com.google.android.tts");

        // The same defaults as the input screen: English to French.
        srcCode = AppUtils.getString(this, "source_language_code_online");
        // An unset value counts as the empty string. equals is called on what getString returns,
        // so it must never return null for these keys.
        if (srcCode.equals("")) srcCode = "en";
        srcLang = AppUtils.getString(this, "source_language_name_online");
        if (srcLang.equals("")) srcLang = "English";
        trCode = AppUtils.getString(this, "target_language_code_online");
        if (trCode.equals("")) trCode = "fr";
        targetLang = AppUtils.getString(this, "target_language_name_online");
        if (targetLang.equals("")) targetLang = "French";
        targetPosition = AppUtils.getPreference(this, "target_language_position");
        // A stored position of 0 or below falls back to index 24, so 0 is treated as unset as
        // well.
        if (targetPosition <= 0) targetPosition = 24;

        languages = AppUtils.getLanguageList();
        AppCompatSpinner spinner = findViewById(R.id.spinner_lang);
        spinner.setAdapter(new LanguageSpinnerAdapter(this, languages));
        spinner.setSelection(targetPosition);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the selection it was given above: that is no change.
                if (position != targetPosition) {
                    // For example, 24 reported again is ignored, while a change from 24 to 10
                    // saves the new target and translates again.
                    onTargetSelected(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.layout_lang_clip).setOnClickListener(new LanguageSpinnerClickListener(this));

        // A missing extra shows an empty text. translate() reads the text back from this view, so
        // the view holds the only copy of the copied text.
        String copiedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        ((TextView) findViewById(R.id.tv_copied_word)).setText(copiedText == null ? "" : copiedText.trim());

        // Sets the switch to the preference's value at the moment the popup opens.
        copyEnabled = AppUtils.getBoolean(this, "enable_copy");
        ((SwitchCompat) findViewById(R.id.switch_clip_toggle)).setChecked(copyEnabled);
        findViewById(R.id.switch_clip_toggle).setOnClickListener(new CopyToggleClickListener(this));
        findViewById(R.id.tv_close_clip).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.tv_share_clip).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.iv_speaker_clip_src).setOnClickListener(new CopiedWordClickListener(this));
        findViewById(R.id.iv_speaker_clip_tar).setOnClickListener(new TranslatedWordClickListener(this));
        ((AppCompatTextView) findViewById(R.id.tv_more)).setOnClickListener(v -> {
            // Opens the detail screen with the "clipboard" tag only once a result exists, then
            // closes the popup.
            if (currentHistory != null) {
                AppUtils.openTranslation(this, currentHistory, "clipboard");
                finish();
            }
        });

        translate();
    }

    /**
     * Updates the fields and the three stored preferences before translating, since translate()
     * reads trCode; the next popup then starts with this target.
     */
    public void onTargetSelected(int position) {
        // position comes from the spinner, whose adapter was built on this same list, so it is a
        // valid index.
        LanguageModel language = languages.get(position);
        targetPosition = position;
        targetLang = language.getLanguageName();
        trCode = language.getLanguageCode();
        AppUtils.saveString(this, "target_language_name_online", targetLang);
        AppUtils.saveString(this, "target_language_code_online", trCode);
        AppUtils.saveInt(this, "target_language_position", position);
        translate();
    }

    /**
     * Shows the progress bar and asks for the translation; ClipboardTranslateListener shows the
     * result (and saves it) or the error.
     */
    public void translate() {
        String text = ((TextView) findViewById(R.id.tv_copied_word)).getText().toString().trim();
        ((ProgressBar) findViewById(R.id.progress_clip)).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_translated_word_clip).setVisibility(View.GONE);
        findViewById(R.id.iv_speaker_clip_tar).setVisibility(View.GONE);
        findViewById(R.id.tv_more).setVisibility(View.GONE);
        // Both are cleared so share and more cannot act on the previous translation while the new
        // one loads.
        currentHistory = null;
        translationHistory = null;
        // Uses srcCode and trCode as they stand at this call; a later language change starts
        // another task.
        new TranslateTask(new ClipboardTranslateListener(this), text, srcCode, trCode).execute();
    }

    /**
     * Stores a shown translation in the history; from then on it is the one shared.
     */
    public void saveHistory(TranslationHistory history) {
        database.historyDao().insert(history);
        // Assigned after the insert call, so it is only set once insert has returned.
        translationHistory = history;
    }

    public boolean isSpeaking() {
        // True while the engine is playing any utterance, whichever speaker started it.
        return tts.isSpeaking();
    }

    public void speak(String text, String languageCode) {
        // The language is set on every call because the copied word and the translation use
        // different codes.
        tts.setLanguage(AppUtils.getLocale(languageCode));
        HashMap<String, String> params = new HashMap<>();
        // Progress callbacks fire only for utterances that carry an id, so without this id the
        // icons would never change. QUEUE_FLUSH drops whatever is already playing.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "clipboard");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    public void stopSpeaking() {
        tts.stop();
    }

    public void resetSpeakerIcons() {
        ((ImageView) findViewById(R.id.iv_speaker_clip_src)).setImageResource(R.drawable.ic_speaker_dictionary);
        ((ImageView) findViewById(R.id.iv_speaker_clip_tar)).setImageResource(R.drawable.ic_speaker_dictionary);
        // 8 means no text is speaking and neither icon shows stop.
        speakingSource = 8;
        speakerState = 8;
    }

    public ImageView speakerIcon(int source) {
        // Any source other than 1 maps to the translation icon; for example, 7 and 8 both return
        // iv_speaker_clip_tar.
        return findViewById(source == 1 ? R.id.iv_speaker_clip_src : R.id.iv_speaker_clip_tar);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // 0.7 is slower than the normal rate of 1.0.
            tts.setSpeechRate(0.7f);
            // Called off the main thread: the icons change through runOnUiThread.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    // speakingSource stays 8 when no speaker set it, and then there is no icon to
                    // change.
                    if (speakingSource != 8) {
                        speakerState = speakingSource;
                        runOnUiThread(new SetStopIconRunnable(speakerIcon(speakingSource)));
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    if (speakingSource != 8) {
                        // The icon is fetched before speakingSource becomes 8, because
                        // speakerIcon(8) would always return the translation icon.
                        ImageView icon = speakerIcon(speakingSource);
                        speakingSource = 8;
                        runOnUiThread(new ResetSpeakerRunnable(icon, ClipboardActivity.this));
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    // An error ends the utterance the same way as completion, so the icon does not
                    // stay on stop.
                    onDone(utteranceId);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // stop ends any current utterance, then shutdown releases the engine connection.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
