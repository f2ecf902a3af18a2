/*
 * Receives a TranslationUtils result for one input word and updates InputActivity. On failure it
 * shows the no-result panel and re-enables clicks. On success it stores the translation, builds
 * the row key, calls showAds, then saves history off the main thread before calling callDbApi back
 * on it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.translationActivity;

import android.util.Log;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TranslationUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class InputActivity$8 implements TranslationUtils.ResultCallBack {
  final InputActivity activity;
  final String inputWord;

  InputActivity$8(InputActivity activity, String inputWord) {
    this.activity = activity;
    this.inputWord = inputWord;
  }
  
  /**
   * This is the error handler for the history Single, and it only logs a fixed message, so a
   * failed insert never reaches callDbApi.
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
  
  public void onFailedResult() {
    this.activity.mRecyclerViewHistory.setVisibility(View.GONE);
    this.activity.layoutProgressBar.setVisibility(View.GONE);
    this.activity.layoutNoResult.setVisibility(View.VISIBLE);
    this.activity.btnClearHistory.setVisibility(View.GONE);
    this.activity.tvOfflineError.setText("No result found for the given word");
    this.activity.isClickable = true;
  }
  
  public void onReceiveResult(String outputWord) {
    this.activity.outputWord = outputWord;
    this.activity.layoutProgressBar.setVisibility(View.GONE);
    String typedText = this.activity.etInput.getText().toString();
    // The key joins typed text, both language names and the output with no separator; for example,
    // "cat", "English", "French" and "chat" give "catEnglishFrenchchat".
    this.activity.primaryId = typedText + this.activity.srcLangNameOnline + this.activity.trLangNameOnline + this.activity.outputWord;
    this.activity.showAds();
    // outputWord is set above before this runs, so saveHistory on the io thread stores the new
    // translation. callDbApi then runs on the main thread with the typed text rather than
    // inputWord.
    Single.fromCallable(() -> saveHistory(this.inputWord)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(inserted -> callDbAfterHistory(typedText, inserted), InputActivity$8::onSubscribeError);
  }
}
