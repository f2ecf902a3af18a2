/*
 * Shows the cold-start paywall. When the paywall rules say to skip it on a fresh start, it instead
 * marks the cold start as handled and moves straight on. Moving on restarts SplashActivity with
 * skip_cold_start when this activity is the task root, then finishes with a fade. While the
 * paywall is shown, the activity registers itself with ActivityRegistry and, for non-premium
 * capable devices not opened over home, starts a prefetch coroutine in its lifecycle scope.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.activity.EdgeToEdge;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash.SplashActivity;

import unnamed.ActivityComponents;
import unnamed.ActivityContent;
import unnamed.ActivityRegistry;
import unnamed.AppComponents;
import unnamed.BaseActivity;
import unnamed.ColdStartState;
import unnamed.ComponentOwner;
import unnamed.ComposableBlock;
import unnamed.ContextAvailableHook;
import unnamed.CoroutineLauncher;
import unnamed.DeviceChecker;
import unnamed.PaywallConfig;
import unnamed.PaywallContent;
import unnamed.PaywallPlacement;
import unnamed.PaywallPrefetchTask;
import unnamed.PaywallRules;
import unnamed.PremiumChecker;
import unnamed.TransitionCompat;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelProviderFactory;

public final class ColdStartPaywallActivity extends BaseActivity implements ComponentOwner {
    public static final int STABILITY;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * instance.
     */
    public volatile ActivityComponents componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    public ColdStartPaywallActivity() {
        addOnContextAvailableListener(new ContextAvailableHook(this, (byte) 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponents getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponents(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void launchNextScreen() {
        // Only a task root has nothing behind it, so only then is the splash restarted.
        // skip_cold_start is set so that the splash does not show this paywall again.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class).putExtra("skip_cold_start", true), AppComponents.fadeOptions(this));
        }
        // From API 34 the fade is applied before finish(). Older versions call
        // overridePendingTransition right after finish() instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TransitionCompat.applyFade(this);
            finish();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public final void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().onHostCreated();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        performOnCreate(bundle);
        // A restored bundle always shows the paywall again. Only a fresh start can be skipped by
        // PaywallRules.
        if (bundle != null || !PaywallRules.shouldSkip(PaywallPlacement.ColdStart)) {
            PaywallConfig paywallConfig = new PaywallConfig(PaywallPlacement.ColdStart, "splash", null, false, 12);
            PaywallContent paywallContent = new PaywallContent(paywallConfig, this, (byte) 0);
            ActivityContent.setContent(this, new ComposableBlock(1520117118, true, paywallContent));
            ActivityRegistry.instance.register(this);
            // Prefetching starts only when the over_home extra is absent or false, the user is not
            // premium, and DeviceChecker reports the device capable.
            if (!getIntent().getBooleanExtra("over_home", false) && !PremiumChecker.isPremium(this) && DeviceChecker.isCapable(this)) {
                CoroutineLauncher.launch(AppComponents.lifecycleScope(this), null, null, new PaywallPrefetchTask(this, null, (byte) 2), 3);
                return;
            }
            return;
        }
        // Skipping still records the cold start as handled before leaving, so the flag is set even
        // when no paywall appears.
        ColdStartState.markHandled(true);
        launchNextScreen();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onHostDestroyed();
    }
}
