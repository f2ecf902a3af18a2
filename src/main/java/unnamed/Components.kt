package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/** The activity base of the newest screens. */
open class BaseActivity : AppCompatActivity(), TreeOwnerActivity {
    /** registerForActivityResult for StartActivityForResult, as the launcher type the Java callers hold. */
    fun registerForActivityResult(contract: StartActivityForResultContract, callback: ActivityResultCallback<ActivityResult>) =
        ActivityLauncher(registerForActivityResult(contract as ActivityResultContract<Intent, ActivityResult>, callback))
}

/** An activity that owns the view-tree lifecycle, view-model store and saved state. */
interface TreeOwnerActivity : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner

/** What holds the application's dependency graph (Hilt's GeneratedComponentManagerHolder). */
interface ComponentProvider {
    fun provideComponent(): Any
}

/** An activity that hands out the graph its fields are injected from. */
interface ComponentOwner {
    fun generatedComponent(): Any?
}

typealias ComponentManagerOwner = ComponentOwner

/** Hilt's ApplicationComponentManager: builds the graph from its supplier once, on first use. */
class ComponentManager(private val supplier: () -> Any) {
    private var component: Any? = null

    @Synchronized
    fun generatedComponent(): Any = component ?: supplier().also { component = it }
}

/**
 * The activities' component managers. The graph is the application's: the activity's fields are
 * injected from it when its context becomes available. Hilt's saved-state holder has no
 * counterpart here, so the host's create and destroy calls only mark the state.
 */
open class ActivityComponents(@JvmField val activity: Activity) {
    @JvmField var hostCreated = false

    fun generatedComponent(): Any = (activity.application as ComponentProvider).provideComponent()

    fun onHostCreated() {
        hostCreated = true
    }

    fun onHostDestroyed() {
        hostCreated = false
    }

    fun component(): Any = generatedComponent()
    fun onCreated() = onHostCreated()
    fun onDestroyed() = onHostDestroyed()
}

class ActivityComponentHolder(activity: Activity) : ActivityComponents(activity)

/** The activity's default view-model factory (Hilt's activity factory); models are made by the one it wraps. */
open class ViewModelProviderFactory(delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory by delegate


object ViewModelFactoryHelper {
    @JvmStatic
    fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelProviderFactory(delegate)
}

object ViewModelFactories {
    @JvmStatic
    fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.activityFactory(activity, delegate)

    /** The factory for view models made in composition (Hilt's createHiltViewModelFactory): the owner's own. */
    @JvmStatic
    fun forOwner(delegate: ViewModelProvider.Factory, composer: GroupComposer) = ViewModelProviderFactory(delegate)
}
