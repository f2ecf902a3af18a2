package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The destinations of the newest screens' navigation. An intent carries one as JSON in its "route"
 * extra (RouteActivity, and a deep link into MainActivity).
 */
@Serializable
sealed class AppRoute

/** The start screen: a text to translate, empty unless given. */
@Serializable
data class StartRoute(val text: String? = null) : AppRoute() {
    /** The callers' call with the compiler's default mask: every value they give is a default. */
    constructor(
        text: String?, a: String?, b: Boolean, c: String?, d: String?, e: String?,
        f: String?, g: String?, h: String?, i: Boolean, mask: Int,
    ) : this(text)
}

/** A screen known by its name ("ColdStart": the cold-start paywall). */
@Serializable
data class ScreenRoute(val screen: String) : AppRoute() {
    constructor(screen: String, a: String?, b: Boolean, c: String?, mask: Int) : this(screen)
}

/** A text handed over from elsewhere (from = "shared"), shown with its translation. */
@Serializable
data class RouteRequest(val text: String, val from: String) : AppRoute()

/** A route that arrived with an intent and is still to be opened. */
data class DeepLinkRoute(val route: AppRoute)

/** The "route" extra of an intent: the AppRoute it carries as JSON. */
object DeepLinkIntents {
    const val EXTRA = "route"

    @JvmStatic
    fun encode(route: AppRoute): String = Json.encodeToString(AppRoute.serializer(), route)

    /** The route in the intent, or null when there is none or it is not a valid route. */
    @JvmStatic
    fun readRoute(intent: Intent?): DeepLinkRoute? = intent?.getStringExtra(EXTRA)
        ?.let { runCatching { Json.decodeFromString(AppRoute.serializer(), it) }.getOrNull() }
        ?.let { DeepLinkRoute(it) }

    @JvmStatic
    fun clearRoute(intent: Intent) = intent.removeExtra(EXTRA)
}

/** Opens routes in a screen's NavHost. */
class AppNavigator(@JvmField val navController: NavHostController, @JvmField val activity: ComponentActivity) {
    fun navigate(route: AppRoute) = navController.navigate(route)

    companion object {
        @JvmStatic
        fun navigate(navigator: AppNavigator, route: AppRoute) = navigator.navigate(route)
    }
}
