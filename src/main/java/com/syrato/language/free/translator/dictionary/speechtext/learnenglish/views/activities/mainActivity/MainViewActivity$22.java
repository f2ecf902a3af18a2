/*
 * Listens for a native ad requested by MainViewActivity. A successful load sets the activity's
 * isAdmobDialogLoaded flag. An error clears admobPriorityDialog and then calls
 * loadNotPriorityFbDialog on the same activity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.mainActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class MainViewActivity$22 implements AdmobClassic.NativeAdListener {
    final /* synthetic */ MainViewActivity this$0;

    MainViewActivity$22(MainViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onNativeAdLoaded() {
        this.this$0.isAdmobDialogLoaded = true;
    }

    public void onNativeAdError() {
        this.this$0.admobPriorityDialog = null;
        this.this$0.loadNotPriorityFbDialog();
    }
}
