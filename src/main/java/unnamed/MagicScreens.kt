package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.MagicTranslationActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.ScreenReaderService
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A callback without arguments (kotlin's Function0), as the Java screens hold it. */
interface Action : () -> Unit

/** A callback with one argument (Function1). */
interface Action1 : (Any?) -> Unit

object ComposeErrors {
    /** The exception of a when over an enum that matched no branch. */
    @JvmStatic
    fun unexpectedBranch(key: Int, composer: GroupComposer, isNode: Boolean): RuntimeException = NoWhenBranchMatchedException()
}

/** A bound reference to an activity's finish() (kotlin's FunctionReferenceImpl); 16, 17, 18 are its three sites. */
class BoundFunctionRef(
    arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : Action {
    override fun invoke() {
        (receiver as Activity).finish()
    }
}

enum class MagicMode {
    Language, Consent;

    companion object {
        @JvmField val all: List<MagicMode> = entries
    }
}

enum class MagicStep {
    Disclosure, Away, Restricted;

    companion object {
        @JvmField val all: List<MagicStep> = entries
    }
}

enum class AccessKind { Restricted }

enum class GuideKind(val title: Int, val steps: Int) {
    Overlay(R.string.magic_guide_overlay_title, R.string.magic_guide_overlay_steps);

    companion object {
        @JvmField val all: List<GuideKind> = entries
    }
}

object MagicEvents {
    /** Sent when the bubble's language screen closes. */
    @JvmField val languageFlowClosed = MagicSignal()
}

/** A signal without a suspending send, for the Java callers. */
class MagicSignal {
    private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<Unit> get() = flow

    fun send(value: Unit) {
        flow.tryEmit(value)
    }
}

/** Whether the screen reader (the accessibility service) is turned on for this app. */
object NotificationAccess {
    @JvmStatic
    fun isGranted(context: Context): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        val reader = ComponentName(context, ScreenReaderService::class.java)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == reader }
    }
}

/**
 * While the user is in the system settings, checks every half second whether the access was
 * granted and then brings the consent screen back to the front.
 */
object AwayWatcher {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var pendingCheck: DelayedTask? = null

    fun watch(activity: Activity) {
        pendingCheck?.let(handler::removeCallbacks)
        pendingCheck = DelayedTask(activity).also { handler.postDelayed(it, DelayedTask.PERIOD) }
    }
}

class DelayedTask(private val activity: Activity) : Runnable {
    override fun run() {
        if (!NotificationAccess.isGranted(activity)) {
            AwayWatcher.handler.postDelayed(this, PERIOD)
            return
        }
        AwayWatcher.pendingCheck = null
        activity.getSystemService(ActivityManager::class.java).moveTaskToFront(activity.taskId, 0)
    }

    companion object {
        const val PERIOD = 500L
    }
}

/** The consent steps' continue buttons: 0 from the disclosure to the accessibility settings, 1 from the restricted step to the app's info. */
class MagicStepCallback(private val activity: MagicTranslationActivity, private val kind: Byte) : Action {
    override fun invoke() {
        val settings = if (kind.toInt() == 0) {
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.setStep(MagicStep.Away)
        AwayWatcher.watch(activity)
        activity.startActivity(settings)
    }
}

/** The activity's Hilt injection on context available; it has no injected fields, so it only marks it done. */
class ContextAvailableInjector(private val activity: MagicTranslationActivity, private val kind: Byte) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
    }
}

/** The activity's composable blocks: 0 the content root; 2 and 3 recompose renderContent and renderConsentSteps. */
class MagicActivityLambda(private val activity: MagicTranslationActivity, private val changed: Int, private val kind: Byte) : ComposableFn {
    constructor(activity: MagicTranslationActivity, kind: Byte) : this(activity, 0, kind)

    override fun invoke(composer: ComposerApi, changed: Int) {
        when (kind.toInt()) {
            0 -> activity.renderContent(0, composer)
            2 -> activity.renderContent(this.changed or 1, composer)
            3 -> activity.renderConsentSteps(this.changed or 1, composer)
        }
    }
}

/** Recomposes renderTargetContent (11). */
class RestartBlock(
    private val activity: MagicTranslationActivity, private val viewModel: MagicTranslationViewModel?, private val changed: Int, private val kind: Byte,
) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = activity.renderTargetContent(viewModel, composer, this.changed or 1)
}

/** The language picker's choice, handed to the view model (21). */
class ViewModelCallback(private val viewModel: MagicTranslationViewModel, private val kind: Byte) : Action1 {
    override fun invoke(language: Any?) = viewModel.onLanguageSelected(language)
}

/** The bubble's language screen: a chosen language becomes the bubble's target. */
class MagicTranslationViewModel(application: Application) : AndroidViewModel(application) {
    fun onLanguageSelected(language: Any?) = LanguagePairs(getApplication()).setTarget(language as Language)
}

/** The view-model store owner in composition (ViewModelStoreOwner), as the Java screens hold it. */
class StoreOwner(@JvmField val owner: ViewModelStoreOwner) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() = owner.viewModelStore
}

object LocalStoreOwner {
    @JvmStatic
    fun current(composer: GroupComposer): StoreOwner? = composer.call { LocalViewModelStoreOwner.current }?.let(::StoreOwner)
}

class ViewModelExtras(@JvmField val extras: CreationExtras)

object StoreOwnerDefaults {
    @JvmStatic
    fun factorySource(owner: StoreOwner): ViewModelProvider.Factory =
        (owner.owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.AndroidViewModelFactory()

    @JvmStatic
    fun creationExtras(owner: StoreOwner) = ViewModelExtras(
        (owner.owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )
}

object ViewModelLoader {
    @JvmStatic
    fun <T : ViewModel> get(
        modelClass: KClass<T>, owner: StoreOwner, key: String?, factory: ViewModelProvider.Factory, extras: ViewModelExtras, composer: GroupComposer,
    ): T = composer.call { viewModel(modelClass, owner.owner, key, factory, extras.extras) }
}

@Composable
private fun StepScreen(title: String, body: String, proceed: String, onContinue: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(body, Modifier.weight(1f))
        Button(onClick = onContinue, Modifier.fillMaxWidth()) { Text(proceed) }
        TextButton(onClick = onClose, Modifier.fillMaxWidth()) { Text(stringResource(R.string.magic_not_now)) }
    }
}

/** The disclosure of what the screen reader reads, before the user turns it on. */
object DisclosureScreen {
    @JvmStatic
    fun render(onContinue: Action, onClose: Action, composer: GroupComposer, changed: Int) = composer.call {
        StepScreen(
            stringResource(R.string.magic_disclosure_title), stringResource(R.string.magic_disclosure_text),
            stringResource(R.string.v3_continue), onContinue, onClose,
        )
    }
}

/** The step for an install from a file on Android 13+, where the system first asks to allow restricted settings. */
object PermissionStepScreen {
    @JvmStatic
    fun render(kind: AccessKind, onContinue: Action, onClose: Action, composer: GroupComposer, changed: Int) = composer.call {
        StepScreen(
            stringResource(R.string.magic_restricted_title), stringResource(R.string.magic_restricted_text),
            stringResource(R.string.magic_open_app_info), onContinue, onClose,
        )
    }
}

/** The guide of one system setting (0). */
class SettingsGuideContent(private val kind: GuideKind, private val activity: Activity, private val variant: Byte) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = composer.call {
        MaterialTheme {
            Column(Modifier.fillMaxSize().systemBarsPadding().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(kind.title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(kind.steps), Modifier.weight(1f))
                Button(onClick = activity::finish, Modifier.fillMaxWidth()) { Text(stringResource(R.string.magic_got_it)) }
            }
        }
    }
}
