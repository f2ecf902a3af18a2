package unnamed

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdSlotConfig(@JvmField val enabled: Boolean) {
    /** The layout shown for a moment before the full-screen ad. */
    var fullScreenAdLoadingLayout = 0
}

/** The splash's ad slots. The splash UI has no place for a native ad, so that slot is off. */
enum class AdSlot(enabled: Boolean) {
    SPLASH_INTER_FIRST_AD(true),
    SPLASH_INTER_SECOND_AD(true),
    SPLASH_NATIVE_AD(false);

    @JvmField val config = AdSlotConfig(enabled)
}

object AdAvailability {
    @JvmStatic
    fun isEnabled(slot: AdSlot) = slot.config.enabled
}

object SplashConfig {
    /** The splash waits at most this long for its interstitial. */
    @JvmStatic
    fun adWindowMaxMillis() = 6000L
}

/** Loads an interstitial of one slot (the ads stand-in's placeholder) and shows it once. */
class InterstitialLoader(private val application: Application) : AdLoader(application) {
    private var ad: InterstitialAd? = null
    override val isLoaded get() = ad != null

    fun load(slot: AdSlot) {
        if (isLoading || ad != null || AdFreeStatus.isAdFree(application)) return
        isLoading = true
        InterstitialAd.load(application, slot.name, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                isLoading = false
                ad = interstitialAd
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
            }
        })
    }

    /** The slot's loading layout stays up for half a second, then the ad shows; false when there is no ad. */
    fun show(activity: Activity, slot: AdSlot, onClosed: () -> Any?, onFailed: () -> Any?): Boolean {
        val ad = ad ?: return false
        this.ad = null
        val loading = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        loading.setContentView(slot.config.fullScreenAdLoadingLayout)
        loading.show()
        Handler(Looper.getMainLooper()).postDelayed({
            loading.dismiss()
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onFailed()
                }
            })
            ad.show(activity)
        }, 500L)
        return true
    }
}

/** Starts loading the interstitial of each slot a screen has set up (given its loading layout). */
class AdLoadingStarter {
    fun start(activity: Activity) {
        val loaders = AdsManager.controller.loaders
        for (slot in AdSlot.entries) {
            if (!AdAvailability.isEnabled(slot) || slot.config.fullScreenAdLoadingLayout == 0) continue
            val loader = loaders.getOrPut(slot.name) { InterstitialLoader(activity.application) } as InterstitialLoader
            loader.load(slot)
        }
    }

    companion object {
        @JvmField val instance = AdLoadingStarter()
    }
}

object InterstitialShower {
    @JvmStatic
    fun show(activity: Activity, slot: AdSlot, onClosed: () -> Any?, onFailed: () -> Any?, mask: Int) {
        val loader = AdsManager.controller.loaders[slot.name] as? InterstitialLoader
        if (loader?.show(activity, slot, onClosed, onFailed) != true) onFailed()
    }
}

/**
 * The splash's ad window over the elapsed time: it waits until it opens (and for the native ad,
 * unless that wait is skipped), then shows the interstitial as soon as it is ready, checking again
 * every [POLL_MS] while it isn't, until [maxMillis].
 */
class AdWindow(openAt: Long, private val maxMillis: Long) {
    enum class Phase { WAIT, SHOW, OVER }

    private val openAt = minOf(openAt, maxMillis)
    private var nextCheckAt = this.openAt + NATIVE_WAIT_MS
    private var lastElapsed = 0L

    fun phaseAt(elapsed: Long): Phase {
        lastElapsed = elapsed
        return when {
            elapsed >= maxMillis -> Phase.OVER
            elapsed < nextCheckAt -> Phase.WAIT
            else -> Phase.SHOW
        }
    }

    fun delayToNextPhase(elapsed: Long) = minOf(nextCheckAt, maxMillis) - elapsed

    fun markShowSkipped() {
        nextCheckAt = lastElapsed + POLL_MS
    }

    fun skipNativeWait() {
        nextCheckAt = openAt
    }

    companion object {
        const val NATIVE_WAIT_MS = 1500L
        const val POLL_MS = 200L
    }
}

/** A stopwatch over a clock that can be paused (while the splash is stopped) and resumed. */
class WindowTimer(private val clock: () -> Long) {
    private var total = 0L
    private var since = -1L
    private var started = false

    fun start() {
        started = true
        total = 0L
        since = clock()
    }

    fun pause() {
        if (since >= 0) total += clock() - since
        since = -1L
    }

    fun resume() {
        if (started && since < 0) since = clock()
    }

    fun elapsedMillis() = total + if (since >= 0) clock() - since else 0L
}
