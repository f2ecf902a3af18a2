/*
 * Handles the HTTP reply to an online translation request for the detail screen. The status is
 * found by matching text in the response's string form. A 200 reply with translations fills the
 * input and output views, the speaker codes and the favorite star. It then saves the pair to
 * history on an io thread and passes it to callDbApi on the main thread. Every other branch
 * dismisses the progress indicator and shows layoutResultFailed, with a message chosen by the kind
 * of failure.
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

class GoogleTranslationCallback implements Callback<GoogleTranslation> {
    final DetailActivity activity;
    /**
     * The word as typed for this request; it replaces activity.input only when a translation
     * arrives.
     */
    final String inputWord;

    GoogleTranslationCallback(DetailActivity activity, String inputWord) {
        this.activity = activity;
        this.inputWord = inputWord;
    }

    /**
     * Error consumer for the history Single: the throwable is dropped and only a fixed log line is
     * written, so a failed insert never reaches callDbApi.
     */
    static void onHistoryError(Throwable th) throws Exception {
        Log.e("ERROR", "error");
    }

    /**
     * Runs on the io scheduler and reads the activity's fields at that moment, so onResponse must
     * set input and outPutWord before subscribing.
     */
    public Boolean insertHistoryEntry() throws Exception {
        return Boolean.valueOf(this.activity.insertHistory(this.activity.input, this.activity.outPutWord, this.activity.srcLangName, this.activity.trLangName, this.activity.srcLangCodeOnline, this.activity.trLangCodeOnline));
    }

    /**
     * The insert result is ignored; callDbApi runs whenever the insert did not throw.
     */
    public void onHistoryInserted(Boolean bool) throws Exception {
        this.activity.callDbApi(this.activity.input, this.activity.outPutWord);
    }

    @Override
    public void onFailure(Call<GoogleTranslation> call, Throwable th) {
        this.activity.dismissProgress();
        this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
        this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.check_internet));
    }

    @Override
    public void onResponse(Call<GoogleTranslation> call, Response<GoogleTranslation> response) {
        // A non-null body with any status other than 200 falls through to the status checks below,
        // while a 200 with a null body ends in the final else.
        if (response.body() != null && response.toString().contains("code=200")) {
            GoogleData data = response.body().getData();
            Bundle bundle = new Bundle();
            bundle.putString("language_pair", this.activity.srcLangName + "-->" + this.activity.trLangName);
            if (data != null) {
                List<DataTranslation> translations = data.getTranslations();
                // A missing or empty translations list is reported with the enter-any-word message.
                if (translations != null && !translations.isEmpty()) {
                    bundle.putString("searched_word", this.inputWord);
                    // Only the first translation is shown and stored; any others are ignored.
                    this.activity.outPutWord = translations.get(0).getTranslatedText();
                    this.activity.tvOutputWord.setText(this.activity.outPutWord);
                    this.activity.tvInputWord.setText(this.inputWord);
                    // input is updated only on success, so a failed request leaves the previous
                    // word in place.
                    this.activity.input = this.inputWord;
                    this.activity.tvSourceLangName.setText(this.activity.srcLangName);
                    this.activity.inputSpeakerCode = this.activity.srcLangCodeOnline;
                    this.activity.outPutSpeakerCode = this.activity.trLangCodeOnline;
                    this.activity.setTranslationSpeakerVisibility();
                    // The extra-details button appears only for a single English word while
                    // online: "apple" shows it, but "red apple" does not, because it contains
                    // whitespace.
                    if (this.activity.srcLangName.equals("English") && Constants.isOnline(this.activity) && !Constants.containsWhiteSpace(this.inputWord)) {
                        this.activity.btnMore.setVisibility(View.VISIBLE);
                    }
                    this.activity.dismissProgress();
                    // Store the translation in history off the main thread, then sync it
                    Single.fromCallable(new Callable<Boolean>() {
                        @Override
                        public final Boolean call() throws Exception {
                            return GoogleTranslationCallback.this.insertHistoryEntry();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean result) throws Exception {
                            GoogleTranslationCallback.this.onHistoryInserted(result);
                        }
                    }, GoogleTranslationCallback::onHistoryError);
                    // Key of the favorite entry, built by plain concatenation: input "cat",
                    // English, French and output "chat" give "catEnglishFrenchchat".
                    this.activity.primaryId = this.activity.input + this.activity.srcLangName + this.activity.trLangName + this.activity.outPutWord;
                    // The star lookup runs synchronously on this callback's thread, unlike the
                    // history insert.
                    this.activity.ivStarFavorite.setImageResource(this.activity.myDataBase.favoriteDao().isStared(this.activity.primaryId) ? R.drawable.ic_star_blue_24dp : R.drawable.ic_star_black_24dp);
                    return;
                }
                this.activity.dismissProgress();
                this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
                this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.enter_any_word));
                return;
            }
            // Status 200 with a body but no data object.
            this.activity.dismissProgress();
            this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
            this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.data_not_found));
        } else if (response.toString().contains("code=403")) {
            this.activity.dismissProgress();
            this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
            this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.str_error_code_403));
        } else if (response.toString().contains("code=400")) {
            this.activity.dismissProgress();
            this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
            if (response.toString().contains("message=")) {
                this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.str_error_bad_pair));
            } else {
                this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.str_error_code_400));
            }
        } else {
            // Any other status, and a 200 whose body is null, end here with the generic not-found
            // message.
            this.activity.dismissProgress();
            this.activity.layoutResultFailed.setVisibility(View.VISIBLE);
            this.activity.tvFailed.setText(this.activity.getResources().getString(R.string.result_not_found));
        }
    }
}
