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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.StateFlow

/**
 * The Compose compiler's calls on the real [Composer], under the names the decompiled code gives
 * them (gm5's short names and the readable ones). [ComposerApi] and [GroupComposer] are the same
 * composer under other names; every wrapper made here is a [ComposerApi], so it serves all three.
 */
open class gm5(@JvmField val composer: Composer) {
    fun Z(key: Int): gm5 = startRestartGroup(key)
    fun f(value: Any?): Boolean = composer.changedInstance(value)
    fun h(value: Any?): Boolean = composer.changed(value)
    fun O(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(flags, parametersChanged)
    fun L(): Any? = rememberedValue()
    fun i0(value: Any?) = updateRememberedValue(value)
    fun X(key: Int) = startReplaceGroup(key)
    fun p(isNode: Boolean) = end(isNode)
    fun R() = skipToGroupEnd()
    fun s(): RestartScope? = endRestartGroup()

    fun startRestartGroup(key: Int): gm5 {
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

open class GroupComposer(composer: Composer) : gm5(composer)

class ComposerApi(composer: Composer) : GroupComposer(composer)

/** A composable function in the decompiled form: called with a composer and its changed flags. */
typealias ComposableFn = (ComposerApi, Int) -> Unit

/** The scope that endRestartGroup returns; whichever block is set on it recomposes the group. */
class RestartScope(scope: ScopeUpdateScope) {
    @JvmField var d: Any? = null
    @JvmField var block: Any? = null
    @JvmField var updateBlock: Any? = null

    init {
        scope.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            ((d ?: block ?: updateBlock) as ComposableFn?)?.invoke(ComposerApi(composer), changed)
        }
    }
}

/** Compose's empty slot value (Composer.Empty). */
class EmptyMarker private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyMarker()
    }
}

object z02 {
    @JvmField val a: Any = EmptyMarker.INSTANCE
}

object ComposerSentinels {
    @JvmField val EMPTY: Any = EmptyMarker.INSTANCE
}

object RememberSentinel {
    @JvmField val empty: EmptyMarker = EmptyMarker.INSTANCE
}

/** A composable lambda: the real [ComposableLambda] over a block in the decompiled form. */
open class jz1(key: Int, tracked: Boolean, private var block: ComposableFn) {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked) { composer: Composer, changed: Int ->
        this.block(ComposerApi(composer), changed)
    }

    /** The block that the held lambda runs from now on (rememberComposableLambda updates it so). */
    fun update(block: ComposableFn) {
        this.block = block
    }

    fun invoke(composer: gm5, changed: Int) {
        lambda.invoke(composer.composer, changed)
    }

    /** The same content as a composable, for real Compose code that shows it. */
    val content: @Composable () -> Unit
        get() = { lambda.invoke(currentComposer, 0) }
}

open class ComposableBlock(key: Int, tracked: Boolean, block: ComposableFn) : jz1(key, tracked, block)

class ComposableLambdaHolder(key: Int, tracked: Boolean, block: ComposableFn) : ComposableBlock(key, tracked, block)

/** setContent from activity-compose, given a composable lambda in the decompiled form. */
object wy1 {
    @JvmStatic
    fun a(activity: ComponentActivity, content: jz1) {
        activity.setContent(content = content.content)
    }
}

object ActivityContent {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: jz1) = wy1.a(activity, content)
}

object ComposeHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: jz1) = wy1.a(activity, content)
}

/** rememberComposableLambda: the lambda is kept in the composer's slot and runs the block given last. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: ComposableFn, composer: gm5): ComposableLambdaHolder {
        var held = composer.rememberedValue()
        if (held === EmptyMarker.INSTANCE) {
            held = ComposableLambdaHolder(key, true, block)
            composer.updateRememberedValue(held)
        }
        return (held as ComposableLambdaHolder).also { it.update(block) }
    }
}

/** Snapshot state: the real MutableState under the decompiled names. */
typealias ew7 = MutableState<Any?>
typealias MutableValue = MutableState<Any?>
typealias SnapshotMutableValue = MutableState<Any?>

/** The same state for the Java callers, which can't name a type alias: it hands on to [mutableStateOf]. */
interface ValueState : MutableState<Any?>

class ValueStateImpl(value: Any?) : ValueState, MutableState<Any?> by mutableStateOf(value)

object StateCollection {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: gm5, changed: Int, defaults: Int): State<T> =
        composer.call { flow.collectAsState() }
}

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: gm5): String = composer.call { stringResource(id) }
}

/** rememberNavController. */
object fsf {
    @JvmStatic
    fun b(composer: gm5): NavHostController = composer.call { rememberNavController() }
}
