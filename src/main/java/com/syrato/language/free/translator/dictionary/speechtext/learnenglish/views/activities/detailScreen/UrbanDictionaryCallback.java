/*
 * Handles the Details reply of a web definition lookup. Entries are ordered by thumbs-up count,
 * and at most the top three fill the example and definition rows. Flags on the activity record
 * that this lookup finished and whether it failed. The progress indicator is dismissed only when
 * the lookups tracked by isWiki and isSyno have also finished.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary.Details;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary.DetailsList;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UrbanDictionaryCallback implements Callback<Details> {
    final DetailActivity activity;

    UrbanDictionaryCallback(DetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Sorts ascending by thumbs-up; with the reverse that follows, thumbs of 5, 12 and 3 end up
     * ordered 12, 5, 3.
     */
    static int compareByThumbsUp(DetailsList detailsList, DetailsList detailsList2) {
        return detailsList.getThumbsUp().intValue() - detailsList2.getThumbsUp().intValue();
    }

    @Override
    public void onFailure(Call<Details> call, Throwable th) {
        // isUrabn marks this lookup as finished whatever the outcome, and isResultFailedUrban
        // records the failure.
        this.activity.isUrabn = true;
        this.activity.isUrbanResult = false;
        this.activity.isResultFailedUrban = true;
        this.activity.showErrorLayout();
    }

    @Override
    public void onResponse(Call<Details> call, Response<Details> response) {
        if (response.body() != null) {
            List<DetailsList> list = response.body().getList();
            // Most up-voted definitions first
            Collections.sort(list, UrbanDictionaryCallback::compareByThumbsUp);
            Collections.reverse(list);
            // Rows are filled from the top of the sorted list, at most three: two entries fill the
            // first and second rows and leave the third untouched.
            if (list.size() >= 3) {
                this.activity.setFirstRowDetail(list.get(0).getExample(), list.get(0).getDefinition());
                this.activity.setSecondRowDetails(list.get(1).getExample(), list.get(1).getDefinition());
                this.activity.setThirdRowDetails(list.get(2).getExample(), list.get(2).getDefinition());
                this.activity.layoutSentences.setVisibility(View.VISIBLE);
                this.activity.layoutWebDefinition.setVisibility(View.VISIBLE);
            } else if (list.size() >= 2) {
                this.activity.setFirstRowDetail(list.get(0).getExample(), list.get(0).getDefinition());
                this.activity.setSecondRowDetails(list.get(1).getExample(), list.get(1).getDefinition());
                this.activity.layoutSentences.setVisibility(View.VISIBLE);
                this.activity.layoutWebDefinition.setVisibility(View.VISIBLE);
            } else if (list.size() >= 1) {
                this.activity.setFirstRowDetail(list.get(0).getExample(), list.get(0).getDefinition());
                this.activity.layoutSentences.setVisibility(View.VISIBLE);
                this.activity.layoutWebDefinition.setVisibility(View.VISIBLE);
            }
            // An empty list neither sets isUrbanResult nor shows the layouts, so isUrbanResult
            // keeps its earlier value.
            if (list.size() > 0) {
                this.activity.isUrbanResult = true;
            }
            this.activity.isUrabn = true;
            this.activity.isResultFailedUrban = false;
            // isUrabn is already true here, so this waits on the other two lookups; the bottom ad
            // layout is revealed only if the ad load callback has set isAdLoaded.
            if (this.activity.isWiki && this.activity.isUrabn && this.activity.isSyno) {
                this.activity.dismissProgress();
                if (this.activity.isAdLoaded) {
                    this.activity.adLayoutBottom.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        // A null body is treated like a transport failure.
        this.activity.isUrabn = true;
        this.activity.isUrbanResult = false;
        this.activity.isResultFailedUrban = true;
        this.activity.showErrorLayout();
    }
}
