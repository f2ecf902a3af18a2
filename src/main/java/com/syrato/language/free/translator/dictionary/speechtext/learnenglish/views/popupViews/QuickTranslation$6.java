/*
 * Handles a Retrofit response for a translation request on inputWord and updates the owning
 * QuickTranslation's views and fields. The status is read from the text of response.toString(). A
 * 200 with a body logs analytics events, shows the first translated text, saves history on an io
 * thread and calls callDbApi on the main thread. Empty data shows "No result found". A 403, a 400
 * and other codes each map to their own string resources. A network failure with no response shows
 * the check-internet message.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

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

class QuickTranslation$6 implements Callback<GoogleTranslation>
{
	final QuickTranslation quickTranslation;
	final String inputWord;

	QuickTranslation$6(QuickTranslation translation, String s) {
		quickTranslation = translation;
		inputWord = s;
	}

	
	/**
	 * Error handler for the history chain; it logs a fixed tag and message without the throwable.
	 */
	static void onSubscribeError(Throwable throwable) throws Exception {
		Log.e("ERROR", "error");
	}

	/**
	 * Runs on the io thread with the translation of this response.
	 */
	public Boolean saveHistory(String s, String output) throws Exception {
		return Boolean.valueOf(quickTranslation.insertHistory(s, output, quickTranslation.srcLangName, quickTranslation.trLangName, quickTranslation.srcLangCode, quickTranslation.trLangCode));
	}

	/**
	 * The inserted flag is ignored, so callDbApi runs after any successful completion of the
	 * insert.
	 */
	public void callDbAfterHistory(String s, String output, Boolean inserted) throws Exception {
		quickTranslation.callDbApi(s, output);
	}

	@Override // retrofit2.Callback<GoogleTranslation>
	public void onFailure(Call<GoogleTranslation> call, Throwable t) {
		quickTranslation.progressBar.setVisibility(View.GONE);
		quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
		quickTranslation.tvTranslation.setText(quickTranslation.getResources().getString(R.string.check_internet));
	}

	@Override // retrofit2.Callback<GoogleTranslation>
	public void onResponse(Call<GoogleTranslation> call, Response<GoogleTranslation> response) {
		// Both a body and "code=200" in the response text are needed, so a 200 with an empty body
		// falls through to the branches below and, lacking 403 and 400, shows result_not_found.
		if (response.body() != null && response.toString().contains("code=200")) {
			GoogleData data = response.body().getData();
			Bundle bundle = new Bundle();
			// The source side of the logged pair is the fixed text "English", whatever srcLangName
			// holds.
			bundle.putString("language_pair", "English-->" + quickTranslation.trLangName);
			DictionaryApplication.getFireBaseInstance().logEvent("language_pair", bundle);
			if(data != null) {
				List<DataTranslation> dataTranslations = data.getTranslations();
				if(dataTranslations != null && !dataTranslations.isEmpty()) {
					// The same bundle is reused, so the searched_word event carries both
					// language_pair and searched_word.
					bundle.putString("searched_word", inputWord);
					DictionaryApplication.getFireBaseInstance().logEvent("searched_word", bundle);
					// Only the first entry of the translations list is shown and stored.
					quickTranslation.outputWord = dataTranslations.get(0).getTranslatedText();
					quickTranslation.tvTranslation.setText(quickTranslation.outputWord);
					quickTranslation.progressBar.setVisibility(View.GONE);
					quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
					quickTranslation.btnMore.setVisibility(View.VISIBLE);
					String word = inputWord;
					String output = quickTranslation.outputWord;
					// Store the translation in history off the main thread, then notify the backend
					Single.fromCallable(() -> saveHistory(word, output)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(inserted -> callDbAfterHistory(word, output, inserted), QuickTranslation$6::onSubscribeError);
					// Clicks and the speaker are re-enabled only on this success branch.
					quickTranslation.isClickAble = true;
					quickTranslation.setTranslationSpeakerVisibility();
				} else {
					quickTranslation.progressBar.setVisibility(View.GONE);
					quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
					quickTranslation.tvTranslation.setText("No result found");
				}
			} else {
				quickTranslation.progressBar.setVisibility(View.GONE);
				quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
				quickTranslation.tvTranslation.setText("No result found");
			}
		} else if (response.toString().contains("code=403")) {
			quickTranslation.progressBar.setVisibility(View.GONE);
			quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
			quickTranslation.tvTranslation.setText(quickTranslation.getResources().getString(R.string.str_error_code_403));
		} else if (!response.toString().contains("code=400")) {
			quickTranslation.progressBar.setVisibility(View.GONE);
			quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
			quickTranslation.tvTranslation.setText(quickTranslation.getResources().getString(R.string.result_not_found));
		} else if (response.toString().contains("message=")) {
			quickTranslation.progressBar.setVisibility(View.GONE);
			quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
			quickTranslation.tvTranslation.setText(quickTranslation.getResources().getString(R.string.str_error_bad_pair));
		} else {
			quickTranslation.progressBar.setVisibility(View.GONE);
			quickTranslation.tvTranslation.setVisibility(View.VISIBLE);
			quickTranslation.tvTranslation.setText(quickTranslation.getResources().getString(R.string.str_error_code_400));
		}
	}

}
