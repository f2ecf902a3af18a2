/*
 * Hosts a document reader inside a Compose screen. onCreate reads the file type, name and path
 * from the intent, builds a MainControl with this activity as its frame, and opens the path in a
 * coroutine. When the reader calls openFileFinish, its view is added to a LinearLayout that the
 * Compose content embeds through AndroidView, and the view model is told that loading ended. The
 * reader calls back through the IMainFrame methods, most of which return fixed settings.
 * doActionEvent turns numeric codes into back navigation, sharing, drawing-mode changes and
 * search, and onDestroy releases the reader.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.docs

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ahmadullahpk.alldocumentreader.xs.pg.control.Presentation
import com.ahmadullahpk.alldocumentreader.xs.system.IMainFrame
import com.ahmadullahpk.alldocumentreader.xs.system.MainControl
import com.ahmadullahpk.alldocumentreader.xs.system.SysKit
import com.ahmadullahpk.alldocumentreader.xs.wp.control.Word
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AppComponents
import unnamed.BaseActivity
import unnamed.DocumentViewerScreen
import unnamed.DocumentViewerState
import unnamed.DocumentViewerViewModel
import unnamed.ReaderEvents
import unnamed.SessionPrefs
import java.io.File

@AndroidEntryPoint
class DocsActivity : BaseActivity(), IMainFrame {

    private val viewModel: DocumentViewerViewModel by viewModels()
    /**
     * A plain field, so it is built anew with each activity instance and handed to
     * DocumentViewerScreen on every composition.
     */
    private val viewerState = DocumentViewerState()
    /**
     * Lazy, so AndroidView's factory and openFileFinish get the same LinearLayout; without that,
     * the reader view would be added to a layout that is not on screen.
     */
    private val container by lazy { LinearLayout(this) }

    /**
     * Null before onCreate and after dispose, which is why every use goes through a safe call.
     */
    private var mainControl: MainControl? = null
    private var fileName: String? = null
    /**
     * Set only inside the coroutine launched in onCreate, so sharing and dispose see null until
     * that coroutine has run.
     */
    private var filePath: String? = null
    private var thumbnail: Boolean = false
    private var writeLog: Boolean = true

    /**
     * "0" makes getPageCount read a Word page count, and any other value reads a Presentation
     * slide count; onCreate falls back to "0" when the extra is missing.
     */
    private var fileType = "0"

    override fun getActivity() = this

    override fun changePage() {
        container.post { }
    }

    override fun completeLayout() {}

    override fun dismissLoader() {
        runOnUiThread { }
    }

    /**
     * Releases the reader and, when the screen is finishing, deletes the file at filePath, so the
     * path handed in must be a copy this activity may remove; sharing no longer works after that.
     * A screen recreated after a rotation opens the same file again.
     */
    override fun dispose() {
        mainControl?.dispose()
        mainControl = null
        filePath?.let { path ->
            val f = File(path)
            if (f.exists() && isFinishing) f.delete()
        }
    }

    /**
     * Returns true when the code was handled, and false for codes it does not know.
     */
    override fun doActionEvent(i: Int, obj: Any?): Boolean {
        when (i) {
            0 -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            15, 20 -> return true
            25 -> {
                // Any obj that is not a String sets the title to null.
                title = obj as? String
                return true
            }
            268435464 -> return true
            1073741828 -> return true
            ReaderEvents.APP_SHARE -> {
                // When there is no path or the file is gone, nothing is shared, but the code still
                // returns true at the end of this branch.
                filePath?.let { File(it).takeIf { f -> f.exists() }?.let { file ->
                    val uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("application/octet-stream")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    SessionPrefs.setEnabled(this, false)
                    startActivity(Intent.createChooser(intent, null))
                    return true
                }}
                return true
            }

            ReaderEvents.APP_DRAW -> {
                mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_CALLOUTDRAW)
                container.post { }
                return true
            }
            ReaderEvents.APP_BACK -> {
                mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_NODRAW)
                return true
            }
            ReaderEvents.APP_PEN -> {
                // obj must be a Boolean, or this cast throws. The eraser branch below wraps the
                // same cast in a try, so a bad value is only logged there.
                val value = obj as Boolean
                if (!value) {
                    mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_NODRAW)
                    return true
                }
                mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_CALLOUTDRAW)
                container.post { }
                return true
            }
            ReaderEvents.APP_ERASER -> {
                try {
                    val value = obj as Boolean
                    if (!value) {
                        mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_NODRAW)
                    } else {
                        mainControl?.sysKit?.calloutManager?.setDrawingMode(SysKit.CalloutManager.DRAWMODE_CALLOUTERASE)
                    }
                } catch (e: Exception) {
                    mainControl?.sysKit?.errorKit?.writerLog(e)
                }
                // The eraser branch returns false whether or not the mode changed.
                return false
            }
            788529152 -> {
                // Trims every char up to the space character, so "  cat\n" becomes "cat". A null
                // or non-String obj becomes empty, and no search runs.
                val text = (obj as? String ?: "").trim { it <= ' ' }
                if (text.isNotEmpty()) mainControl?.getFind()?.find(text)
                return true
            }
            else -> return false
        }
    }

    override fun error(i: Int) {}

    override fun fullScreen(z: Boolean) {}

    override fun getAppName() = AppComponents.appName(this)

    override fun getBottomBarHeight() = 0

    override fun getLocalString(str: String) = str

    override fun getPageListViewMovingPosition() = 0.toByte()

    /**
     * The reader's default charset for plain text files.
     */
    override fun getTXTDefaultEncode() = "GBK"

    override fun getTemporaryDirectory(): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal
        // filesDir is the fallback.
        return getExternalFilesDir(null) ?: filesDir
    }

    override fun getTopBarHeight() = 0

    override fun getViewBackground(): Any {
        return getColor(R.color.v3_window_background)
    }

    override fun getWordDefaultView() = 0.toByte()

    override fun isChangePage() = true

    override fun isDrawPageNumber() = false

    override fun isIgnoreOriginalSize() = false

    override fun isPopUpErrorDlg() = true

    override fun isShowFindDlg() = true

    override fun isShowPasswordDlg() = true

    override fun isShowProgressBar() = true

    override fun isShowTXTEncodeDlg() = true

    override fun isShowZoomingMsg() = false

    override fun isTouchZoom() = true

    override fun isZoomAfterLayoutForWord() = true

    override fun onEventMethod(
        view: View?,
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent?,
        f: Float,
        f2: Float,
        b: Byte
    ) = false

    override fun openFileFinish() {
        mainControl?.view?.let {
            // -1 is MATCH_PARENT, so the reader view fills the container in both directions.
            container.addView(it, LinearLayout.LayoutParams(-1, -1))
        }
        // Runs after the view is attached, so the layout change applies to the view on screen.
        mainControl?.changeOrientation()
        viewModel.onOpened()
    }

    fun getPageCount(): Int? {
        val v = mainControl?.view
        // For example, fileType "1" with a Presentation view gives slideCount. If the view is not
        // the type that fileType selects, the result is null.
        return if (fileType == "0") (v as? Word)?.pageCount else (v as? Presentation)?.slideCount
    }

    @Composable
    fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        DocumentViewerScreen(
            fileName ?: stringResource(R.string.translate_files),
            viewerState,
            uiState.value.isLoading,
            ::onAction,
            { doActionEvent(788529152, it) },
        ) {
            // The factory returns the shared container rather than a new view, so the reader view
            // added later appears here.
            AndroidView(factory = { container })
        }
    }

    private fun onAction(action: DocumentViewerAction) {
        viewModel.onAction(action)
    }

    override fun changeZoom(f: Float) {}

    override fun isThumbnail() = thumbnail

    override fun isWriteLog() = writeLog

    override fun onCreate(bundle: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is set.
        enableEdgeToEdge()
        super.onCreate(bundle)

        fileType = intent.getStringExtra("fileType") ?: "0"
        fileName = intent.getStringExtra("name")

        // Created before setContent and before openFile, because openFileFinish and the Compose
        // content both read it.
        mainControl = MainControl(this)
        setContent { Content() }
        // Back finishes the activity directly. Code 0 in doActionEvent goes through the dispatcher
        // and so ends here too.
        onBackPressedDispatcher.addCallback(this) { finish() }
        lifecycleScope.launch { viewModel.handleEvents(this@DocsActivity, ::finish) }
        val path = intent.getStringExtra("path")
        // Without a path there is nothing to open, so the activity finishes. The lines after this
        // still run in that case.
        if (path != null) {
            lifecycleScope.launch {
                filePath = path
                mainControl?.openFile(path)
            }
        } else {
            finish()
        }
        SessionPrefs.setEnabled(this, false)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while isFinishing still tells a final close apart from a
        // recreation.
        dispose()
        super.onDestroy()
    }

    override fun setFindBackForwardState(z: Boolean) {}

    override fun setIgnoreOriginalSize(z: Boolean) {}

    override fun setThumbnail(z: Boolean) {
        // Stored only so isThumbnail can return it to the reader.
        thumbnail = z
    }

    override fun setWriteLog(z: Boolean) {
        writeLog = z
    }

    override fun showErrorMessage() {}

    override fun showLoader() {
        runOnUiThread { }
    }

    override fun showProgressBar(z: Boolean) {}

    override fun updateToolsbarStatus() {}

    override fun updateViewImages(list: MutableList<Int>?) {}

}
