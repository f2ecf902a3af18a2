package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.mutableStateOf
import java.lang.ref.WeakReference
import unnamed.ActivityCallback
import unnamed.AdController
import unnamed.AdFreeStatus
import unnamed.AdLifecycle
import unnamed.AdManager
import unnamed.AdPlacement
import unnamed.AdsInitializer
import unnamed.AppNavigator
import unnamed.AppSetup
import unnamed.BannerDialog
import unnamed.ClipboardState
import unnamed.ClipboardWatch
import unnamed.ColdStartFlag
import unnamed.ConnectivityCheck
import unnamed.CurrentActivity
import unnamed.DeepLinkIntents
import unnamed.DeepLinkRoute
import unnamed.InterstitialController
import unnamed.InterstitialDialog
import unnamed.InterstitialState
import unnamed.MainActivityAction
import unnamed.MainActivityBlock
import unnamed.MainActivityHandler
import unnamed.MainAppContent
import unnamed.MainBinding
import unnamed.MainContextListener
import unnamed.MainLaunchBlock
import unnamed.MainResultCallback
import unnamed.MainStartCallback
import unnamed.NativeAdDialog
import unnamed.NativeAdHost
import unnamed.NativeAds
import unnamed.NavigationState
import unnamed.RouteEffect
import unnamed.ScreenRoute
import unnamed.StartupPrompts
import unnamed.StateTransitions
import unnamed.WindowSetup
import unnamed.axa
import unnamed.bl5
import unnamed.ew7
import unnamed.fcc
import unnamed.fsf
import unnamed.gm5
import unnamed.jz1
import unnamed.l6
import unnamed.lk5
import unnamed.mn5
import unnamed.nw
import unnamed.ryb
import unnamed.snd
import unnamed.u6
import unnamed.vi7
import unnamed.wy1
import unnamed.yk
import unnamed.z02
import unnamed.z6

class MainActivity : nw(), NativeAdHost, mn5 {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    @JvmField
    @Volatile
    var component: l6? = null
    lateinit var clipboardWatch: ClipboardWatch
    lateinit var adController: AdController
    lateinit var navigationState: NavigationState
    var analyticsTracker: AppNavigator? = null
    var started = false
    var wasInForeground: Boolean? = null
    var flag = false
    val lock = Any()
    var componentInjected = false

    init {
        addOnContextAvailableListener(MainContextListener(this, 1.toByte()))
    }

    @JvmField
    val binding = axa(MainActivityAction(this, 7.toByte()))
    val adsEnabled: ew7 = mutableStateOf(true)
    val showInterstitial: ew7 = mutableStateOf(false)
    val showNativeAd: ew7 = mutableStateOf(false)
    val adLifecycle = AdLifecycle(this, MainActivityAction(this, 8.toByte()))
    val showBanner: ew7 = mutableStateOf(false)
    val interstitialController = InterstitialController(
        this,
        false,
        MainActivityAction(this, 9.toByte()),
        MainActivityHandler(this, 20.toByte()),
        21.toByte(),
    )
    val appOpenHandler = MainActivityBlock(this, 3.toByte())
    val pendingRoute: ew7 = mutableStateOf(null)
    val resultLauncher: z6 = registerForActivityResult(u6(2.toByte()), MainResultCallback(this, 14.toByte()))
    val deferredValue = axa(MainActivityAction(this, 10.toByte()))

    override fun a(): Any? {
        return getComponent().a();
    }

    override fun refreshAds() {
        WindowSetup.apply(this)
        AppSetup.prepare(this)
        NativeAds.refresh(AdPlacement.HOME_NATIVE_AD, getBinding().nativeAdContainer, getBinding().nativeAdLoading)
    }

    override val defaultViewModelProviderFactory: ryb get() {
        return vi7.r(this, super.defaultViewModelProviderFactory);
    }

    /** Root content: navigation host, a pending deep link route and the optional dialogs. */
    fun renderContent(changed: Int, composer: gm5) {
        composer.Z(-1312572650)
        // When composer.f(this) is true and changed is 0, dirty is 4. (dirty and 0xe) == 4 then
        // forces the remembered objects below to be rebuilt for this activity.
        val dirty = changed or if (composer.f(this)) 4 else 2
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val navController = fsf.b(composer)
            val navControllerChanged = composer.f(navController)
            var navigatorSlot = composer.L()
            val empty = z02.a
            // The navigator is rebuilt only for a new nav controller. It is also kept in
            // analyticsTracker so showColdStartAnalyticsIfNeeded can navigate outside composition.
            if (navControllerChanged || navigatorSlot === empty) {
                val created = AppNavigator(navController, this)
                navigatorSlot = created
                analyticsTracker = created
                composer.i0(navigatorSlot)
            }
            val navigator = navigatorSlot as AppNavigator
            // dirty shl 9 and 0x1c00 moves the owner bits up. For example, dirty 4 becomes 0x800.
            MainAppContent.render(
                navController,
                navigator,
                adsEnabled.value as Boolean,
                this,
                null,
                null,
                composer,
                dirty shl 9 and 0x1c00,
                48,
            )
            val route = pendingRoute.value as DeepLinkRoute?
            if (route == null) {
                composer.X(-1469242807)
                composer.p(false)
            } else {
                composer.X(-1469242806)
                // The route effect is rebuilt when the owner, the navigator or the route changes,
                // so a newer deep link replaces the previous effect.
                val effectChanged = ((dirty and 0xe) == 4) or composer.f(navigator) or composer.h(route)
                var effect = composer.L()
                if (effectChanged || effect === empty) {
                    val created = RouteEffect(this, navigator, route, null, 2.toByte())
                    composer.i0(created)
                    effect = created
                }
                yk.i(effect as bl5, composer, route)
                composer.p(false)
            }
            if (showInterstitial.value as Boolean) {
                composer.X(-1468542454)
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.L()
                // The dialog actions are remembered in composer slots and recreated only when the
                // owner changes. The same pattern is used for the native ad and banner dialogs.
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 0.toByte())
                    composer.i0(primaryAction)
                }
                var secondaryAction = composer.L()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 1.toByte())
                    composer.i0(secondaryAction)
                }
                InterstitialDialog.show(primaryAction as lk5, secondaryAction as lk5, composer, 0)
                composer.p(false)
            } else {
                composer.X(-1467925492)
                composer.p(false)
            }
            if (showNativeAd.value as Boolean) {
                composer.X(-1467892229)
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.L()
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 2.toByte())
                    composer.i0(primaryAction)
                }
                var secondaryAction = composer.L()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 3.toByte())
                    composer.i0(secondaryAction)
                }
                NativeAdDialog.show(primaryAction as lk5, secondaryAction as lk5, composer, 0)
                composer.p(false)
            } else {
                composer.X(-1467660628)
                composer.p(false)
            }
            if (showBanner.value as Boolean) {
                composer.X(-1467621568)
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.L()
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 4.toByte())
                    composer.i0(primaryAction)
                }
                var secondaryAction = composer.L()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 5.toByte())
                    composer.i0(secondaryAction)
                }
                var tertiaryAction = composer.L()
                if (ownerChanged || tertiaryAction === empty) {
                    tertiaryAction = MainActivityAction(this, 6.toByte())
                    composer.i0(tertiaryAction)
                }
                BannerDialog.show(primaryAction as lk5, secondaryAction as lk5, tertiaryAction as lk5, composer, 0)
                composer.p(false)
            } else {
                composer.X(-1467087252)
                composer.p(false)
            }
        } else {
            composer.R()
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            endRestartGroup.d = MainActivityBlock(this, changed)
        }
    }

    fun getComponent(): l6 {
        // Double-checked creation: the volatile field is read without the lock, then rechecked
        // under it, so at most one l6 is stored per activity.
        return component ?: synchronized(lock) {
            component ?: l6(this).also { component = it }
        }
    }

    fun getBinding(): MainBinding = binding.value as MainBinding

    fun hideAdViews() {
        getBinding().nativeAdContainer.setVisibility(View.GONE)
        getBinding().nativeAdLoading.setVisibility(View.GONE)
    }

    fun refreshNativeAd() {
        // The native ad loads only when the user is not ad-free, the device is online, and started
        // has been set. In every other case both ad views are hidden.
        if (!AdFreeStatus.isAdFree(this) && ConnectivityCheck.isConnected(this) && started) {
            NativeAds.show(
                AdManager.instance,
                this,
                AdPlacement.HOME_NATIVE_AD,
                getBinding().nativeAdContainer,
                getBinding().nativeAdLoading,
            )
        } else hideAdViews()
    }

    private fun initOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate is called here, so onCreate must not call it again. WindowSetup.apply
        // runs before it.
        super.onCreate(savedInstanceState);
        getComponent().d();
    }

    private fun releaseComponent() {
        // super.onDestroy runs before the component's b().
        super.onDestroy();
        getComponent().b();
    }

    fun showColdStartAnalyticsIfNeeded() {
        started = true
        refreshNativeAd()
        // The cold-start flag is cleared before navigating. If analyticsTracker is still null at
        // that point, the flag is consumed and nothing is shown.
        if (ColdStartFlag.isPending() && !AdFreeStatus.isAdFree(this)) {
            ColdStartFlag.setPending(false)
            val navigator = analyticsTracker
            if (navigator != null) {
                AppNavigator.navigate(navigator, ScreenRoute("ColdStart", null, false, null, 14))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowSetup.apply(this)
        initOnCreate(savedInstanceState)
        CurrentActivity.set(WeakReference(this))

        // Deep link route carried by the launch intent.
        if (savedInstanceState == null) {
            val navIntent = intent
            val route = DeepLinkIntents.readRoute(navIntent)
            if (route != null) {
                DeepLinkIntents.clearRoute(navIntent)
                pendingRoute.value = route
            }
        }

        wy1.a(this, jz1(-1558267434, true, MainActivityBlock(this, 0.toByte())))

        // Register this activity's ad handlers.
        AdManager.appOpenHandler = appOpenHandler
        AdManager.interstitialHandler = interstitialController
        AppSetup.prepare(this)
        // isColdStart is true only for a fresh create with no saved state and when snd.G(this) is
        // false.
        val isColdStart = !snd.G(this) && savedInstanceState == null
        StartupPrompts.show(this, null, 6)
        // The clipboard watcher is started from here only below Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Any exception here is swallowed, including reading clipboardWatch before it has been
            // injected.
            runCatching {
                if (clipboardWatch.preferences.enabled.value as Boolean) {
                    if (!ClipboardState.isActive()) {
                        // On Xiaomi devices without overlay permission, clipboard watching is
                        // switched off instead of started.
                        if ("xiaomi" == Build.MANUFACTURER.lowercase() && !Settings.canDrawOverlays(this)) {
                            clipboardWatch.setEnabled(false)
                        } else {
                            snd.f0(this)
                        }
                    }
                }
            }
        }
        yk.c0(snd.X(this), null, null, MainLaunchBlock(this, null, 1.toByte()), 3)
        // This seeds the baseline that updateAdState compares against in onResume.
        wasInForeground = AdFreeStatus.isAdFree(this)
        yk.c0(snd.X(this), null, null, MainLaunchBlock(this, null, 3.toByte()), 3)
        AdsInitializer.instance.initialize(this, MainStartCallback(this, isColdStart, 0.toByte()))
    }

    override fun onDestroy() {
        releaseComponent()
        // Only clear the shared ad handlers if this activity still owns them.
        if (AdManager.interstitialHandler === interstitialController) {
            AdManager.interstitialHandler = null
            InterstitialState.reset()
        }
        if (AdManager.appOpenHandler === appOpenHandler) AdManager.appOpenHandler = null
        // Shared ad state is cleared only when no other MainActivity is current, so a newer
        // instance keeps its ads.
        val activity = CurrentActivity.get().get() as MainActivity?
        if (activity != null && activity !== this) {
            return
        }
        AdManager.instance.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the running instance gets the same handling: the route is
        // consumed from the intent and becomes pending.
        val route = DeepLinkIntents.readRoute(intent) ?: return
        DeepLinkIntents.clearRoute(intent)
        pendingRoute.value = route
    }

    override fun onResume() {
        super.onResume()
        updateAdState()
        // adsEnabled is set after updateAdState, so it matches the ad-free state even when no
        // transition was detected.
        adsEnabled.value = !AdFreeStatus.isAdFree(this)
        if (AdFreeStatus.isAdFree(this)) {
            AdManager.instance.clear()
            hideAdViews()
        }
    }

    fun showExitAd() {
        AdManager.showNative(AdManager.instance, this, AdPlacement.EXIT_NATIVE_AD, null, null, null, null, 1016)
    }

    /** Compares the current ad-free state with the last one seen and updates the ads to match. */
    fun updateAdState() {
        val isForeground = AdFreeStatus.isAdFree(this)
        val event = StateTransitions.of(wasInForeground, isForeground)
        wasInForeground = isForeground
        // Branching is on the ordinal returned by StateTransitions.of: 0 does nothing, 1 clears
        // the ads, 2 turns them back on, and any other value goes to fcc.o(). Reordering that type
        // changes this behaviour.
        when (event.ordinal) {
            0 -> {}
            1 -> {
                AdManager.instance.clear()
                hideAdViews()
                adsEnabled.value = false
            }
            2 -> {
                adsEnabled.value = true
                AdsInitializer.instance.initialize(this, ActivityCallback(this, 9.toByte()))
            }
            else -> fcc.o()
        }
    }
}
