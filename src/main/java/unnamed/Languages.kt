package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.util.AppUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One language of the app's catalogue: its translate code and English name. */
data class Language(val code: String, val name: String)

/** The app's language catalogue (LangUtils, through AppUtils.getLanguageList), in its order. */
object Languages {
    /** The source code that asks the translator to detect the language. */
    const val AUTO = "auto"

    @JvmStatic
    val all: List<Language> by lazy { AppUtils.getLanguageList().map { Language(it.languageCode, it.languageName) } }

    @JvmStatic
    fun find(code: String?): Language? = all.firstOrNull { it.code == code }
}

enum class LanguageSide(val key: String) {
    SOURCE("source"),
    TARGET("target");

    companion object {
        @JvmStatic
        fun of(key: String): LanguageSide = entries.first { it.key == key }
    }
}

data class LanguagePair(val source: Language, val target: Language) {
    val isAutoDetect: Boolean get() = source.code == Languages.AUTO

    fun sourceCode(): String = source.code
}

/**
 * The chosen languages, kept where the View-based screens keep theirs, so both versions share them;
 * English to French until the user chooses, as there.
 */
class LanguageStore(private val context: Context) {
    fun pair() = LanguagePair(read("source", Language("en", "English")), read("target", Language("fr", "French")))

    fun save(side: LanguageSide, language: Language) {
        AppUtils.saveString(context, "${side.key}_language_code_online", language.code)
        AppUtils.saveString(context, "${side.key}_language_name_online", language.name)
    }

    private fun read(key: String, default: Language): Language {
        val code = AppUtils.getString(context, "${key}_language_code_online")
        return if (code.isEmpty()) default else Language(code, AppUtils.getString(context, "${key}_language_name_online"))
    }
}

/** A language as a row or a label shows it. */
data class LanguageItem(val code: String, val name: String, val displayName: String) {
    fun toLanguage() = Language(code, name)
}

object LanguageMapper {
    @JvmStatic
    fun toItem(language: Language) = LanguageItem(language.code, language.name, language.name)
}

/** Two texts; the clipboard gives the picker two empty ones, which the picker does not read. */
data class TextPair(val first: String, val second: String)

/** The languages one side may choose from, the title of each group (by index) and the current choice. */
class LanguageOptions(val languages: List<Language>, val titles: Map<Int, Int>, val selectedCode: String?)

enum class PickerSource { MAIN }

typealias PickerMode = PickerSource

/** What a language picker offers: the side it chooses for and each side's options. */
class LanguagePickerConfig private constructor(
    val side: LanguageSide,
    val allowAuto: Boolean,
    val sourceOptions: LanguageOptions,
    val targetOptions: LanguageOptions,
) {
    /** The clipboard's form: with the compiler's default mask, whose defaulted values are not read. */
    constructor(
        mode: PickerSource, side: LanguageSide, sourceName: String, targetName: String, allowAuto: Boolean,
        sourceOptions: LanguageOptions, targetOptions: LanguageOptions, unused: Any?, unusedFlag: Boolean, mask: Int,
    ) : this(side, allowAuto, sourceOptions, targetOptions)

    /** The magic screen's form: a side by its key and the current choice (null: none), on the whole catalogue. */
    constructor(mode: PickerSource, side: String, selectedCode: String?, allowAuto: Boolean) : this(
        LanguageSide.of(side), allowAuto,
        LanguageOptions(Languages.all, TITLES, selectedCode), LanguageOptions(Languages.all, TITLES, selectedCode),
    )

    fun selectionFor(side: LanguageSide): LanguageOptions = if (side == LanguageSide.SOURCE) sourceOptions else targetOptions

    companion object {
        private val TITLES = mapOf(0 to R.string.select_language)
    }
}

data class LanguageGroup(val languages: List<LanguageItem>, val header: Int?)

data class LanguagePickerData(val groups: List<LanguageGroup>) {
    /** The languages whose shown name contains the query, in groups that keep one. */
    fun matching(query: String): LanguagePickerData {
        val text = query.trim().lowercase(Locale.ROOT)
        if (text.isEmpty()) return this
        return LanguagePickerData(groups.map { group ->
            LanguageGroup(group.languages.filter { it.displayName.lowercase(Locale.ROOT).contains(text) }, group.header)
        }.filter { it.languages.isNotEmpty() })
    }
}

object ImmutableLists {
    @JvmStatic
    fun <T> toImmutable(list: List<T>): List<T> = list.toList()
}

object LanguagePickerBuilder {
    /**
     * One group under the first title: each language shown with its own name for itself
     * ([nativeLabel] formats the two), after the [autoLabel] entry where the source may be detected.
     */
    @JvmStatic
    fun build(config: LanguagePickerConfig, autoLabel: String, nativeLabel: String, unused: TextPair): LanguagePickerData {
        val options = config.selectionFor(config.side)
        val auto = if (config.allowAuto && config.side == LanguageSide.SOURCE) {
            listOf(LanguageItem(Languages.AUTO, autoLabel, autoLabel))
        } else {
            emptyList()
        }
        val items = options.languages.map { LanguageItem(it.code, it.name, String.format(nativeLabel, it.name, nativeName(it.code))) }
        return LanguagePickerData(listOf(LanguageGroup(auto + items, options.titles[0])))
    }

    /** The list row of the current choice (the group title is row 0), or 0. */
    @JvmStatic
    fun initialIndex(options: LanguageOptions): Int =
        options.languages.indexOfFirst { it.code == options.selectedCode }.let { if (it < 0) 0 else it + 1 }

    private fun nativeName(code: String): String {
        val locale = Locale.forLanguageTag(code)
        return locale.getDisplayLanguage(locale).ifEmpty { code }
    }
}

/** A text field's state (TextFieldState) under the decompiled name. */
class TextInputState(text: String, selection: TextRange) {
    @JvmField val state = TextFieldState(text, selection)

    fun currentValue() = TextFieldValue(state.text.toString(), state.selection)
}

object TextRanges {
    @JvmStatic
    fun of(start: Int, end: Int) = TextRange(start, end)
}

object TextInputStates {
    @JvmStatic
    fun rememberState(text: String?, selection: Long, composer: GroupComposer, changed: Int, defaults: Int): TextInputState =
        composer.call { remember { TextInputState(text ?: "", TextRange.Zero) } }

    @JvmStatic
    fun setText(input: TextInputState, text: String) = input.state.setTextAndPlaceCursorAtEnd(text)
}

object LazyListStates {
    @JvmStatic
    fun remember(index: Int, defaults: Int, composer: GroupComposer): LazyListState = composer.call { rememberLazyListState(index) }
}

/** A dialog that holds a picker. */
object PickerDialog {
    @JvmStatic
    fun show(onDismiss: DismissCallback, content: ComposableLambdaHolder, composer: GroupComposer, changed: Int) =
        composer.call { PickerFrame(onDismiss) { content.content() } }
}

typealias DismissCallback = () -> Unit

@Composable
fun PickerFrame(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) { content() }
    }
}

/** The picker's body: its search field and the groups of languages; a tap chooses one. */
@Composable
fun LanguageList(search: TextInputState, data: LanguagePickerData, listState: LazyListState, onPick: (LanguageItem) -> Unit) {
    val searchLabel = stringResource(R.string.v3_search)
    Column(Modifier.fillMaxWidth().heightIn(max = 520.dp).padding(16.dp)) {
        Surface(shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, Color.Gray)) {
            BasicTextField(search.state, Modifier.fillMaxWidth().padding(12.dp).semantics { contentDescription = searchLabel })
        }
        LazyColumn(state = listState) {
            for (group in data.groups) {
                group.header?.let { item { Text(stringResource(it), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) } }
                items(group.languages) { language ->
                    Text(language.displayName, Modifier.fillMaxWidth().clickable { onPick(language) }.padding(vertical = 12.dp))
                }
            }
        }
    }
}

/** A picker's remembered parts: its search text, its languages and the list's scroll. */
class LanguagePickerState(
    val config: LanguagePickerConfig,
    val search: TextInputState,
    val data: LanguagePickerData,
    val listState: LazyListState,
)

/** The language picker of the start and magic screens (the clipboard builds the same parts itself). */
object LanguagePicker {
    @JvmStatic
    fun rememberState(config: LanguagePickerConfig, composer: GroupComposer, changed: Int, defaults: Int): LanguagePickerState =
        composer.call { rememberPickerState(config) }

    /** Shows the picker; a chosen [Language] goes to [onSelected], and the picker closes through [onDismiss]. */
    @JvmStatic
    fun render(
        state: LanguagePickerState, onSelected: (Any?) -> Unit, onDismiss: () -> Unit, modifier: Modifier?,
        composer: GroupComposer, changed: Int, defaults: Int,
    ) = composer.call { Picker(state, onSelected, onDismiss) }

    @Composable
    fun rememberPickerState(config: LanguagePickerConfig): LanguagePickerState {
        val autoLabel = stringResource(R.string.v3_auto)
        val nativeLabel = stringResource(R.string.v3_language_with_native)
        val search = remember(config.side) { TextInputState("", TextRange.Zero) }
        val data = remember(config.side, autoLabel, nativeLabel) { LanguagePickerBuilder.build(config, autoLabel, nativeLabel, TextPair("", "")) }
        val listState = rememberLazyListState(LanguagePickerBuilder.initialIndex(config.selectionFor(config.side)))
        return LanguagePickerState(config, search, data, listState)
    }

    @Composable
    fun Picker(state: LanguagePickerState, onSelected: (Language) -> Unit, onDismiss: () -> Unit) {
        PickerFrame(onDismiss) {
            LanguageList(state.search, state.data.matching(state.search.state.text.toString()), state.listState) {
                onSelected(it.toLanguage())
                onDismiss()
            }
        }
    }
}

/** A StateFlow that also hands out the MutableStateFlow behind it. */
class StateHolder<T>(@JvmField val flow: MutableStateFlow<T>) : StateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))
}
