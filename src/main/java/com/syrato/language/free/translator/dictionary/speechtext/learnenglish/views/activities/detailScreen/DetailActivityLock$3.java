/*
 * Handles the result of a translation made through TranslationUtils for one input word. On success
 * it writes the output into the activity's fields and views, sets the speaker codes for both
 * sides, saves the pair to history off the main thread and sets the favourite star from the
 * database. On failure it hides the progress and shows the not-found message. It shares all its
 * state with the activity through this$0, and DetailActivityLock$4 runs the same success steps for
 * a Retrofit reply.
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

class DetailActivityLock$3 implements TranslationUtils.ResultCallBack {
    final DetailActivityLock this$0;
    /**
     * The word as it was typed, captured when the lookup started; it is shown and stored as input
     * only once a result arrives.
     */
    final String val$inputWord;

    DetailActivityLock$3(DetailActivityLock this$0, String str) {
        this.this$0 = this$0;
        this.val$inputWord = str;
    }

    public void onReceiveResult(String inputHtml) {
        this.this$0.outPutWord = inputHtml;
        this.this$0.tvOutputWord.setText(this.this$0.getOutputWord());
        this.this$0.tvInputWord.setText(this.val$inputWord);
        this.this$0.input = this.val$inputWord;
        this.this$0.tvSourceLangName.setText(this.this$0.getSourceLanguageName());
        this.this$0.inputSpeakerCode = this.this$0.srcLangCodeOnline;
        this.this$0.outPutSpeakerCode = this.this$0.getTrSpeakerCode();
        this.this$0.translatedMeaning();
        // The More button needs an English source, a connection and an input without whitespace,
        // so "hello" shows it and "good morning" does not.
        if (this.this$0.getSourceLanguageName().equals("English")) {
            if (Constants.isOnline(this.this$0) && !Constants.containsWhiteSpace(this.val$inputWord)) {
                this.this$0.btnMore.setVisibility(View.VISIBLE);
            }
        }
        this.this$0.dismissProgress();
        // The insert runs on an io thread and reports on the main thread; the callable reads input
        // and the codes from the activity when it runs, which is why input is set above before
        // subscribing.
        Single insertHistory = Single.fromCallable(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                String input = DetailActivityLock$3.this.this$0.input;
                String outPut = DetailActivityLock$3.this.this$0.getOutputWord();
                String sourceLang = DetailActivityLock$3.this.this$0.getSourceLanguageName();
                String trLang = DetailActivityLock$3.this.this$0.trLangName;
                String srcCode = DetailActivityLock$3.this.this$0.srcLangCodeOnline;
                String trCode = DetailActivityLock$3.this.this$0.getTrSpeakerCode();
                return Boolean.valueOf(DetailActivityLock$3.this.this$0.insertHistory(input, outPut, sourceLang, trLang, srcCode, trCode));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Consumer<Boolean> onInserted = new Consumer<Boolean>() {
            public void accept(Boolean aBoolean) throws Exception {
                String input = DetailActivityLock$3.this.this$0.input;
                String outPut = DetailActivityLock$3.this.this$0.getOutputWord();
                DetailActivityLock$3.this.this$0.onHistoryInserted(input, outPut);
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                Log.e("ERROR", "error");
            }
        };
        insertHistory.subscribe(onInserted, onError);
        // The favourite key joins the four strings with no separator, e.g.
        // "hello"+"English"+"French"+"bonjour" gives "helloEnglishFrenchbonjour"; the star is blue
        // when favoriteDao reports that key as starred, black otherwise.
        this.this$0.primaryId = this.this$0.input + this.this$0.getSourceLanguageName() + this.this$0.trLangName + this.this$0.getOutputWord();
        this.this$0.ivStarFavorite.setImageResource(this.this$0.myDataBase.favoriteDao().isStared(this.this$0.primaryId) ? R.drawable.ic_star_blue_24dp : R.drawable.ic_star_black_24dp);
    }

    public void onFailedResult() {
        this.this$0.dismissProgress();
        this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
        this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.result_not_found));
    }
}
