/*
 * The document viewer's Compose side: a view model that keeps the loading flag and queues the bar
 * actions, the action codes of the reader, the screen's own state holder, and the screen
 * composable. Actions passed to the view model's onAction wait in a channel until handleEvents,
 * running in a coroutine, reads them in order and turns each into a call to
 * DocsActivity.doActionEvent with a code from ReaderEvents, except Back, which runs the caller's
 * close. The screen flips its local search and drawing state itself and reports actions through
 * its onAction callback. The spinner shows until onOpened is called.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.docs.DocsActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.docs.DocumentViewerAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * isLoading starts as true, so the spinner shows from the first frame until onOpened clears it.
 */
data class DocumentViewerUiState(val isLoading: Boolean = true)

/**
 * The document viewer's model: loading until the document shows, and the bars' actions, queued until
 * handleEvents hands them to the reader's frame (the activity) as the reader's action events.
 */
class DocumentViewerViewModel : ViewModel() {
    /**
     * The mutable flow stays private; the screen reads it through the read-only uiState below.
     */
    private val state = MutableStateFlow(DocumentViewerUiState())
    val uiState: StateFlow<DocumentViewerUiState> = state.asStateFlow()
    /**
     * With unlimited capacity, trySend never fails for lack of room, so actions sent before
     * handleEvents starts, or while it is busy, are kept in order and not dropped.
     */
    private val actions = Channel<DocumentViewerAction>(Channel.UNLIMITED)

    fun onAction(action: DocumentViewerAction) {
        // trySend does not suspend, so this can be called from a click handler; its result is
        // ignored.
        actions.trySend(action)
    }

    /** The reader has read the document and put its view in place (DocsActivity.openFileFinish). */
    fun onOpened() = state.update { it.copy(isLoading = false) }

    /** Runs while the screen does. Back runs [close]; the other actions go to the reader. */
    suspend fun handleEvents(activity: DocsActivity, close: () -> Unit) {
        // Iterating the channel suspends while it is empty and ends only when the channel is
        // closed or the coroutine is cancelled; this class never closes it, so the loop ends with
        // the collecting coroutine.
        for (action in actions) {
            when (action) {
                DocumentViewerAction.Back -> close()
                // Share, Draw and ExitDraw carry no data and pass null; Pen and Eraser pass their
                // on flag.
                DocumentViewerAction.Share -> activity.doActionEvent(ReaderEvents.APP_SHARE, null)
                DocumentViewerAction.Draw -> activity.doActionEvent(ReaderEvents.APP_DRAW, null)
                // ExitDraw goes to the reader as APP_BACK, not as a separate event.
                DocumentViewerAction.ExitDraw -> activity.doActionEvent(ReaderEvents.APP_BACK, null)
                is DocumentViewerAction.Pen -> activity.doActionEvent(ReaderEvents.APP_PEN, action.on)
                is DocumentViewerAction.Eraser -> activity.doActionEvent(ReaderEvents.APP_ERASER, action.on)
            }
        }
    }
}

/** The reader's action events (IMainFrame.doActionEvent). */
object ReaderEvents {
    /**
     * These values are passed unchanged as the first argument of doActionEvent.
     */
    const val APP_SHARE = 0x20000001
    const val APP_DRAW = 0x20000019
    const val APP_BACK = 0x2000001A
    const val APP_PEN = 0x2000001B
    const val APP_ERASER = 0x2000001C
}

/** The viewer screen's own state: the search bar and its text, and the drawing bar's tools. */
@Stable
class DocumentViewerState {
    /**
     * Hiding the search row does not reset query, so reopening it shows the last text typed.
     */
    var searching by mutableStateOf(false)
    var query by mutableStateOf("")
    var drawing by mutableStateOf(false)
    /**
     * The toggle handlers keep pen and eraser from both being on: turning one on turns the other
     * off, while both may be off.
     */
    var pen by mutableStateOf(false)
    var eraser by mutableStateOf(false)
}

/**
 * The viewer: a top bar (back, [title], search, share, draw), the search bar, the reader's [content]
 * with a spinner while [isLoading], and while drawing the pen, eraser and done buttons.
 */
@Composable
fun DocumentViewerScreen(
    title: String,
    state: DocumentViewerState,
    isLoading: Boolean,
    onAction: (DocumentViewerAction) -> Unit,
    onSearch: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    // systemBarsPadding keeps the bars and content clear of the status and navigation bars.
    Column(Modifier.fillMaxSize().background(colorResource(R.color.v3_window_background)).systemBarsPadding()) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onAction(DocumentViewerAction.Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.docs_back))
            }
            // weight(1f) gives the title all width the icons leave, and a long title is cut to one
            // line with an ellipsis.
            Text(title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // Search only flips local state; no action reaches the view model.
            IconButton({ state.searching = !state.searching }) { Icon(Icons.Filled.Search, stringResource(R.string.docs_search)) }
            IconButton({ onAction(DocumentViewerAction.Share) }) { Icon(Icons.Filled.Share, stringResource(R.string.docs_share)) }
            // Draw opens the drawing row with the pen on and the eraser off, then sends only Draw,
            // not a separate Pen(true).
            IconButton({
                state.drawing = true
                state.pen = true
                state.eraser = false
                onAction(DocumentViewerAction.Draw)
            }) { Icon(Icons.Filled.Create, stringResource(R.string.docs_draw)) }
        }
        if (state.searching) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    state.query,
                    { state.query = it },
                    Modifier.weight(1f),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(state.query) }),
                )
                // The button and the keyboard's search key both pass the current query, which may
                // be empty.
                IconButton({ onSearch(state.query) }) { Icon(Icons.Filled.Search, stringResource(R.string.docs_find)) }
            }
        }
        // weight(1f) gives the reader all height left after the bars; the spinner is drawn after
        // the content, so it sits on top of it.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            content()
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        if (state.drawing) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // For example, with the pen on, tapping the eraser sets eraser to true and pen to
                // false and sends Eraser(true); Pen(false) is not sent.
                IconToggleButton(state.pen, {
                    state.pen = it
                    if (it) state.eraser = false
                    onAction(DocumentViewerAction.Pen(it))
                }) { Icon(Icons.Filled.Edit, stringResource(R.string.docs_pen)) }
                IconToggleButton(state.eraser, {
                    state.eraser = it
                    if (it) state.pen = false
                    onAction(DocumentViewerAction.Eraser(it))
                }) { Icon(Icons.Filled.Clear, stringResource(R.string.docs_eraser)) }
                // Done keeps the pen and eraser flags as they are; the next Draw resets them to
                // pen on.
                IconButton({
                    state.drawing = false
                    onAction(DocumentViewerAction.ExitDraw)
                }) { Icon(Icons.Filled.Done, stringResource(R.string.docs_done)) }
            }
        }
    }
}
