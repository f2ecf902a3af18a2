package com.syrato.language.free.translator.dictionary.speechtext.learnenglish

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Reads and drives Compose content through its semantics tree, as a user sees it: the texts shown,
 * a click on a text or a description, typing into a field. (No Compose test library is served.)
 */
object ComposeTree {
    /** Lets the main looper run for a while, so recompositions and frames happen. */
    @JvmStatic
    fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** The root view of the window opened last (a dialog over the activity, say). */
    @JvmStatic
    fun topWindow(): View = WindowManagerGlobal.getInstance().windowViews.last()

    @JvmStatic
    fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Every text shown under [root]: texts, field contents and content descriptions. */
    @JvmStatic
    fun texts(root: View): List<String> = nodes(root).flatMap { labels(it) }

    @JvmStatic
    fun node(root: View, label: String): SemanticsNode =
        nodes(root).firstOrNull { label in labels(it) } ?: throw AssertionError("no \"$label\" in ${texts(root)}")

    /** Clicks the node labelled [label], or the nearest clickable node holding it. */
    @JvmStatic
    fun click(root: View, label: String) {
        var node: SemanticsNode? = node(root, label)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        (node ?: throw AssertionError("\"$label\" is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the [index]th text field under [root]. */
    @JvmStatic
    fun type(root: View, index: Int, text: String) {
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun roots(view: View): List<RootForTest> = buildList {
        if (view is RootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }
}
