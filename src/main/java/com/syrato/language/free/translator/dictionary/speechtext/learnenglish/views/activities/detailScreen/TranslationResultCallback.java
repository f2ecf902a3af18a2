/*
 * Receives a translation string from TranslationUtils and applies it to the detail screen the same
 * way the HTTP translation callback handles a 200 reply. The views, speaker codes and favorite
 * star are updated, then the pair is saved to history on an io thread and passed to callDbApi on
 * the main thread. A failure shows the generic not-found message.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.util.Log;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.Constants;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TranslationUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

class TranslationResultCallback implements TranslationUtils.ResultCallBack {
    final DetailActivity activity;
    final String inputWord;

    TranslationResultCallback(DetailActivity activity, String inputWord) {
        this.activity = activity;
        this.inputWord = inputWord;
    }

    /**
     * Drops the throwable and logs a fixed line, so a failed history insert skips callDbApi.
     */
    static void onHistoryError(Throwable th) throws Exception {
        Log.e("ERROR", "error");
    }

    /**
     * Executes on the io scheduler and reads the activity fields when it runs, which is after
     * onReceiveResult has set input and outPutWord.
     */
    public Boolean insertHistoryEntry() throws Exception {
        return Boolean.valueOf(this.activity.insertHistory(this.activity.input, this.activity.outPutWord, this.activity.srcLangName, this.activity.trLangName, this.activity.srcLangCodeOnline, this.activity.trLangCodeOnline));
    }

    /**
     * Ignores the Boolean; this is reached only if the insert did not throw.
     */
    public void onHistoryInserted(Boolean bool) throws Exception {
        this.activity.callDbApi(this.activity.input, this.activity.outPutWord);
    }

    @Override
    public void onFailedResult() {
        this.activity.dismissProgress();
        this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
        this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.result_not_found));
    }

    @Override
    public void onReceiveResult(String result) {
        // The result is used as is; an empty string still counts as a translation here.
        this.activity.outPutWord = result;
        this.activity.tvOutputWord.setText(this.activity.outPutWord);
        this.activity.tvInputWord.setText(this.inputWord);
        this.activity.input = this.inputWord;
        this.activity.tvSourceLangName.setText(this.activity.srcLangName);
        this.activity.inputSpeakerCode = this.activity.srcLangCodeOnline;
        this.activity.outPutSpeakerCode = this.activity.trLangCodeOnline;
        this.activity.setTranslationSpeakerVisibility();
        // The button is shown only for a single English word (no whitespace) while the device is
        // online.
        if (this.activity.srcLangName.equals("English") && Constants.isOnline(this.activity) && !Constants.containsWhiteSpace(this.inputWord)) {
            this.activity.btnMore.setVisibility(View.VISIBLE);
        }
        this.activity.dismissProgress();
        // Store the translation in history off the main thread, then sync it
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() throws Exception {
                return TranslationResultCallback.this.insertHistoryEntry();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean result) throws Exception {
                TranslationResultCallback.this.onHistoryInserted(result);
            }
        }, TranslationResultCallback::onHistoryError);
        // Same concatenated key as the HTTP path: "hi" + "English" + "Spanish" + "hola" gives
        // "hiEnglishSpanishhola", which selects the filled or empty star.
        this.activity.primaryId = this.activity.input + this.activity.srcLangName + this.activity.trLangName + this.activity.outPutWord;
        this.activity.ivStarFavorite.setImageResource(this.activity.myDataBase.favoriteDao().isStared(this.activity.primaryId) ? R.drawable.ic_star_blue_24dp : R.drawable.ic_star_black_24dp);
    }
}
