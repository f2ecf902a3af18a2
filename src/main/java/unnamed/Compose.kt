package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow

/**
 * The Compose compiler's calls on the real [Composer], under the names the decompiled code gives
 * them. [ComposerApi] is the same composer under another name; every wrapper made here is a
 * [ComposerApi], so it serves both.
 */
open class GroupComposer(@JvmField val composer: Composer) {
    fun startRestartGroup(key: Int): GroupComposer {
        composer.startRestartGroup(key)
        return this
    }

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changedInt(value: Int): Boolean = composer.changed(value)

    /** The body runs when a parameter changed or the composer is not skipping. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !composer.skipping

    /** Compose's empty slot comes back as [EmptyMarker.INSTANCE], the sentinel the callers compare with. */
    fun rememberedValue(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) EmptyMarker.INSTANCE else it }
    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
    fun startReplaceGroup(key: Int) {
        openGroups.addLast(false)
        composer.startReplaceGroup(key)
    }

    fun startMovableGroup(key: Int, dataKey: Any?) {
        openGroups.addLast(true)
        composer.startMovableGroup(key, dataKey)
    }

    /** Ends the group last started here: a movable or a replace group. */
    fun end(isNode: Boolean) {
        if (openGroups.removeLastOrNull() == true) composer.endMovableGroup() else composer.endReplaceGroup()
    }

    fun endGroup(isNode: Boolean) = end(isNode)
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }
    fun startDefaults() = composer.startDefaults()
    fun defaultsInvalid(): Boolean = composer.defaultsInvalid
    fun endDefaults() = composer.endDefaults()

    /** The groups this wrapper opened, innermost last: true for a movable group. */
    private val openGroups = ArrayDeque<Boolean>()

    /** Runs real composable code in this composer's current group. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(composer, 0)
}

class ComposerApi(composer: Composer) : GroupComposer(composer)

/** A composable function in the decompiled form: called with a composer and its changed flags. */
typealias ComposableFn = (ComposerApi, Int) -> Unit

/** The scope that endRestartGroup returns; whichever block is set on it recomposes the group. */
class RestartScope(scope: ScopeUpdateScope) {
    @JvmField var block: Any? = null
    @JvmField var updateBlock: Any? = null

    init {
        scope.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            ((block ?: updateBlock) as ComposableFn?)?.invoke(ComposerApi(composer), changed)
        }
    }
}

/** Compose's empty slot value (Composer.Empty). */
class EmptyMarker private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyMarker()
    }
}

object ComposerSentinels {
    @JvmField val EMPTY: Any = EmptyMarker.INSTANCE
}

object RememberSentinel {
    @JvmField val empty: EmptyMarker = EmptyMarker.INSTANCE
}

/** A composable lambda: the real [ComposableLambda] over a block in the decompiled form. */
open class ComposableBlock(key: Int, tracked: Boolean, private var block: ComposableFn) {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked) { composer: Composer, changed: Int ->
        this.block(ComposerApi(composer), changed)
    }

    /** The block that the held lambda runs from now on (rememberComposableLambda updates it so). */
    fun update(block: ComposableFn) {
        this.block = block
    }

    fun invoke(composer: GroupComposer, changed: Int) {
        lambda.invoke(composer.composer, changed)
    }

    /** The same content as a composable, for real Compose code that shows it. */
    val content: @Composable () -> Unit
        get() = { lambda.invoke(currentComposer, 0) }
}

class ComposableLambdaHolder(key: Int, tracked: Boolean, block: ComposableFn) : ComposableBlock(key, tracked, block)

/** setContent from activity-compose, given a composable lambda in the decompiled form. */
object ActivityContent {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableBlock) {
        activity.setContent(content = content.content)
    }
}

object ComposeHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableBlock) = ActivityContent.setContent(activity, content)
}

/** rememberComposableLambda: the lambda is kept in the composer's slot and runs the block given last. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: ComposableFn, composer: GroupComposer): ComposableLambdaHolder {
        var held = composer.rememberedValue()
        if (held === EmptyMarker.INSTANCE) {
            held = ComposableLambdaHolder(key, true, block)
            composer.updateRememberedValue(held)
        }
        return (held as ComposableLambdaHolder).also { it.update(block) }
    }
}

/** Snapshot state for the Java callers: the real MutableState, handed on to [mutableStateOf]. */
interface ValueState : MutableState<Any?>

class ValueStateImpl(value: Any?) : ValueState, MutableState<Any?> by mutableStateOf(value)

object StateCollection {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: GroupComposer, changed: Int, defaults: Int): State<T> =
        composer.call { flow.collectAsState() }
}

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: GroupComposer): String = composer.call { stringResource(id) }
}
