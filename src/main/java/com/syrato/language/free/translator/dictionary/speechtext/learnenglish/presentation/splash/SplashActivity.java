/*
 * Runs the splash screen, which either ends at once for premium or offline users or first settles
 * a one-time cold-start paywall decision and then a timed interstitial window. onCreate counts app
 * opens in shared preferences and restores three flags from the saved state; these decide whether
 * to end, start the window, or wait on remote-config and activation checks. handleColdStart and
 * startAdWindow each act only once, guarded by coldStartGateResolved, adWindow and handedOver.
 * dispatchAdWindow reschedules checkWindowTask on mainHandler while the activity is started.
 * endSplash opens the next screen once per view model, and onNewIntent forwards later deep links
 * after that.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.hm.admanagerx.FirstClickInterBypass;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium.ColdStartPaywallActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

import unnamed.ActivationChecker;
import unnamed.ActivationCoroutine;
import unnamed.ActivityExt;
import unnamed.ActivityLambdas;
import unnamed.ActivityLauncher;
import unnamed.ActivityLifecycleHooks;
import unnamed.ActivityOptionsWrapper;
import unnamed.ActivityRunnable;
import unnamed.AdAvailability;
import unnamed.AdLoadingStarter;
import unnamed.AdSlot;
import unnamed.AdWindow;
import unnamed.AdWindowLifecycleCallback;
import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppComponent;
import unnamed.BackCallback;
import unnamed.BackPressedHelper;
import unnamed.BaseActivity;
import unnamed.ColdStartGate;
import unnamed.ComposableBlock;
import unnamed.ComposeHelper;
import unnamed.CoroutineLauncher;
import unnamed.CurrentActivityRef;
import unnamed.DeepLinkParser;
import unnamed.DeviceChecker;
import unnamed.ElapsedClock;
import unnamed.ErrorWrapper;
import unnamed.EventTracker;
import unnamed.HookRegistry;
import unnamed.InterstitialShower;
import unnamed.IoDispatcher;
import unnamed.KotlinErrors;
import unnamed.LaunchTarget;
import unnamed.LazyAdLoader;
import unnamed.LazyViewModelProvider;
import unnamed.LifecycleHookActions;
import unnamed.LifecycleScope;
import unnamed.LogHelper;
import unnamed.LogUtils;
import unnamed.NextScreen;
import unnamed.NextScreenResolver;
import unnamed.PremiumChecker;
import unnamed.RemoteConfigState;
import unnamed.ResultUtils;
import unnamed.SessionHelper;
import unnamed.SplashActions;
import unnamed.SplashConfig;
import unnamed.SplashContent;
import unnamed.SplashViewModel;
import unnamed.StartActivityForResultContract;
import unnamed.StringConcat;
import unnamed.StringFormat;
import unnamed.SuspendBlocks;
import unnamed.TaggedSuspendBlock;
import unnamed.UnitValue;
import unnamed.ViewModelProducer;
import unnamed.WindowTimer;

public final class SplashActivity extends BaseActivity {
    /**
     * Set once the paywall decision is made, or at once when the skip_cold_start extra is present;
     * it is saved in the instance state so a recreated activity does not decide again.
     */
    public boolean coldStartGateResolved;
    /**
     * True while the cold-start paywall is open; when restored as true, onCreate stops before any
     * ad or end logic.
     */
    public boolean awaitingColdStartPaywall;
    /**
     * The app-open count read in onCreate and passed to ColdStartGate; it is not saved in the
     * instance state but is read again from preferences.
     */
    public int appOpenCount;
    /**
     * Chooses the interstitial slot and the default next screen, and is restored from the saved
     * state so a configuration change keeps the same answer.
     */
    public boolean firstSession;
    /**
     * Null until startAdWindow runs; once set, startAdWindow returns early, so only one window
     * exists.
     */
    public AdWindow adWindow;
    /**
     * Once true, neither dispatchAdWindow nor startAdWindow does anything; it is set when the
     * interstitial is shown or the splash ends.
     */
    public boolean handedOver;
    /**
     * True between onStart and onStop; dispatchAdWindow only checks the window while it is set.
     */
    public boolean started;
    /**
     * Deep-link target parsed from the launch intent, or null; a later intent with a target
     * replaces it.
     */
    public LaunchTarget launchData;
    public final LazyAdLoader interstitialLoader;
    public final LazyAdLoader nativeAdLoader;
    public final LazyViewModelProvider viewModel;
    public final ActivityLauncher paywallLauncher;
    /**
     * Starts as the first-session slot and is replaced in startAdWindow according to firstSession.
     */
    public AdSlot adSlot;
    /**
     * Measures window time and is paused in onStop and resumed in onStart, so time spent in the
     * background is not counted.
     */
    public final WindowTimer windowTimer;
    public final Handler mainHandler;
    /**
     * The same runnable is always removed before it is posted again, so at most one window check
     * is pending.
     */
    public final ActivityRunnable checkWindowTask;

    public SplashActivity() {
        SplashActions interstitialInit = new SplashActions(this, (byte) 1);
        interstitialLoader = new LazyAdLoader(interstitialInit);
        SplashActions nativeInit = new SplashActions(this, (byte) 2);
        nativeAdLoader = new LazyAdLoader(nativeInit);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 0);
        viewModel = new LazyViewModelProvider(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new ViewModelProducer(this, (byte) 1), factoryProducer,
                new ViewModelProducer(this, (byte) 2));
        // Activity-result launchers must be registered before the activity reaches STARTED, so
        // this is done in the constructor.
        paywallLauncher = registerForActivityResult(new StartActivityForResultContract(),
                new ActivityLambdas(this, (byte) 19));
        adSlot = AdSlot.SPLASH_INTER_FIRST_AD;
        windowTimer = new WindowTimer(new ElapsedClock((byte) 17));
        mainHandler = new Handler(Looper.getMainLooper());
        checkWindowTask = new ActivityRunnable(this, (byte) 10);
    }

    /**
     * Checks the ad window at the current elapsed time: waits for the next phase,
     * shows the interstitial when it is ready, or moves on once the window is over.
     */
    public final void dispatchAdWindow() {
        Handler handler = this.mainHandler;
        ActivityRunnable task = this.checkWindowTask;
        // Clearing the pending check first keeps repeated calls from onStart, posts and lifecycle
        // hooks from stacking duplicate checks.
        handler.removeCallbacks(task);
        AdWindow window = this.adWindow;
        // Without a window, after a handover, or while stopped, the method returns without
        // rescheduling; onStart calls it again later.
        if (window != null && !this.handedOver && started) {
            long elapsed = windowTimer.elapsedMillis();
            // Phase 0 waits for the next phase, phase 1 tries the interstitial, and phase 2 ends
            // the splash; any other ordinal goes to noWhenBranchMatched.
            int ordinal = window.phaseAt(elapsed).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (AdsManager.instance.isAdReady(this.adSlot)) {
                        AdSlot slot = this.adSlot;
                        // handedOver is set before the interstitial is shown, so no later check
                        // can show it again or end the splash underneath it.
                        this.handedOver = true;
                        handler.removeCallbacks(task);
                        InterstitialShower.show(this, slot, new SplashActions(this, (byte) 3),
                                new SplashActions(this, (byte) 4), 214);
                        return;
                    }
                    // When the ad is not ready yet, the skip is recorded on the window and a check
                    // is posted without delay, so the next pass sees the window after the skip.
                    window.markShowSkipped();
                    handler.post(task);
                    return;
                }
                if (ordinal != 2) {
                    KotlinErrors.noWhenBranchMatched();
                    return;
                }
                String reason = StringConcat.surround(elapsed, "window at ", " ms");
                if (!this.handedOver) {
                    this.handedOver = true;
                    // If the slot is still loading, it is stored in AdsManager.handedOverSlot and
                    // logged before the splash ends.
                    if (AdsManager.instance.isAdLoading(this.adSlot)) {
                        AdSlot slot = this.adSlot;
                        AdsManager.handedOverSlot = slot;
                        LogUtils.logJoined(slot.name(), " handed over to the next screen (still loading)", "-->");
                    }
                    endSplash(reason);
                    return;
                }
            } else {
                // In the waiting phase the next check is posted after the delay that the window
                // gives for the current elapsed time.
                handler.postDelayed(task, window.delayToNextPhase(elapsed));
            }
        }
    }

    public final void endSplash(String isInvokeFrom) {
        // handedOver is set and pending checks are cancelled before anything else, so no window
        // check can end the splash a second time.
        this.handedOver = true;
        mainHandler.removeCallbacks(checkWindowTask);
        String message = "letStart isInvokeFrom=".concat(isInvokeFrom);
        Log.d("showCmpAndInitAds", message);
        LifecycleScope scope = ActivityExt.lifecycleScope(this);
        // Starts a background block on the IO dispatcher each time this runs, even when the view
        // model has already ended.
        CoroutineLauncher.launch(scope, IoDispatcher.instance, null, new SuspendBlocks(this, null, (byte) 8), 2);
        SplashViewModel model = (SplashViewModel) viewModel.getValue();
        // The next screen is opened only once per view model.
        if (model.ended) {
            return;
        }
        model.ended = true;
        LaunchTarget target = this.launchData;
        NextScreen next = NextScreenResolver.fromLaunchTarget(target);
        // If the launch target yields no screen, the default for a first or returning session is
        // used instead.
        if (next == null) {
            next = NextScreenResolver.defaultFor(this, firstSession);
        }
        AnalyticsTracker tracker = ActivityExt.analytics(this);
        Map map = Collections.singletonMap("next", next.label());
        tracker.logEvent("splash_end", map);
        // A deep-link target takes precedence over the resolved screen, although the resolved
        // label is what the splash_end event records.
        if (target != null) {
            ActivityExt.openLaunchTarget(this, target);
            return;
        }
        NextScreenResolver.open(this, next);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the three flags that onCreate reads back when the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean("cold_start_gate_resolved", coldStartGateResolved);
        outState.putBoolean("awaiting_cold_start_paywall", awaitingColdStartPaywall);
        outState.putBoolean("first_session", firstSession);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets the shared holder point at this activity without keeping it alive
        // after it is destroyed.
        CurrentActivityRef.current = new WeakReference<>(this);
        Intent intent = getIntent();
        launchData = DeepLinkParser.parse(intent);
        EdgeToEdge.enable(this);
        boolean awaiting = false;
        SplashContent content = new SplashContent(this, (byte) 0);
        ComposeHelper.setContent(this, new ComposableBlock(734849064, true, content));
        // Hides the navigation bar and lets a swipe show it only briefly; onResume repeats this
        // because the bars can come back while the activity is paused.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());
        BackPressedHelper.addCallback(getOnBackPressedDispatcher(), this, new BackCallback((byte) 17));
        // The static first-click pass is reset every time the splash is created.
        if (FirstClickInterBypass.passUsed) {
            FirstClickInterBypass.passUsed = false;
            LogHelper.debug("first-click interstitial pass reset for a new session", "FirstClickInterBypass");
        }
        boolean skipColdStart = getIntent().getBooleanExtra("skip_cold_start", false);
        int openCount;
        // Only a fresh launch counts as a new app open.
        if (savedInstanceState == null && !skipColdStart) {
            SharedPreferences prefs = ActivityExt.sessionPrefs(this).prefs;
            // For example, a stored count of 4 gives 5, which is written back; a missing key
            // counts as 0, so the first launch stores 1.
            openCount = prefs.getInt("app_open_count", 0) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("app_open_count", openCount);
            editor.apply();
        } else {
            openCount = ActivityExt.sessionPrefs(this).prefs.getInt("app_open_count", 0);
        }
        appOpenCount = openCount;
        firstSession = savedInstanceState != null
                ? savedInstanceState.getBoolean("first_session")
                : SessionHelper.isFirstSession(this);
        // Because && binds tighter than ||, the skip_cold_start extra alone marks the gate as
        // resolved, even without a saved state.
        this.coldStartGateResolved = savedInstanceState != null
                && savedInstanceState.getBoolean("cold_start_gate_resolved") || skipColdStart;
        if (savedInstanceState != null && savedInstanceState.getBoolean("awaiting_cold_start_paywall")) {
            awaiting = true;
        }
        awaitingColdStartPaywall = awaiting;
        if (!awaiting) {
            // Only non-premium, online users go on to the paywall and ad path; everyone else may
            // start a session and ends at once.
            if (!PremiumChecker.isPremium(this) && DeviceChecker.isOnline(this)) {
                if (this.coldStartGateResolved) {
                    // The skip flag is passed as afterPaywall, so a skipped cold start opens the
                    // window with the 2000 ms delay.
                    startAdWindow(skipColdStart);
                    return;
                }
                long configDelay;
                // Each source that is not yet activated adds a 3000 ms wait; if the config is
                // activated but the checker is not, the delays are 0 and 3000 ms.
                if (RemoteConfigState.isActivated()) {
                    configDelay = 0L;
                } else {
                    configDelay = 3000L;
                }
                ActivationChecker checker = (ActivationChecker) ((AppComponent) ActivityExt.appComponent(this))
                        .activationCheckerProvider.get();
                long activationDelay;
                if (checker.isActivated()) {
                    activationDelay = 0L;
                } else {
                    activationDelay = 3000L;
                }
                // When both sources are ready, a block tagged with the last activated values runs;
                // otherwise the coroutine receives both delays and the checker.
                if (configDelay == 0L && activationDelay == 0L) {
                    CoroutineLauncher.launch(ActivityExt.lifecycleScope(this), null, null,
                            new TaggedSuspendBlock(this, "last activated values", null, (byte) 19), 3);
                    return;
                }
                CoroutineLauncher.launch(ActivityExt.lifecycleScope(this), null, null,
                        new ActivationCoroutine(configDelay, this, activationDelay, checker, null), 3);
                return;
            }
            if (NextScreenResolver.shouldStartSession(launchData)) {
                SessionHelper.startSession(this);
            }
            endSplash("premium or offline");
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a parsable target are ignored and leave the stored intent and target
        // unchanged.
        LaunchTarget target = DeepLinkParser.parse(intent);
        if (target != null) {
            setIntent(intent);
            launchData = target;
            // If the splash has already ended, the target is opened right away; otherwise
            // endSplash will pick up the new target.
            if (((SplashViewModel) viewModel.getValue()).ended) {
                ActivityExt.openLaunchTarget(this, target);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on the handler, so no window check runs
        // after destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        started = true;
        // The timer is resumed before the check so the elapsed time excludes the stopped period.
        windowTimer.resume();
        dispatchAdWindow();
    }

    @Override
    public final void onStop() {
        super.onStop();
        started = false;
        windowTimer.pause();
        // Clearing started together with the pending task keeps a check that is already running
        // from rescheduling itself while stopped.
        mainHandler.removeCallbacks(checkWindowTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.onResumed(ActivityExt.analytics(this));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());
    }

    /**
     * Decides once whether the cold-start paywall is shown. If it is, the paywall is
     * launched and the ad window waits for it; otherwise the ad window starts at once.
     */
    public final void handleColdStart(String isInvokeFrom) {
        if (!coldStartGateResolved) {
            coldStartGateResolved = true;
            // Entries that the resolver rejects, such as an open from another app, record an
            // entry_off event and start the window without a delay.
            if (!NextScreenResolver.isColdStartAllowed(launchData)) {
                Log.d("SplashActivity", "cold start: show=false (opened from another app, via " + isInvokeFrom + ")");
                ((EventTracker) ((AppComponent) ActivityExt.appComponent(this)).eventTrackerProvider.get())
                        .track("splash", "entry_off");
                startAdWindow(false);
                return;
            }
            // The gate decides from the app-open count and the calling source; a no opens the
            // window without a delay.
            if (!ColdStartGate.shouldShowPaywall(this, appOpenCount, isInvokeFrom)) {
                startAdWindow(false);
                return;
            }
            // The flag is set before launching, so a recreation while the paywall is open restores
            // the wait state.
            awaitingColdStartPaywall = true;
            HookRegistry registry = ActivityLifecycleHooks.registry;
            Application application = getApplication();
            ActivityLifecycleHooks.register(application, new LifecycleHookActions((byte) 6));
            Object result;
            // A failed launch is captured as an ErrorWrapper instead of propagating; the flag is
            // then cleared and the window starts without a delay, so the splash still moves on.
            try {
                paywallLauncher.launch(new Intent(this, ColdStartPaywallActivity.class),
                        new ActivityOptionsWrapper(ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in,
                        android.R.anim.fade_out), (byte) 4));
                result = UnitValue.INSTANCE;
            } catch (Throwable e) {
                result = new ErrorWrapper(e);
            }
            Throwable error = ResultUtils.exceptionOrNull(result);
            if (error != null) {
                Log.e("SplashActivity", "could not open the cold-start paywall", error);
                awaitingColdStartPaywall = false;
                startAdWindow(false);
            }
        }
    }

    /**
     * Starts the splash ad window once, with a 2000 ms delay after the paywall,
     * and runs the first window check.
     */
    public final void startAdWindow(boolean afterPaywall) {
        if (adWindow == null && !this.handedOver) {
            // First sessions use the first-ad slot and later sessions the second-ad slot.
            adSlot = firstSession ? AdSlot.SPLASH_INTER_FIRST_AD : AdSlot.SPLASH_INTER_SECOND_AD;
            if (NextScreenResolver.shouldStartSession(launchData)) {
                SessionHelper.startSession(this);
            }
            adSlot.config.setFullScreenAdLoadingLayout(R.layout.loading_layout);
            AdLoadingStarter.instance.start(this);
            long maxWindow = SplashConfig.adWindowMaxMillis();
            // The window gets a start delay of 2000 ms after the paywall, or 0 otherwise, and the
            // configured maximum length.
            AdWindow window = new AdWindow(afterPaywall ? 2000L : 0L, maxWindow);
            adWindow = window;
            // When the native splash slot is disabled, the window does not wait for a native ad.
            if (!AdAvailability.isEnabled(AdSlot.SPLASH_NATIVE_AD)) {
                window.skipNativeWait();
            }
            // The timer starts here, so elapsed time counts from the start of the window, not from
            // activity creation.
            windowTimer.start();
            String slotName = adSlot.name();
            String message = StringFormat.appendAndBuild(maxWindow, " ms max)",
                    new StringBuilder("window started (afterPaywall=").append(afterPaywall).append(", slot=")
                    .append(slotName).append(", "));
            Log.d("showCmpAndInitAds", message);
            Application application = getApplication();
            // A lifecycle callback is registered for this specific window object before the first
            // check runs.
            ActivityLifecycleHooks.register(application, new AdWindowLifecycleCallback(this, window));
            dispatchAdWindow();
        }
    }
}
