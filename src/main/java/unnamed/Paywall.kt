package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium.ColdStartPaywallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** Where a paywall shows, with the remote config that controls it. */
enum class PaywallPlacement(@JvmField val configKey: String) {
    ColdStart("CONTROL_IAP_COLD_START");

    /** The config's "show" switch (off when the config can't be read). */
    fun isShown() = runCatching { JSONObject(RemoteConfigStore.getString(configKey)).optBoolean("show") }.getOrDefault(false)
}

data class PaywallConfig(val placement: PaywallPlacement, val source: String, val offerId: String? = null, val overHome: Boolean = false) {
    constructor(placement: PaywallPlacement, source: String, offerId: String?, overHome: Boolean, mask: Int) : this(placement, source, offerId, overHome)
}

/** The cold-start paywall is handled (shown, or skipped) once per process. */
object ColdStartState {
    @Volatile @JvmField var handled = false

    @JvmStatic
    fun markHandled(value: Boolean) {
        handled = value
    }
}

object PaywallRules {
    /** A paywall is skipped when its config turns it off; the cold-start one also once it has been handled. */
    @JvmStatic
    fun shouldSkip(placement: PaywallPlacement) = !placement.isShown() || placement == PaywallPlacement.ColdStart && ColdStartState.handled
}

object ColdStartGate {
    /** The splash opens the cold-start paywall for users who see ads, unless the rules skip it. */
    @JvmStatic
    fun shouldShowPaywall(context: Context, appOpenCount: Int, from: String): Boolean {
        val show = !AdFreeStatus.isAdFree(context) && !PaywallRules.shouldSkip(PaywallPlacement.ColdStart)
        LogHelper.debug("cold start: show=$show (open $appOpenCount, via $from)", "SplashActivity")
        return show
    }
}

/** The Premium product and its price, as the store answers them, and its purchase flow. */
object PaywallProducts {
    @JvmField val products = MutableStateFlow<List<SkuDetails>>(emptyList())

    private fun billing(context: Context) = (AppComponent.of(context).billingRepositoryProvider.get() as BillingRepository).billingManager

    fun load(context: Context) {
        if (products.value.isNotEmpty()) return
        val client = billing(context).currentConnection ?: return
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(context.getString(R.string.in_app_key))).setType(BillingClient.SkuType.INAPP).build()
        client.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) products.value = details.orEmpty()
        }
    }

    /** The store's purchase flow; its answer goes to the billing manager. */
    fun buy(activity: Activity, product: SkuDetails) {
        billing(activity).currentConnection?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    }
}

class PaywallPrefetchTask(private val activity: ColdStartPaywallActivity, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = PaywallProducts.load(activity)
}

/** The cold-start paywall's UI (0). */
class PaywallContent(private val config: PaywallConfig, private val activity: ColdStartPaywallActivity, private val kind: Byte) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = composer.call { Paywall(config, activity::launchNextScreen) }
}

/** The Premium offer: the products with their prices, buy, and close. */
@Composable
fun Paywall(config: PaywallConfig, onClose: () -> Unit) {
    val context = LocalContext.current
    val products by PaywallProducts.products.collectAsState()
    LaunchedEffect(config) {
        if (config.placement == PaywallPlacement.ColdStart) ColdStartState.markHandled(true)
        PaywallProducts.load(context)
    }
    Column(Modifier.fillMaxSize().background(Color.White).padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.in_app_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.in_app_description))
        for (product in products) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                Text(product.sku)
                Text(product.price)
            }
        }
        Button({ PaywallProducts.buy(context.activity(), products.first()) }, enabled = products.isNotEmpty()) {
            Text(stringResource(R.string.in_app_continue))
        }
        TextButton(onClose) { Text(stringResource(R.string.in_app_not_now)) }
    }
}

private tailrec fun Context.activity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.activity()

/** Hilt's injection when the context is available (0): the paywall has no injected fields. */
class ContextAvailableHook(private val activity: ColdStartPaywallActivity, private val kind: Byte) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
    }
}

/** Screens that no app-open ad may cover: when such a screen goes to the background, the next return shows none. */
class ActivityRegistry {
    fun register(activity: ComponentActivity) = activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP && !activity.isFinishing) SessionPrefs.setEnabled(activity, false)
    })

    companion object {
        @JvmField val instance = ActivityRegistry()
    }
}
