/*
 * Handles the reply of the Urban dictionary lookup for the current word. Entries are ordered by
 * thumbs-up and the best, up to three, fill the sentence and definition rows. Each outcome sets
 * isUrabn, which together with isWiki and isSyno tells the activity that all three lookups are
 * done; if the other two are already true, this reply dismisses the progress and shows the bottom
 * ad when DetailActivityLock$10 has loaded it. A missing body or a failure sets the failed flags
 * and calls showErrorLayout.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary.Details;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary.DetailsList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailActivityLock$7 implements Callback<Details> {
    final DetailActivityLock this$0;

    DetailActivityLock$7(DetailActivityLock this$0) {
        this.this$0 = this$0;
    }

    public void onResponse(Call<Details> call, Response<Details> response) {
        if (response.body() != null) {
            List<DetailsList> mList = response.body().getList();
            // Most thumbs-up first
            Collections.sort(mList, new Comparator<DetailsList>() {
                public int compare(DetailsList lhs, DetailsList rhs) {
                    // Ascending by thumbs-up; the reverse below turns it descending, e.g. counts
                    // 3, 10, 7 sort to 3, 7, 10 and reverse to 10, 7, 3, so the entry with 10
                    // fills the first row.
                    return lhs.getThumbsUp().intValue() - rhs.getThumbsUp().intValue();
                }
            });
            Collections.reverse(mList);
            // The branches fill as many rows as there are entries, up to three; an empty list
            // fills none and changes neither layout.
            if (mList.size() >= 3) {
                this.this$0.setFirstRowDetail(mList.get(0).getExample(), mList.get(0).getDefinition());
                this.this$0.setSecondRowDetails(mList.get(1).getExample(), mList.get(1).getDefinition());
                this.this$0.setThirdRowDetails(mList.get(2).getExample(), mList.get(2).getDefinition());
                this.this$0.layoutSentences.setVisibility(View.VISIBLE);
                this.this$0.layoutWebDefinition.setVisibility(View.VISIBLE);
            } else if (mList.size() >= 2) {
                this.this$0.setFirstRowDetail(mList.get(0).getExample(), mList.get(0).getDefinition());
                this.this$0.setSecondRowDetails(mList.get(1).getExample(), mList.get(1).getDefinition());
                this.this$0.layoutSentences.setVisibility(View.VISIBLE);
                this.this$0.layoutWebDefinition.setVisibility(View.VISIBLE);
            } else if (mList.size() >= 1) {
                this.this$0.setFirstRowDetail(mList.get(0).getExample(), mList.get(0).getDefinition());
                this.this$0.layoutSentences.setVisibility(View.VISIBLE);
                this.this$0.layoutWebDefinition.setVisibility(View.VISIBLE);
            }
            // An empty list leaves isUrbanResult as it was rather than setting it to false.
            if (mList.size() > 0) {
                this.this$0.isUrbanResult = true;
            }
            this.this$0.isUrabn = true;
            this.this$0.isResultFailedUrban = false;
            // The progress is dismissed only once all three lookups have marked themselves done.
            if (this.this$0.isWiki && this.this$0.isUrabn && this.this$0.isSyno) {
                this.this$0.dismissProgress();
                if (this.this$0.isAdLoaded) {
                    this.this$0.adLayoutBottom.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        this.this$0.isUrabn = true;
        this.this$0.isUrbanResult = false;
        this.this$0.isResultFailedUrban = true;
        this.this$0.showErrorLayout();
    }

    public void onFailure(Call<Details> call, Throwable t) {
        this.this$0.isUrabn = true;
        this.this$0.isUrbanResult = false;
        this.this$0.isResultFailedUrban = true;
        this.this$0.showErrorLayout();
    }
}
