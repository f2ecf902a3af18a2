package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.manager.NativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

/** The native ad places of the main screen. */
enum class AdPlacement { HOME_NATIVE_AD, EXIT_NATIVE_AD }

/**
 * The main screen's ads, from the ads stand-in: the native ad loaded for each place (dropped by
 * clear), and the handlers that the screen on top registers.
 */
class AdManager {
    private val loaded = mutableMapOf<AdPlacement, NativeAd>()

    fun ad(placement: AdPlacement): NativeAd? = loaded[placement]

    fun load(activity: Activity, placement: AdPlacement, onLoaded: (NativeAd) -> Unit) {
        AdLoader.Builder(activity, placement.name)
            .forNativeAd { ad ->
                loaded[placement] = ad
                onLoaded(ad)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun clear() = loaded.clear()

    companion object {
        @JvmField val instance = AdManager()

        /** Told when an app-open ad closes over the main screen. */
        @JvmField var appOpenHandler: AppOpenHandler? = null

        /** Where other screens ask the main screen for an interstitial. */
        @JvmField var interstitialHandler: InterstitialController? = null

        /** Loads the native ad of [placement]: into [container] when given, else kept for later (the exit dialog). */
        @JvmStatic
        fun showNative(
            manager: AdManager, activity: Activity, placement: AdPlacement, container: FrameLayout?, loading: View?,
            unused: Any?, unusedToo: Any?, mask: Int,
        ) {
            if (container != null) NativeAds.show(manager, activity, placement, container, loading) else manager.load(activity, placement) {}
        }
    }
}

object NativeAds {
    /** Loads a native ad into [container] (the View-based version's ad row), with [loading] shown meanwhile. */
    @JvmStatic
    fun show(manager: AdManager, activity: Activity, placement: AdPlacement, container: FrameLayout, loading: View?) {
        loading?.visibility = View.VISIBLE
        container.visibility = View.GONE
        manager.load(activity, placement) { ad ->
            loading?.visibility = View.GONE
            bind(ad, container)
        }
    }

    /** Shows the place's ad again in [container], if one is loaded. */
    @JvmStatic
    fun refresh(placement: AdPlacement, container: FrameLayout, loading: View?) {
        val ad = AdManager.instance.ad(placement) ?: return
        loading?.visibility = View.GONE
        bind(ad, container)
    }

    @JvmStatic
    fun bind(ad: NativeAd, container: FrameLayout) =
        NativeAdLoadedListener(R.layout.ad_layout_main_bottom, null, container.context, container).onNativeAdLoaded(ad)
}

interface AppOpenHandler {
    fun onAdClosed()
}

/** A screen that shows native ads and refreshes them after a full-screen ad. */
interface NativeAdHost {
    fun refreshAds()
}

/** The views of the home native ad (layout main_native_ad). */
class MainBinding(@JvmField val root: View, @JvmField val nativeAdContainer: FrameLayout, @JvmField val nativeAdLoading: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainBinding {
            val root = inflater.inflate(R.layout.main_native_ad, null, false)
            return MainBinding(root, root.findViewById(R.id.native_ad_container), root.findViewById(R.id.native_ad_loading))
        }
    }
}

/** Starts the ads. The stand-in needs no start-up: [done] runs once the screen's window is up, as after the SDK's. */
class AdsInitializer {
    fun initialize(activity: Activity, done: () -> Unit) {
        activity.window.decorView.post(done)
    }

    companion object {
        @JvmField val instance = AdsInitializer()
    }
}

/** Whether a full-screen ad is on screen. */
object InterstitialState {
    @JvmStatic var showing = false

    @JvmStatic
    fun reset() {
        showing = false
    }
}

/**
 * The main screen's interstitials: a request first shows the screen's notice ([handler]); from it,
 * showAd shows the stand-in's interstitial, and [onClosed] runs when it closes.
 */
class InterstitialController(
    private val activity: Activity, private var showing: Boolean, private val onClosed: () -> Any?, private val handler: () -> Unit, kind: Byte,
) {
    fun show() {
        if (showing) return
        showing = true
        handler()
    }

    fun skip() {
        showing = false
    }

    fun showAd() {
        InterstitialAd.load(activity, "", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = closed()
                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) = closed()
                })
                InterstitialState.showing = true
                interstitialAd.show(activity)
            }
        })
    }

    private fun closed() {
        InterstitialState.showing = false
        showing = false
        onClosed()
    }
}

/** The notice before an interstitial: continue to the ad, or skip it. */
object InterstitialDialog {
    @JvmStatic
    fun show(onContinue: () -> Unit, onSkip: () -> Unit, composer: GroupComposer, changed: Int) = composer.call {
        AlertDialog(
            onDismissRequest = onSkip,
            text = { Text(stringResource(R.string.v3_ad_notice)) },
            confirmButton = { TextButton(onClick = onContinue) { Text(stringResource(R.string.v3_continue)) } },
            dismissButton = { TextButton(onClick = onSkip) { Text(stringResource(R.string.v3_skip)) } },
        )
    }
}

/** The exit dialog, with the exit native ad: exit the app, or stay. */
object NativeAdDialog {
    @JvmStatic
    fun show(onExit: () -> Unit, onStay: () -> Unit, composer: GroupComposer, changed: Int) = composer.call {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = onStay,
            title = { Text(stringResource(R.string.v3_exit_title)) },
            text = {
                AndroidView({ FrameLayout(context).also { frame -> AdManager.instance.ad(AdPlacement.EXIT_NATIVE_AD)?.let { NativeAds.bind(it, frame) } } })
            },
            confirmButton = { TextButton(onClick = onExit) { Text(stringResource(R.string.v3_exit)) } },
            dismissButton = { TextButton(onClick = onStay) { Text(stringResource(R.string.v3_stay)) } },
        )
    }
}

/** The offer to remove the ads: to the purchase screen, later, or never again. */
object BannerDialog {
    @JvmStatic
    fun show(onRemoveAds: () -> Unit, onLater: () -> Unit, onNever: () -> Unit, composer: GroupComposer, changed: Int) = composer.call {
        AlertDialog(
            onDismissRequest = onLater,
            text = { Text(stringResource(R.string.v3_remove_ads_text)) },
            confirmButton = { TextButton(onClick = onRemoveAds) { Text(stringResource(R.string.v3_remove_ads)) } },
            dismissButton = {
                Row {
                    TextButton(onClick = onNever) { Text(stringResource(R.string.v3_never)) }
                    TextButton(onClick = onLater) { Text(stringResource(R.string.v3_later)) }
                }
            },
        )
    }
}

/** Injected into the main screen (its ads' controller); no line of the screen uses a member of it. */
class AdController
