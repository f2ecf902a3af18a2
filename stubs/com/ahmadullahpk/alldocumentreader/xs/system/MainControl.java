// Stand-in for the office reader's MainControl (com.ahmadullahpk.alldocumentreader, not served): opens a
// .docx (Word) or .pptx (Presentation) with Apache POI on a worker thread and shows its text in a plain
// scrolling view; no page renderer.
package com.ahmadullahpk.alldocumentreader.xs.system;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ahmadullahpk.alldocumentreader.xs.pg.control.Presentation;
import com.ahmadullahpk.alldocumentreader.xs.wp.control.Word;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class MainControl {
    private final IMainFrame frame;
    private final SysKit sysKit = new SysKit(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean disposed;
    private ReaderView view;

    public MainControl(IMainFrame frame) {
        this.frame = frame;
    }

    IMainFrame getMainFrame() {
        return frame;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    /** The open document's view (a Word or a Presentation), null until it is open. */
    public View getView() {
        return view;
    }

    public IFind getFind() {
        return view;
    }

    /** Reads the file in the background; then the frame's openFileFinish, or on failure the error path. */
    public void openFile(String path) {
        frame.showLoader();
        new Thread(() -> {
            try (InputStream in = new FileInputStream(path)) {
                String name = path.toLowerCase(Locale.ROOT);
                ReaderView.Content read;
                if (name.endsWith(".docx")) read = Word.read(in);
                else if (name.endsWith(".pptx")) read = Presentation.read(in);
                else throw new IOException("Format error: " + path);
                main.post(() -> opened(name.endsWith(".docx"), read));
            } catch (Throwable e) {
                main.post(() -> {
                    if (disposed) return;
                    frame.dismissLoader();
                    sysKit.getErrorKit().writerLog(e, true);
                });
            }
        }, "office-reader").start();
    }

    private void opened(boolean word, ReaderView.Content read) {
        if (disposed) return;
        frame.dismissLoader();
        view = word ? new Word(frame.getActivity(), sysKit.getCalloutManager(), read)
                : new Presentation(frame.getActivity(), sysKit.getCalloutManager(), read);
        view.setBackgroundColor((Integer) frame.getViewBackground());
        frame.openFileFinish();
    }

    /** Lays the document out again for the screen's current size. */
    public void changeOrientation() {
        if (view != null) view.requestLayout();
    }

    public void dispose() {
        disposed = true;
        view = null;
    }
}
