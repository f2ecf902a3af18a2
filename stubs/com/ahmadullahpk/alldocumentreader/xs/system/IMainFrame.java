// Stand-in for the office reader's IMainFrame (com.ahmadullahpk.alldocumentreader, not served): the
// callbacks its host implements, as the host (presentation.docs.DocsActivity) implements them.
package com.ahmadullahpk.alldocumentreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();

    boolean doActionEvent(int i, Object obj);

    void openFileFinish();

    void updateToolsbarStatus();

    void setFindBackForwardState(boolean z);

    int getBottomBarHeight();

    int getTopBarHeight();

    String getAppName();

    File getTemporaryDirectory();

    boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2, byte b);

    void changeZoom(float f);

    void changePage();

    void completeLayout();

    void error(int i);

    void showErrorMessage();

    void showLoader();

    void dismissLoader();

    boolean isChangePage();

    void setWriteLog(boolean z);

    boolean isWriteLog();

    void setThumbnail(boolean z);

    boolean isThumbnail();

    boolean isDrawPageNumber();

    boolean isShowZoomingMsg();

    boolean isPopUpErrorDlg();

    boolean isShowPasswordDlg();

    boolean isShowProgressBar();

    boolean isShowFindDlg();

    boolean isShowTXTEncodeDlg();

    String getTXTDefaultEncode();

    void fullScreen(boolean z);

    void showProgressBar(boolean z);

    void updateViewImages(List<Integer> list);

    boolean isTouchZoom();

    byte getWordDefaultView();

    String getLocalString(String str);

    boolean isZoomAfterLayoutForWord();

    void setIgnoreOriginalSize(boolean z);

    boolean isIgnoreOriginalSize();

    byte getPageListViewMovingPosition();

    Object getViewBackground();

    void dispose();
}
