// Stand-in for the office reader's SysKit (com.ahmadullahpk.alldocumentreader, not served): the drawing
// mode of the ink layer (callout manager) and the error reporter of one open document.
package com.ahmadullahpk.alldocumentreader.xs.system;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class SysKit {
    private final MainControl control;
    private final CalloutManager calloutManager = new CalloutManager();
    private final ErrorUtil errorKit = new ErrorUtil();

    SysKit(MainControl control) {
        this.control = control;
    }

    public CalloutManager getCalloutManager() {
        return calloutManager;
    }

    public ErrorUtil getErrorKit() {
        return errorKit;
    }

    /** What a touch on the page does: 0 scrolls, 1 draws ink, 2 erases the ink touched. */
    public static class CalloutManager {
        public static final int DRAWMODE_NODRAW = 0;
        public static final int DRAWMODE_CALLOUTDRAW = 1;
        public static final int DRAWMODE_CALLOUTERASE = 2;
        private int drawingMode;

        public void setDrawingMode(int mode) {
            drawingMode = mode;
        }

        public int getDrawingMode() {
            return drawingMode;
        }
    }

    /**
     * Logs an error and tells the frame its code; where the frame wants it, a dialog titled with the
     * frame's app name says what went wrong, and its button leaves the screen (back).
     */
    public class ErrorUtil {
        public static final int SYSTEM_CRASH = 1;
        public static final int PARSE_ERROR = 4;
        private AlertDialog message;

        public void writerLog(Throwable th) {
            writerLog(th, false);
        }

        /** parsing: the error came while reading the document. Call on the main thread. */
        public void writerLog(Throwable th, boolean parsing) {
            Log.e("ErrorUtil", "office reader", th);
            IMainFrame frame = control.getMainFrame();
            frame.error(parsing ? PARSE_ERROR : SYSTEM_CRASH);
            Activity activity = frame.getActivity();
            if (!frame.isPopUpErrorDlg() || message != null || activity.isFinishing()) return;
            message = new AlertDialog.Builder(activity)
                    .setTitle(frame.getAppName())
                    .setMessage(frame.getLocalString(parsing ? "DIALOG_PARSE_ERROR" : "DIALOG_SYSTEM_CRASH"))
                    .setCancelable(false)
                    .setPositiveButton(frame.getLocalString("BUTTON_OK"), (dialog, which) -> {
                        message = null;
                        activity.onBackPressed();
                    })
                    .create();
            message.show();
        }
    }
}
