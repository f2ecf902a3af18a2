/*
 * Runs a flow with two modes: one shows a target-language picker backed by
 * MagicTranslationViewModel, and the other walks through consent steps, namely a disclosure screen
 * and a permission screen for restricted access. The current mode and step live in two observable
 * state holders. onCreate, onNewIntent and onResume write them, and renderContent and
 * renderConsentSteps read them while composing. onSaveInstanceState stores both as ordinals so
 * that a recreated activity returns to the same screen. In Consent mode at the Away step, onResume
 * finishes with a toast once notification access is granted, moves to the Restricted step for
 * file-based installs on newer Android, or otherwise finishes; in Language mode the activity
 * closes itself when stopped and reports the close through MagicEvents.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;
import androidx.activity.EdgeToEdge;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import unnamed.AccessKind;
import unnamed.Action;
import unnamed.Action1;
import unnamed.ActivityComponents;
import unnamed.ActivityContent;
import unnamed.AwayWatcher;
import unnamed.BaseActivity;
import unnamed.BoundFunctionRef;
import unnamed.ComponentOwner;
import unnamed.ComposableBlock;
import unnamed.ComposeErrors;
import unnamed.ContextAvailableInjector;
import unnamed.DelayedTask;
import unnamed.DisclosureScreen;
import unnamed.EmptyMarker;
import unnamed.ErrorWrapper;
import unnamed.FallbackRouter;
import unnamed.GroupComposer;
import unnamed.LanguagePicker;
import unnamed.LanguagePickerConfig;
import unnamed.LanguagePickerState;
import unnamed.LocalStoreOwner;
import unnamed.MagicActivityLambda;
import unnamed.MagicEvents;
import unnamed.MagicMode;
import unnamed.MagicStep;
import unnamed.MagicStepCallback;
import unnamed.MagicTranslationViewModel;
import unnamed.NotificationAccess;
import unnamed.PermissionStepScreen;
import unnamed.PickerSource;
import unnamed.RememberSentinel;
import unnamed.RestartBlock;
import unnamed.RestartScope;
import unnamed.StoreOwner;
import unnamed.StoreOwnerDefaults;
import unnamed.ValueState;
import unnamed.ValueStateImpl;
import unnamed.ViewModelCallback;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelLoader;
import unnamed.ViewModelProviderFactory;

public final class MagicTranslationActivity extends BaseActivity implements ComponentOwner {
    /**
     * Used both as the intent extra that selects the mode and as the saved-state key, so onCreate
     * reads the same name from either source.
     */
    private static final String KEY_MODE = "magic_mode";
    private static final String KEY_STEP = "magic_step";
    public static final int STABILITY;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * instance to any thread.
     */
    public volatile ActivityComponents componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final ValueState modeState;
    public final ValueState stepState;

    static {
        STABILITY = 0;
    }

    public MagicTranslationActivity() {
        // The listener is registered in the constructor so that it runs once the context becomes
        // available, which is before onCreate.
        addOnContextAvailableListener(new ContextAvailableInjector(this, (byte) 2));
        // Starts in Language mode at the Disclosure step. onCreate always overwrites the mode, but
        // it only overwrites the step when restoring from a saved bundle.
        modeState = new ValueStateImpl(MagicMode.Language);
        stepState = new ValueStateImpl(MagicStep.Disclosure);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory with ViewModelFactoryHelper.activityFactory for view
        // models scoped to this activity.
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Shows the screen that belongs to the current consent step.
    public final void renderConsentSteps(int changed, GroupComposer composer) {
        composer.startRestartGroup(1557724242);
        // Bit value 4 marks this activity instance as changed and 2 as unchanged. For example,
        // with changed 0 and the same instance, dirty is 2, so (dirty & 3) != 2 is false and the
        // composer may skip the body.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Ordinal 0 renders DisclosureScreen, 1 renders nothing, 2 renders
            // PermissionStepScreen with AccessKind.Restricted, and any other ordinal throws.
            int ordinal = ((MagicStep) stepState.getValue()).ordinal();
            EmptyMarker empty = RememberSentinel.empty;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw ComposeErrors.unexpectedBranch(-1970588001, composer, false);
                    }
                    composer.startReplaceGroup(-1970574030);
                    AccessKind kind = AccessKind.Restricted;
                    int thisChanged = dirty & 0xe;
                    // Each callback is rebuilt only when this activity instance changed or its
                    // remembered slot still holds the empty sentinel. Otherwise the cached object
                    // is reused, so the screen gets the same callback on every recomposition.
                    boolean continueChanged = thisChanged == 4 || composer.changedInstance(this);
                    Object continueCallback = composer.rememberedValue();
                    if (continueChanged || continueCallback == empty) {
                        continueCallback = new MagicStepCallback(this, (byte) 1);
                        composer.updateRememberedValue(continueCallback);
                    }
                    Action onContinue = (Action) continueCallback;
                    boolean finishChanged = thisChanged == 4 || composer.changedInstance(this);
                    Object finishCallback = composer.rememberedValue();
                    if (finishChanged || finishCallback == empty) {
                        // A bound reference to this activity's finish(), so the second action
                        // closes the activity.
                        finishCallback = new BoundFunctionRef(0, this, MagicTranslationActivity.class, "finish", "finish()V", 0, (byte) 17);
                        composer.updateRememberedValue(finishCallback);
                    }
                    PermissionStepScreen.render(kind, onContinue, (Action) finishCallback, composer, 6);
                    composer.endGroup(false);
                } else {
                    // An empty replace group keeps the group structure consistent for this step
                    // while showing no screen.
                    composer.startReplaceGroup(-1970575914);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-1970583949);
                int thisChanged = dirty & 0xe;
                boolean continueChanged = thisChanged == 4 || composer.changedInstance(this);
                Object continueCallback = composer.rememberedValue();
                if (continueChanged || continueCallback == empty) {
                    continueCallback = new MagicStepCallback(this, (byte) 0);
                    composer.updateRememberedValue(continueCallback);
                }
                Action onContinue = (Action) continueCallback;
                boolean finishChanged = thisChanged == 4 || composer.changedInstance(this);
                Object finishCallback = composer.rememberedValue();
                if (finishChanged || finishCallback == empty) {
                    finishCallback = new BoundFunctionRef(0, this, MagicTranslationActivity.class, "finish", "finish()V", 0, (byte) 16);
                    composer.updateRememberedValue(finishCallback);
                }
                DisclosureScreen.render(onContinue, (Action) finishCallback, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The returned scope, when present, gets a block holding this activity and the original
        // changed flags, so the method can be re-run on its own later.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicActivityLambda(this, changed, (byte) 3);
        }
    }

    /**
     * Shows the target-language picker. A null viewModel makes the method resolve one from the
     * current ViewModelStoreOwner; language picks go to that view model through ViewModelCallback,
     * and the picker's other action calls this activity's finish().
     */
    public final void renderTargetContent(MagicTranslationViewModel viewModel, GroupComposer composer, int changed) {
        composer.startRestartGroup(-1949644484);
        int dirty;
        // Low bits 2/4 track the viewModel argument and 16/32 track this activity. Bit 0x40 asks
        // for an instance comparison of this when the caller did not already supply the activity
        // bits.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(this) : composer.changedInstance(this)) ? 32 : 16;
        }
        MagicTranslationViewModel currentViewModel;
        // Worked example from renderContent: changed 0x50 gives dirty 0x52, 0x52 & 0x13 = 18, so
        // the body may be skipped. Changed 0x60 gives dirty 0x62, 0x62 & 0x13 = 2, so the body
        // runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            int adjusted;
            // Bit 0 of changed set, together with still-valid defaults, means the caller's
            // viewModel is kept. Otherwise a view model is looked up through the store owner, its
            // factory and its creation extras.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                adjusted = dirty & ~0xe;
                currentViewModel = viewModel;
            } else {
                StoreOwner owner = LocalStoreOwner.current(composer);
                // Without a store owner no view model can be created, so the failure is reported
                // with this message and the method returns.
                if (owner == null) {
                    FallbackRouter.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProviderFactory factory = ViewModelFactories.forOwner(StoreOwnerDefaults.factorySource(owner), composer);
                ViewModelExtras extras = StoreOwnerDefaults.creationExtras(owner);
                currentViewModel = (MagicTranslationViewModel) ViewModelLoader.get(Reflection.getOrCreateKotlinClass(MagicTranslationViewModel.class), owner, null, factory, extras, composer);
                adjusted = dirty & ~0xe;
            }
            composer.endDefaults();
            // Picker state is remembered for the MAIN source under the "target" key.
            LanguagePickerState pickerState = LanguagePicker.rememberState(new LanguagePickerConfig(PickerSource.MAIN, "target", null, false), composer, 48, 0);
            boolean viewModelChanged = composer.changedInstance(currentViewModel);
            Object languageCallback = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.empty;
            if (viewModelChanged || languageCallback == empty) {
                languageCallback = new ViewModelCallback(currentViewModel, (byte) 21);
                composer.updateRememberedValue(languageCallback);
            }
            Action1 onLanguageSelected = (Action1) languageCallback;
            // Bit 32 alone signals that this activity changed. With 0x40 set, the instance is
            // compared directly.
            boolean finishChanged = (adjusted & 0x70) == 32 || (adjusted & 0x40) != 0 && composer.changedInstance(this);
            Object finishCallback = composer.rememberedValue();
            if (finishChanged || finishCallback == empty) {
                finishCallback = new BoundFunctionRef(0, this, MagicTranslationActivity.class, "finish", "finish()V", 0, (byte) 18);
                composer.updateRememberedValue(finishCallback);
            }
            LanguagePicker.render(pickerState, onLanguageSelected, (Action) finishCallback, null, composer, 8, 8);
        } else {
            composer.skipToGroupEnd();
            currentViewModel = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved view model, so a later restart does not look
            // it up again.
            scope.block = new RestartBlock(this, currentViewModel, changed, (byte) 11);
        }
    }

    // Shows the language picker or the consent steps, depending on the mode.
    public final void renderContent(int changed, GroupComposer composer) {
        composer.startRestartGroup(-2139422992);
        // Same change-bit scheme as renderConsentSteps: 4 means this activity changed and 2 means
        // unchanged.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Ordinal 0 shows the language picker, 1 shows the consent steps, and any other value
            // throws.
            int ordinal = ((MagicMode) this.modeState.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw ComposeErrors.unexpectedBranch(1303840441, composer, false);
                }
                composer.startReplaceGroup(1303841689);
                renderConsentSteps(dirty & 0xe | 8, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1303842942);
                // Shifts this activity's change bits into the 16/32 slots and adds 0x40. For
                // example, dirty 4 becomes 0x60 and dirty 2 becomes 0x50. The null view model
                // makes renderTargetContent resolve one itself.
                renderTargetContent(null, composer, dirty << 3 & 0x70 | 0x40);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicActivityLambda(this, changed, (byte) 2);
        }
    }

    /**
     * Double-checked locking creates at most one ActivityComponents per activity, even when it is
     * called from several threads.
     */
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

    public final void performOnCreate(Bundle bundle) {
        // The superclass call comes first, so the components are notified only after the activity
        // itself is created.
        super.onCreate(bundle);
        getComponentManager().onHostCreated();
    }

    public final void performOnDestroy() {
        // Teardown mirrors performOnCreate: the superclass is destroyed first, then the
        // components.
        super.onDestroy();
        getComponentManager().onHostDestroyed();
    }

    public final void setStep(MagicStep step) {
        this.stepState.setValue(step);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before the superclass onCreate, so the window is configured
        // before any content is set.
        EdgeToEdge.enable(this);
        performOnCreate(bundle);
        // Restored state takes priority over the intent. A missing key or extra yields index 0.
        int modeIndex = bundle != null ? bundle.getInt(KEY_MODE) : getIntent().getIntExtra(KEY_MODE, 0);
        MagicMode mode = (MagicMode) MagicMode.all.get(modeIndex);
        this.modeState.setValue(mode);
        // The step is restored only from saved state. A fresh launch keeps the initial Disclosure
        // step.
        if (bundle != null) {
            int stepIndex = bundle.getInt(KEY_STEP);
            setStep((MagicStep) MagicStep.all.get(stepIndex));
        }
        // Content is set only after mode and step hold their final values, so the first
        // composition shows the right screen.
        MagicActivityLambda content = new MagicActivityLambda(this, (byte) 0);
        ActivityContent.setContent(this, new ComposableBlock(-872051320, true, content));
    }

    @Override
    public final void onDestroy() {
        // isFinishing excludes destruction caused by configuration changes, so the event fires
        // only when the Language flow really ends.
        if (isFinishing() && (MagicMode) this.modeState.getValue() == MagicMode.Language) {
            MagicEvents.languageFlowClosed.send(Unit.INSTANCE);
        }
        performOnDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Throws NullPointerException at once if intent is null.
        intent.getClass();
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls see the new extras.
        setIntent(intent);
        int intExtra = intent.getIntExtra(KEY_MODE, 0);
        MagicMode mode = (MagicMode) MagicMode.all.get(intExtra);
        this.modeState.setValue(mode);
        // Every new intent restarts the consent steps from Disclosure, whatever step was showing.
        setStep(MagicStep.Disclosure);
    }

    @Override
    public final void onResume() {
        DelayedTask pendingCheck;
        super.onResume();
        // The rest runs only after returning to Consent mode while at the Away step.
        if ((MagicMode) this.modeState.getValue() != MagicMode.Consent || (MagicStep) this.stepState.getValue() != MagicStep.Away) {
            return;
        }
        pendingCheck = AwayWatcher.pendingCheck;
        if (pendingCheck != null) {
            // A pending check from AwayWatcher is cancelled and cleared so that it cannot fire
            // after this resume has decided the outcome.
            AwayWatcher.handler.removeCallbacks(pendingCheck);
        }
        AwayWatcher.pendingCheck = null;
        if (NotificationAccess.isGranted(this)) {
            // An activity that is already finishing is left alone, so the toast and finish() are
            // not repeated.
            if (isFinishing()) {
                return;
            }
            setStep(MagicStep.Disclosure);
            Toast.makeText(this, R.string.magic_notification_text, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Install-source info exists only from API 33 (TIRAMISU). On older devices, or when the
        // source is not a file, the activity just finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object sourceResult;
            try {
                sourceResult = getPackageManager().getInstallSourceInfo(getPackageName()).getPackageSource();
            } catch (Throwable th) {
                // Any failure while reading the install source is wrapped and then treated as an
                // unknown source.
                sourceResult = new ErrorWrapper(th);
            }
            Integer packageSource = (Integer) (!(sourceResult instanceof ErrorWrapper) ? sourceResult : null);
            if (packageSource != null) {
                int sourceValue = packageSource;
                // Installs from a local or a downloaded file get the restricted step.
                if (sourceValue == PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE || sourceValue == PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE) {
                    setStep(MagicStep.Restricted);
                    return;
                }
            }
        }
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        // Ordinals are saved and read back in onCreate through all.get(index), so each all list
        // must follow declaration order for the restore to round-trip.
        bundle.putInt(KEY_MODE, ((MagicMode) this.modeState.getValue()).ordinal());
        bundle.putInt(KEY_STEP, ((MagicStep) this.stepState.getValue()).ordinal());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving Language mode in the background closes the activity, but not when it is already
        // finishing or is being recreated for a configuration change.
        if ((MagicMode) this.modeState.getValue() != MagicMode.Language || isFinishing() || isChangingConfigurations()) {
            return;
        }
        finish();
    }
}
