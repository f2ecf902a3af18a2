/*
 * Handles the Retrofit GoogleTranslation response for one input word and drives InputActivity's
 * result screen. A 200 with at least one translation stores the first one, logs an analytics
 * event, calls showAds and saves history. An empty translation list takes the no-result path. A
 * 200 body without data, and onFailure, show the connection-failed text. Any other response maps
 * its status to an error string, and every branch except success re-enables isClickable and shows
 * the no-result panel.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.translationActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.DictionaryApplication;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.DataTranslation;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleData;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleTranslation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InputActivity$9 implements Callback<GoogleTranslation> {
  final InputActivity activity;
  final String inputWord;

  InputActivity$9(InputActivity activity, String inputWord) {
    this.activity = activity;
    this.inputWord = inputWord;
  }
  
  /**
   * This is the shared error handler for the history Single, and it only logs, so a failed insert
   * never reaches callDbApi.
   */
  static void onSubscribeError(Throwable throwable) throws Exception {
    Log.e("ERROR", "error");
  }
  
  public Boolean saveHistory(String word) throws Exception {
    return Boolean.valueOf(this.activity.insertHistory(word, this.activity.outputWord, this.activity.srcLangNameOnline, this.activity.trLangNameOnline, this.activity.srcLangCodeOnline, this.activity.trLangCodeOnline));
  }
  
  public void callDbAfterHistory(String word, Boolean inserted) throws Exception {
    this.activity.callDbApi(word, this.activity.outputWord);
  }
  
  public void onFailure(Call<GoogleTranslation> call, Throwable throwable) {
    this.activity.mRecyclerViewHistory.setVisibility(View.GONE);
    this.activity.layoutProgressBar.setVisibility(View.GONE);
    this.activity.layoutNoResult.setVisibility(View.VISIBLE);
    this.activity.btnClearHistory.setVisibility(View.GONE);
    this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.connection_failed));
    this.activity.isClickable = true;
  }
  
  public void onResponse(Call<GoogleTranslation> call, Response<GoogleTranslation> response) {
    // The status is found by searching the response's string form for "code=200", not by reading a
    // status field. A null body falls through to the status branch below.
    if (response.body() != null && response.toString().contains("code=200")) {
      GoogleData data = response.body().getData();
      Bundle bundle = new Bundle();
      // The bundle is built for every 200 body but logged only when a translation is found; its
      // pair reads like "English-->French".
      String languagePair = this.activity.srcLangNameOnline + "-->" + this.activity.trLangNameOnline;
      bundle.putString("language_pair", languagePair);
      if (data != null) {
        List<DataTranslation> translations = data.getTranslations();
        if (translations != null && !translations.isEmpty()) {
          bundle.putString("searched_word", this.inputWord);
          DictionaryApplication.getFireBaseInstance().logEvent("searched_word", bundle);
          // Only the first translation is used, and any others are ignored.
          this.activity.outputWord = translations.get(0).getTranslatedText();
          this.activity.layoutProgressBar.setVisibility(View.GONE);
          String typedText = this.activity.etInput.getText().toString();
          // The key uses the same scheme as the TranslationUtils path: typed text, source name,
          // target name and output joined with no separator.
          this.activity.primaryId = typedText + this.activity.srcLangNameOnline + this.activity.trLangNameOnline + this.activity.outputWord;
          this.activity.showAds();
          // outputWord is already set, so saveHistory on the io thread stores it, and callDbApi
          // then runs on the main thread with the typed text.
          Single.fromCallable(() -> saveHistory(this.inputWord)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(inserted -> callDbAfterHistory(typedText, inserted), InputActivity$9::onSubscribeError);
          return;
        } 
        // A body with data but a null or empty translation list is shown as "no result".
        this.activity.mRecyclerViewHistory.setVisibility(View.GONE);
        this.activity.layoutProgressBar.setVisibility(View.GONE);
        this.activity.layoutNoResult.setVisibility(View.VISIBLE);
        this.activity.btnClearHistory.setVisibility(View.GONE);
        this.activity.tvOfflineError.setText("No result found for the given word");
        this.activity.isClickable = true;
        return;
      } 
      // A 200 body without data is reported like a network failure, with the connection-failed
      // text.
      this.activity.isClickable = true;
      this.activity.mRecyclerViewHistory.setVisibility(View.GONE);
      this.activity.layoutProgressBar.setVisibility(View.GONE);
      this.activity.layoutNoResult.setVisibility(View.VISIBLE);
      this.activity.btnClearHistory.setVisibility(View.GONE);
      this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.connection_failed));
      return;
    } 
    // A non-200 response or a null body ends here: the list and progress are hidden, the panel is
    // shown and clicks are re-enabled before a message is chosen.
    this.activity.mRecyclerViewHistory.setVisibility(View.GONE);
    this.activity.layoutProgressBar.setVisibility(View.GONE);
    this.activity.layoutNoResult.setVisibility(View.VISIBLE);
    this.activity.btnClearHistory.setVisibility(View.GONE);
    this.activity.isClickable = true;
    // Codes are checked in order against the response text: "code=403" shows the 403 string, and
    // anything that is neither 403 nor 400 shows result_not_found.
    if (response.toString().contains("code=403")) {
      this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.str_error_code_403));
    } else if (response.toString().contains("code=400")) {
      // A 400 whose text contains "message=" is reported as a bad language pair, and otherwise as
      // a generic 400.
      if (response.toString().contains("message="))
        this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.str_error_bad_pair)); 
      else
        this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.str_error_code_400));
    } else {
      this.activity.tvOfflineError.setText(this.activity.getResources().getString(R.string.result_not_found));
    } 
  }
}
