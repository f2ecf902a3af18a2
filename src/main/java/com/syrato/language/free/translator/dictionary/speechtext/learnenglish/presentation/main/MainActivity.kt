/*
 * Hosts the main screen and its ad state. getComponent creates one ActivityComponents per
 * activity. renderContent draws the navigation host, and then either the effect for a pending
 * deep-link route or nothing. It then adds each of three ad dialogs whose flag is true. Routes
 * from the launch intent, on a fresh create only, and from onNewIntent are stored in pendingRoute
 * for the composition to pick up. onCreate registers this activity's handlers in the shared
 * AdManager, and onDestroy clears them only while this activity still owns them. Ad-free status is
 * read again on every resume, and updateAdState compares it with the value seen before.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AdController
import unnamed.AdFreeStatus
import unnamed.AdLifecycle
import unnamed.AdManager
import unnamed.AdPlacement
import unnamed.AdsInitializer
import unnamed.ActivityComponents
import unnamed.AppNavigator
import unnamed.AppSetup
import unnamed.BaseActivity
import unnamed.BannerDialog
import unnamed.ClipboardState
import unnamed.ClipboardWatch
import unnamed.ColdStartFlag
import unnamed.ComposableBlock
import unnamed.ComponentOwner
import unnamed.ComposerApi
import unnamed.ComposerSentinels
import unnamed.ConnectivityCheck
import unnamed.CurrentActivity
import unnamed.DeepLinkIntents
import unnamed.DeepLinkRoute
import unnamed.InterstitialController
import unnamed.InterstitialDialog
import unnamed.InterstitialState
import unnamed.LaunchFlags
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
import unnamed.SuspendBlock
import unnamed.ViewModelFactories

class MainActivity : BaseActivity(), NativeAdHost, ComponentOwner {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Written only inside getComponent while holding lock. Being volatile, the first read there,
     * made without the lock, sees a fully stored reference.
     */
    @JvmField
    @Volatile
    var component: ActivityComponents? = null
    /**
     * A lateinit property: reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipboardWatch: ClipboardWatch
    lateinit var adController: AdController
    lateinit var navigationState: NavigationState
    /**
     * Null until renderContent first builds a navigator. showColdStartPaywallIfNeeded reads it
     * from outside composition.
     */
    var appNavigator: AppNavigator? = null
    /**
     * Set by showColdStartPaywallIfNeeded. refreshNativeAd shows an ad only once this is true.
     */
    var started = false
    /**
     * Despite the name, this holds the ad-free status seen last. onCreate seeds it, and
     * updateAdState compares against it and then replaces it. It is null before onCreate.
     */
    var wasInForeground: Boolean? = null
    var flag = false
    /**
     * Monitor used only by getComponent when it creates component.
     */
    val lock = Any()
    var componentInjected = false

    init {
        // Added in the constructor so the listener runs inside super.onCreate, which initOnCreate
        // calls.
        addOnContextAvailableListener(MainContextListener(this, 1.toByte()))
    }

    @JvmField
    val binding = lazy(MainActivityAction(this, 7.toByte()))
    /**
     * Passed to MainAppContent on every composition. onResume and updateAdState keep it equal to
     * the inverse of the ad-free status.
     */
    val adsEnabled = mutableStateOf(true)
    /**
     * When true, renderContent adds InterstitialDialog with two remembered actions.
     */
    val showInterstitial = mutableStateOf(false)
    /**
     * When true, renderContent adds NativeAdDialog with two remembered actions.
     */
    val showNativeAd = mutableStateOf(false)
    val adLifecycle = AdLifecycle(this, MainActivityAction(this, 8.toByte()))
    /**
     * When true, renderContent adds BannerDialog with three remembered actions.
     */
    val showBanner = mutableStateOf(false)
    /**
     * onCreate stores this instance as AdManager.interstitialHandler, and onDestroy checks that
     * handler by identity against it.
     */
    val interstitialController = InterstitialController(
        this,
        false,
        MainActivityAction(this, 9.toByte()),
        MainActivityHandler(this, 20.toByte()),
        21.toByte(),
    )
    /**
     * Stored as AdManager.appOpenHandler in onCreate. onDestroy clears that slot only if it still
     * holds this same instance.
     */
    val appOpenHandler = MainActivityBlock(this, 3.toByte())
    /**
     * A non-null value makes renderContent launch an effect keyed on the route.
     */
    val pendingRoute = mutableStateOf<DeepLinkRoute?>(null)
    /**
     * Registered while fields are initialised, before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this, 14.toByte()))
    val deferredValue = lazy(MainActivityAction(this, 10.toByte()))

    /**
     * Goes through getComponent, so calling this creates the component if there is none yet.
     */
    override fun generatedComponent(): Any? {
        return getComponent().generatedComponent();
    }

    /**
     * Calls getBinding, so the binding is created here if it hasn't been yet.
     */
    override fun refreshAds() {
        enableEdgeToEdge()
        AppSetup.prepare(this)
        NativeAds.refresh(AdPlacement.HOME_NATIVE_AD, getBinding().nativeAdContainer, getBinding().nativeAdLoading)
    }

    /**
     * The returned factory is the one ViewModelProvider uses when no factory is given.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory);
    }

    /** Root content: navigation host, a pending deep link route and the optional dialogs. */
    fun renderContent(changed: Int, composer: ComposerApi) {
        // The group opened here is closed by endRestartGroup on both the execute path and the skip
        // path.
        composer.startRestartGroup(-1312572650)
        // When composer.changedInstance(this) is true and changed is 0, dirty is 4. (dirty and 0xe) == 4 then
        // forces the remembered objects below to be rebuilt for this activity.
        val dirty = changed or if (composer.changedInstance(this)) 4 else 2
        // Example: with changed 0 and the same activity instance, dirty is 2. (dirty and 3) != 2
        // is then false, so the composer may skip the body and keep its earlier output.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val navController = composer.call { rememberNavController() }
            val navControllerChanged = composer.changedInstance(navController)
            // Each rememberedValue call reads the next slot in order. Reads and updates must
            // happen in the same order on every composition, or values land in the wrong slots.
            var navigatorSlot = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            // The navigator is rebuilt only for a new nav controller. It is also kept in
            // appNavigator so showColdStartPaywallIfNeeded can navigate outside composition.
            if (navControllerChanged || navigatorSlot === empty) {
                val created = AppNavigator(navController, this)
                navigatorSlot = created
                appNavigator = created
                composer.updateRememberedValue(navigatorSlot)
            }
            val navigator = navigatorSlot as AppNavigator
            // dirty shl 9 and 0x1c00 moves dirty's low three bits up to bits 9 to 11. For example,
            // dirty 4 gives 0x800.
            MainAppContent.render(
                navController,
                navigator,
                adsEnabled.value,
                this,
                null,
                null,
                composer,
                dirty shl 9 and 0x1c00,
                48,
            )
            val route = pendingRoute.value
            if (route == null) {
                // Even the empty branch opens its own replace group with its own key, so slots
                // from the two branches never mix.
                composer.startReplaceGroup(-1469242807)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1469242806)
                // The effect object is rebuilt when the activity instance, the navigator or the
                // route has changed.
                val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(navigator) or composer.changed(route)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    val created = RouteEffect(this, navigator, route, null, 2.toByte())
                    composer.updateRememberedValue(created)
                    effect = created
                }
                // LaunchedEffect keyed on route starts again only when the route changes, and it
                // cancels the run before.
                composer.call { LaunchedEffect(route) { (effect as SuspendBlock)(this) } }
                composer.end(false)
            }
            if (showInterstitial.value) {
                composer.startReplaceGroup(-1468542454)
                // The same pattern as above: the actions are rebuilt only for a new activity
                // instance or an empty slot.
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.rememberedValue()
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 0.toByte())
                    composer.updateRememberedValue(primaryAction)
                }
                var secondaryAction = composer.rememberedValue()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 1.toByte())
                    composer.updateRememberedValue(secondaryAction)
                }
                InterstitialDialog.show(primaryAction as () -> Unit, secondaryAction as () -> Unit, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1467925492)
                composer.end(false)
            }
            if (showNativeAd.value) {
                composer.startReplaceGroup(-1467892229)
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.rememberedValue()
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 2.toByte())
                    composer.updateRememberedValue(primaryAction)
                }
                var secondaryAction = composer.rememberedValue()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 3.toByte())
                    composer.updateRememberedValue(secondaryAction)
                }
                NativeAdDialog.show(primaryAction as () -> Unit, secondaryAction as () -> Unit, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1467660628)
                composer.end(false)
            }
            if (showBanner.value) {
                composer.startReplaceGroup(-1467621568)
                // The banner takes three actions, so three slots are read here in a fixed order.
                val ownerChanged = (dirty and 0xe) == 4
                var primaryAction = composer.rememberedValue()
                if (ownerChanged || primaryAction === empty) {
                    primaryAction = MainActivityAction(this, 4.toByte())
                    composer.updateRememberedValue(primaryAction)
                }
                var secondaryAction = composer.rememberedValue()
                if (ownerChanged || secondaryAction === empty) {
                    secondaryAction = MainActivityAction(this, 5.toByte())
                    composer.updateRememberedValue(secondaryAction)
                }
                var tertiaryAction = composer.rememberedValue()
                if (ownerChanged || tertiaryAction === empty) {
                    tertiaryAction = MainActivityAction(this, 6.toByte())
                    composer.updateRememberedValue(tertiaryAction)
                }
                BannerDialog.show(primaryAction as () -> Unit, secondaryAction as () -> Unit, tertiaryAction as () -> Unit, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1467087252)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        // Null when nothing in this group needs recomposition. Otherwise the group is given a
        // block for restarting it.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = MainActivityBlock(this, changed)
        }
    }

    fun getComponent(): ActivityComponents {
        // Double-checked creation: the volatile field is read without the lock, then rechecked
        // under it, so at most one component manager is stored per activity.
        return component ?: synchronized(lock) {
            component ?: ActivityComponents(this).also { component = it }
        }
    }

    fun getBinding(): MainBinding = binding.value as MainBinding

    fun hideAdViews() {
        getBinding().nativeAdContainer.setVisibility(View.GONE)
        getBinding().nativeAdLoading.setVisibility(View.GONE)
    }

    /**
     * All three checks must pass. If any one fails, both ad views are hidden instead.
     */
    fun refreshNativeAd() {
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
        // super.onCreate is called here, so onCreate must not call it again. enableEdgeToEdge
        // runs before it.
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the context-available listeners have already run.
        getComponent().onHostCreated();
    }

    private fun releaseComponent() {
        // super.onDestroy runs before the component's onHostDestroyed().
        super.onDestroy();
        getComponent().onHostDestroyed();
    }

    fun showColdStartPaywallIfNeeded() {
        // started is set before refreshNativeAd, so this call is already allowed to show the ad.
        started = true
        refreshNativeAd()
        // The cold-start flag is cleared before navigating. If appNavigator is still null at
        // that point, the flag is consumed and nothing is shown.
        if (ColdStartFlag.isPending() && !AdFreeStatus.isAdFree(this)) {
            ColdStartFlag.setPending(false)
            val navigator = appNavigator
            if (navigator != null) {
                AppNavigator.navigate(navigator, ScreenRoute("ColdStart", null, false, null, 14))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        initOnCreate(savedInstanceState)
        // Held weakly. onDestroy reads it to decide whether to clear the shared AdManager.
        CurrentActivity.set(WeakReference(this))

        // Deep link route carried by the launch intent.
        if (savedInstanceState == null) {
            val navIntent = intent
            val route = DeepLinkIntents.readRoute(navIntent)
            if (route != null) {
                // The route is cleared from the intent before it is stored, in the same order
                // onNewIntent uses.
                DeepLinkIntents.clearRoute(navIntent)
                pendingRoute.value = route
            }
        }

        // Content is set after pendingRoute, so the first composition already sees a route from
        // the launch intent.
        setContent(content = ComposableBlock(-1558267434, true, MainActivityBlock(this, 0.toByte())).content)

        // Register this activity's ad handlers.
        AdManager.appOpenHandler = appOpenHandler
        AdManager.interstitialHandler = interstitialController
        AppSetup.prepare(this)
        // isColdStart is true only for a fresh create with no saved state and when LaunchFlags.isFromHistory(this)
        // is false.
        val isColdStart = !LaunchFlags.isFromHistory(this) && savedInstanceState == null
        StartupPrompts.show(this, null, 6)
        // The clipboard watcher is started from here only below Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // runCatching drops every exception from this block, including one from an unassigned
            // clipboardWatch.
            runCatching {
                if (clipboardWatch.preferences.enabled.value as Boolean) {
                    if (!ClipboardState.isActive()) {
                        // On these devices without overlay permission, the preference is turned
                        // off instead of starting the watcher.
                        if ("xiaomi" == Build.MANUFACTURER.lowercase() && !Settings.canDrawOverlays(this)) {
                            clipboardWatch.setEnabled(false)
                        } else {
                            ClipboardState.startWatcher(this)
                        }
                    }
                }
            }
        }
        // Coroutines in lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = MainLaunchBlock(this, null, 1.toByte()))
        // Seeds the value that updateAdState compares against. The first onResume then finds a
        // change only if the ad-free status changed after this point.
        wasInForeground = AdFreeStatus.isAdFree(this)
        lifecycleScope.launch(block = MainLaunchBlock(this, null, 3.toByte()))
        // isColdStart is passed to the start callback together with this activity.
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
        // If another live MainActivity is current, the shared AdManager instance is left
        // untouched.
        val activity = CurrentActivity.get().get() as MainActivity?
        if (activity != null && activity !== this) {
            return
        }
        // Reached only when CurrentActivity is empty or still points to this activity.
        AdManager.instance.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a route return here, leaving pendingRoute unchanged.
        val route = DeepLinkIntents.readRoute(intent) ?: return
        DeepLinkIntents.clearRoute(intent)
        pendingRoute.value = route
    }

    override fun onResume() {
        super.onResume()
        // updateAdState runs first. Each line then reads AdFreeStatus again on its own.
        updateAdState()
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
        // The value seen last is replaced before the branch runs, so each change of status is
        // acted on only once.
        wasInForeground = isForeground
        // Branching is on the ordinal returned by StateTransitions.of: 0 does nothing, 1 clears
        // the ads, 2 turns them back on, and any other value throws NoWhenBranchMatchedException. Reordering that type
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
                // When ads come back on, they are initialised again with a new callback.
                AdsInitializer.instance.initialize(this, ActivityCallback(this, 9.toByte()))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
