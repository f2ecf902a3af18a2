/*
 * Success path of a translation request, run on the UI thread. It stores the translated text on
 * the activity and derives primaryId. It shows the output panel and hides the search progress, and
 * shows the speak button only for target codes that isSpeechSupported accepts. Then it builds a
 * TranslationHistory entry marked not favorite and passes it to SaveHistoryTask through
 * launchAsync.
 */
package app.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dao.ActivityExtensionsKt;
import billing.client.util.TextFormatUtils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class TranslationResultRunnable implements Runnable {

    @NotNull
    public final DetailActivity activity;
    public final String translatedText;
    @NotNull
    public final String inputText;

    public TranslationResultRunnable(@NotNull DetailActivity activity, String translatedText, @NotNull String inputText) {
        this.activity = activity;
        this.translatedText = translatedText;
        this.inputText = inputText;
    }

    @Override
    public final void run() {
        // Throws NullPointerException for a null translation before any activity state changes.
        Objects.requireNonNull(translatedText);
        activity.translatedWord = translatedText;
        // primaryId appends the input text, source language, target language and translation in
        // that order. It is built from the inputText handed to this runnable, while the history
        // entry below records activity.inputWord.
        activity.primaryId = TextFormatUtils.builderOf(inputText).append(activity.srcLang).append(activity.targetLang).append(activity.translatedWord).toString();
        ((TextView) activity.findViewById(R.id.tv_translated_word_detail_view)).setText(activity.translatedWord);
        ((ConstraintLayout) activity.findViewById(R.id.layout_detail_output)).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tv_translated_language)).setText(activity.targetLang);
        ((ProgressBar) activity.findViewById(R.id.progress_search)).setVisibility(View.GONE);
        if (ActivityExtensionsKt.isSpeechSupported(activity.trCode)) {
            ((ImageView) activity.findViewById(R.id.iv_speak_translated)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) activity.findViewById(R.id.iv_speak_translated)).setVisibility(View.GONE);
        }
        TranslationHistory history = new TranslationHistory();
        history.setInputWord(activity.inputWord);
        history.setTranslatedWord(activity.translatedWord);
        history.setSrcLang(activity.srcLang);
        history.setTargetLang(activity.targetLang);
        history.setSrcCode(activity.srcCode);
        history.setTrCode(activity.trCode);
        history.setPrimaryId(activity.primaryId);
        history.setFavorite(false);
        // The flag is reset on both the entry and the activity before updateFavoriteIcon runs, so
        // every new translation starts as unfavorited on screen.
        activity.isFavorite = false;
        activity.history = history;
        activity.updateFavoriteIcon();
        // The save task is bound to the activity and to this same history object that
        // activity.history now holds.
        TranslationHistory savedHistory = activity.history;
        if (savedHistory != null) {
            ActivityExtensionsKt.launchAsync(null, new SaveHistoryTask(activity, savedHistory, null), 1, null);
        }
    }
}
