/*
 * Robolectric tests that open DocsActivity on real .docx and .pptx files written with Apache POI,
 * then check what the user sees: the text, the page count, the file name, search marks, sharing,
 * file deletion and the error dialog. Each test launches through open, which builds an intent with
 * path, fileType and name extras. Most tests then pump the main looper until getPageCount is no
 * longer null, which the tests take as the sign the background read has finished. Frames are
 * paused before each test, and the screen is torn down and settled after it. Screens are inspected
 * through ComposeTree semantics nodes, or by walking the view tree to the first TextView.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.docs

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocsActivityTest {
    /**
     * The Robolectric application: its cacheDir holds the generated files, and it is the context
     * for the intents and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Frames come only as the clock moves, so the loading spinner's endless animation can't hold the looper. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Set by open so that close can tear the screen down; it stays null in a test that never opens
     * one.
     */
    private var screen: ActivityController<DocsActivity>? = null

    /**
     * Closes the screen and lets its last frame run: Compose keeps the first test's Choreographer, and
     * a frame left pending when the looper is reset would stop every later test from recomposing.
     */
    @After
    fun close() {
        // takeUnless skips an activity the test has already destroyed itself, as
        // leavingTheScreenDeletesTheFile does, so the lifecycle is not driven through destroy a
        // second time.
        screen?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        ComposeTree.settle()
    }

    /** A .docx whose second paragraph starts a new page. */
    private fun docx(first: String, second: String): File = File(app.cacheDir, "letter.docx").also { file ->
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText(first)
            // The page break on the second paragraph is what gives the document two pages, which
            // wordDocumentShowsItsTextAndPageCount asserts.
            doc.createParagraph().apply { isPageBreak = true }.createRun().setText(second)
            // The bytes are written while the document is still open inside use. Every call
            // overwrites the same letter.docx in the cache.
            file.outputStream().use { doc.write(it) }
        }
    }

    /**
     * Runs the activity through setup without waiting for the read. The missing-file test calls it
     * directly because it waits for a dialog rather than a page count.
     */
    private fun open(file: File, fileType: String): ActivityController<DocsActivity> {
        val intent = Intent(app, DocsActivity::class.java)
            .putExtra("path", file.path).putExtra("fileType", fileType).putExtra("name", file.name)
        return Robolectric.buildActivity(DocsActivity::class.java, intent).setup().also { screen = it }
    }

    /** The reader reads on its own thread: run the main looper until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // A 60 second wall-clock limit: once it passes, the assertTrue in the loop fails with
        // "timed out" instead of the loop spinning forever.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The real sleep gives the reader thread time to work, and idleFor then advances the
            // main looper by 20 ms so that posted results and frames run.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // One more settle after the condition holds lets the UI draw the result before the
        // assertions read it.
        ComposeTree.settle()
    }

    /** Opened as a user sees it: the viewer draws, and the reading ends after that. */
    private fun opened(file: File, fileType: String = "0"): ActivityController<DocsActivity> =
        open(file, fileType).also { c ->
            ComposeTree.settle()
            // The wait for a non-null getPageCount follows the first settle, so the viewer has
            // been composed before the read is awaited.
            waitFor { c.get().getPageCount() != null }
        }

    /**
     * The spinner counts as showing when any semantics node carries progress range info.
     */
    private fun spinnerShows(c: ActivityController<DocsActivity>) =
        ComposeTree.nodes(root(c)).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /**
     * A depth-first search that returns the first TextView in child order. The tests take it to be
     * the reader's text, so a TextView earlier in the hierarchy would be picked instead.
     */
    private fun readerText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { readerText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The decor view holds both the Compose content and the classic views, so ComposeTree and
     * readerText both search from it.
     */
    private fun root(c: ActivityController<DocsActivity>) = c.get().window.decorView

    /**
     * Returns the text under each BackgroundColorSpan. The reader's text must be a Spanned, or the
     * cast throws. For example, in "The house stands by the river." a span from 4 to 9 yields
     * "house".
     */
    private fun marked(c: ActivityController<DocsActivity>): List<String> {
        val text = readerText(root(c))!!.text as Spanned
        return text.getSpans(0, text.length, BackgroundColorSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    @Test
    fun wordDocumentShowsItsTextAndPageCount() {
        // Two paragraphs with a page break between them.
        val c = opened(docx("The house stands by the river.", "Chapter two begins here."))
        val shown = readerText(root(c))!!.text.toString()
        assertTrue(shown, shown.contains("The house stands by the river.") && shown.contains("Chapter two begins here."))
        // One page on each side of the break.
        assertEquals(2, c.get().getPageCount())
        // The name extra, "letter.docx", has to appear among the screen's texts.
        assertTrue(ComposeTree.texts(root(c)).contains("letter.docx"))
        // Once the page count is known, no progress indicator may remain.
        assertFalse("still loading", spinnerShows(c))
    }

    @Test
    fun presentationShowsItsSlideCount() {
        // Each call writes the same talk.pptx into the cache.
        val file = File(app.cacheDir, "talk.pptx")
        XMLSlideShow().use { show ->
            show.createSlide().createTextBox().setText("Welcome")
            show.createSlide().createTextBox().setText("Thank you")
            file.outputStream().use { show.write(it) }
        }
        // This test passes fileType "1" for the .pptx, while opened defaults to "0" for the Word
        // files.
        val c = opened(file, "1")
        // One page per slide: two slides give 2.
        assertEquals(2, c.get().getPageCount())
        // The text of the second slide reaches the reader view.
        assertTrue(readerText(root(c))!!.text.toString().contains("Thank you"))
        assertFalse("still loading", spinnerShows(c))
    }

    @Test
    fun findMarksTheWordOnlyWhereItIs() {
        val c = opened(docx("The house stands by the river.", "Chapter two."))
        // The Search action has to be tapped before the query field can be typed into.
        ComposeTree.click(root(c), "Search")
        // The query has spaces around it, yet the expected marks are exactly "house", so the
        // search must match the word without them.
        ComposeTree.type(root(c), 0, "  house ")
        ComposeTree.click(root(c), "Find")
        assertEquals(listOf("house"), marked(c))
        // A word that is not in the text must leave no mark, including none left over from the
        // previous search.
        ComposeTree.type(root(c), 0, "castle")
        ComposeTree.click(root(c), "Find")
        assertEquals(emptyList<String>(), marked(c))
    }

    @Test
    fun shareOffersTheFileThroughTheFileProvider() {
        val file = docx("Shared words.", "More.")
        val c = opened(file)
        ComposeTree.click(root(c), "Share")
        // Share starts a chooser, and the send intent is wrapped inside it under EXTRA_INTENT.
        val chooser = shadowOf(c.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // A content Uri under the authority packageName + ".fileprovider" rather than a plain file
        // path.
        assertEquals(app.packageName + ".fileprovider", uri.authority)
        // Reading the size through the content resolver checks that the provider serves this very
        // file: it must equal the file's length on disk.
        val size = app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        assertEquals(file.length(), size)
    }

    @Test
    fun leavingTheScreenDeletesTheFile() {
        val file = docx("Read once.", "Then gone.")
        // A rotation destroys the screen without finishing it; the new one reads the same file.
        opened(file).pause().stop().destroy()
        assertTrue(file.exists())
        val c = opened(file)
        // Back finishes the screen, but the file is still there until destroy runs.
        ComposeTree.click(root(c), "Back")
        assertTrue(c.get().isFinishing)
        assertTrue(file.exists())
        c.pause().stop().destroy()
        // Destroying a screen that was finishing removes the file.
        assertFalse(file.exists())
    }

    @Test
    fun missingFileShowsTheReadersErrorAndBackCloses() {
        // This file is never written, so the read fails. open is used instead of opened because no
        // page count is awaited.
        val c = open(File(app.cacheDir, "gone.docx"), "0")
        // The failure appears as an AlertDialog shown on the main thread, which the looper pumping
        // in waitFor lets through.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        // The dialog title the test expects is "Translator".
        assertEquals("Translator", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(c.get().isFinishing)
    }
}
