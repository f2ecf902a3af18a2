/*
 * Handles the Retrofit reply of the Google translation request for one input word. A reply counts
 * as a success only when it has a body and its string form holds "code=200"; other replies are
 * sorted by their status text into 403, 400 and generic messages on layoutResultFailed. A
 * successful reply takes the first translation, fills the activity's views and fields, stores the
 * pair in history off the main thread and sets the favourite star, the same steps
 * DetailActivityLock$3 takes. Every exit path, including onFailure, calls dismissProgress.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.DataTranslation;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleData;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleTranslation;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailActivityLock$4 implements Callback<GoogleTranslation> {
    final DetailActivityLock this$0;
    /**
     * Input word captured at request time; it is shown and saved as input only when a translation
     * comes back.
     */
    final String val$inputWord;

    DetailActivityLock$4(DetailActivityLock this$0, String str) {
        this.this$0 = this$0;
        this.val$inputWord = str;
    }

    public void onResponse(Call<GoogleTranslation> call, Response<GoogleTranslation> response) {
        // The status is read from the text of response.toString(), so a 403 reply gets the 403
        // message; a null body under a 200 status also fails this test and ends in the generic
        // not-found branch.
        if (response.body() == null || !response.toString().contains("code=200")) {
            if (response.toString().contains("code=403")) {
                this.this$0.dismissProgress();
                this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
                this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.str_error_code_403));
                return;
            } else if (response.toString().contains("code=400")) {
                this.this$0.dismissProgress();
                this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
                // A 400 whose text contains "message=" is shown as an unsupported language pair;
                // any other 400 gets the plain 400 message.
                if (response.toString().contains("message=")) {
                    this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.str_error_bad_pair));
                    return;
                } else {
                    this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.str_error_code_400));
                    return;
                }
            } else {
                this.this$0.dismissProgress();
                this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
                this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.result_not_found));
                return;
            }
        }
        // From here the body is non-null and the status is 200; a null data block skips to the
        // data-not-found message at the end.
        GoogleData data = response.body().getData();
        Bundle b1 = new Bundle();
        b1.putString("language_pair", this.this$0.getSourceLanguageName() + "-->" + this.this$0.trLangName);
        if (data != null) {
            List<DataTranslation> list = data.getTranslations();
            if (list != null && !list.isEmpty()) {
                // Only the first entry of the list is used, even when more translations came back.
                this.this$0.outPutWord = list.get(0).getTranslatedText();
                b1.putString("searched_word", this.val$inputWord);
                this.this$0.tvOutputWord.setText(this.this$0.getOutputWord());
                this.this$0.tvInputWord.setText(this.val$inputWord);
                this.this$0.input = this.val$inputWord;
                this.this$0.tvSourceLangName.setText(this.this$0.getSourceLanguageName());
                this.this$0.inputSpeakerCode = this.this$0.srcLangCodeOnline;
                this.this$0.outPutSpeakerCode = this.this$0.getTrSpeakerCode();
                this.this$0.translatedMeaning();
                // The More button needs an English source, a connection and an input with no
                // whitespace, so "hello" shows it and "good morning" does not.
                if (this.this$0.getSourceLanguageName().equals("English")) {
                    if (Constants.isOnline(this.this$0) && !Constants.containsWhiteSpace(this.val$inputWord)) {
                        this.this$0.btnMore.setVisibility(View.VISIBLE);
                    }
                }
                this.this$0.dismissProgress();
                // The insert runs on an io thread and its result is delivered on the main thread,
                // where onHistoryInserted gets the current input and output; a failure is logged
                // with its throwable.
                Single insertHistory = Single.fromCallable(new Callable<Boolean>() {
                    public Boolean call() throws Exception {
                        String input = DetailActivityLock$4.this.this$0.input;
                        String outPut = DetailActivityLock$4.this.this$0.getOutputWord();
                        String sourceLang = DetailActivityLock$4.this.this$0.getSourceLanguageName();
                        String trLang = DetailActivityLock$4.this.this$0.trLangName;
                        String srcCode = DetailActivityLock$4.this.this$0.srcLangCodeOnline;
                        String trCode = DetailActivityLock$4.this.this$0.getTrSpeakerCode();
                        return Boolean.valueOf(DetailActivityLock$4.this.this$0.insertHistory(input, outPut, sourceLang, trLang, srcCode, trCode));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Consumer<Boolean> onInserted = new Consumer<Boolean>() {
                    public void accept(Boolean aBoolean) throws Exception {
                        String input = DetailActivityLock$4.this.this$0.input;
                        String outPut = DetailActivityLock$4.this.this$0.getOutputWord();
                        DetailActivityLock$4.this.this$0.onHistoryInserted(input, outPut);
                    }
                };
                Consumer<Throwable> onError = new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("ERROR", "error", throwable);
                    }
                };
                insertHistory.subscribe(onInserted, onError);
                // The favourite key concatenates input, source name, target name and output with
                // no separator, e.g. "cat"+"English"+"Spanish"+"gato" gives
                // "catEnglishSpanishgato"; the star turns blue if favoriteDao reports it starred.
                this.this$0.primaryId = this.this$0.input + this.this$0.getSourceLanguageName() + this.this$0.trLangName + this.this$0.getOutputWord();
                this.this$0.ivStarFavorite.setImageResource(this.this$0.myDataBase.favoriteDao().isStared(this.this$0.primaryId) ? R.drawable.ic_star_blue_24dp : R.drawable.ic_star_black_24dp);
                // Returning here keeps the failure lines below from running after a success.
                return;
            }
            // A data block without a translation in its list shows the enter-a-word message.
            this.this$0.dismissProgress();
            this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
            this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.enter_any_word));
            return;
        }
        // Reached only when the body held no data block at all.
        this.this$0.dismissProgress();
        this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
        this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.data_not_found));
    }

    /**
     * A transport failure, where no reply arrived at all, is reported as a connection problem.
     */
    public void onFailure(Call<GoogleTranslation> call, Throwable t) {
        this.this$0.dismissProgress();
        this.this$0.layoutResultFailed.setVisibility(View.VISIBLE);
        this.this$0.tvFailed.setText(this.this$0.getResources().getString(R.string.check_internet));
    }
}
