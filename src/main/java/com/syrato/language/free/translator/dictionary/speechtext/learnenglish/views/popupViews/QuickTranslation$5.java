/*
 * Receives the outcome of a translation lookup for inputWord and updates the owning
 * QuickTranslation's views and fields. On success it shows the text, reveals the More button,
 * saves the word pair to history on an io thread, calls callDbApi back on the main thread, and
 * then re-enables clicks and the speaker. On failure it hides the progress bar and shows "No
 * result found". The instance holds only the owner and the word.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

import android.util.Log;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TranslationUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class QuickTranslation$5 implements TranslationUtils.ResultCallBack
{
	final QuickTranslation quickTranslation;
	final String inputWord;

	QuickTranslation$5(QuickTranslation translation, String s) {
		quickTranslation = translation;
		inputWord = s;
	}

	/**
	 * Receives errors from the history insert or from callDbApi and logs only a fixed tag and
	 * message.
	 */
	static void onSubscribeError(Throwable throwable) throws Exception {
		Log.e("ERROR", "error");
	}

	/**
	 * Runs on the io thread with the translation that onReceiveResult received.
	 */
	public Boolean saveHistory(String s, String output) throws Exception {
		return Boolean.valueOf(quickTranslation.insertHistory(s, output, quickTranslation.srcLangName, quickTranslation.trLangName, quickTranslation.srcLangCode, quickTranslation.trLangCode));
	}

	/**
	 * The inserted flag is not consulted, so callDbApi runs whether or not the history insert
	 * reported success.
	 */
	public void callDbAfterHistory(String s, String output, Boolean inserted) throws Exception {
		quickTranslation.callDbApi(s, output);
	}

	@Override
	public void onFailedResult() {
		quickTranslation.progressBar.setVisibility(View.GONE);
		quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
		quickTranslation.tvTranslation.setText("No result found");
	}

	@Override
	public void onReceiveResult(String s) {
		quickTranslation.outputWord = s;
		quickTranslation.tvTranslation.setText(quickTranslation.outputWord);
		quickTranslation.progressBar.setVisibility(View.GONE);
		quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
		quickTranslation.btnMore.setVisibility(View.VISIBLE);
		String word = inputWord;
		// Store the translation in history off the main thread, then notify the backend
		Single.fromCallable(() -> saveHistory(word, s)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(inserted -> callDbAfterHistory(word, s, inserted), QuickTranslation$5::onSubscribeError);
		// These run right after subscribing, so clicks are re-enabled before the history save has
		// finished.
		quickTranslation.isClickAble = true;
		quickTranslation.setTranslationSpeakerVisibility();
	}

}
