/*
 * Settings screen that wires its rows to listeners, keeps the copy-to-translate and lock-screen
 * flags in preferences, and handles the Pro purchase. onCreate builds the clear-history and
 * image-download dialogs once for reuse, registers two static callbacks in TranslationCallbacks
 * that onDestroy clears again, and creates a BillingManager for the single in-app product key.
 * onResume then reloads both flags from preferences and syncs the switches. Copy-to-translate runs
 * from onClick, through the overlay-permission dialog and onActivityResult, into setCopyEnabled.
 * Billing results arrive through the BillingCallbacks methods and end in handlePurchase.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.storage.FirebaseStorage;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.BillingCallbacks;
import app.billing.BillingManager;
import app.settings.ui.BackClickListener;
import app.settings.ui.ClearHistoryCancelListener;
import app.settings.ui.ClearHistoryClickListener;
import app.settings.ui.CopySwitchAction;
import app.settings.ui.DialogDismissListener;
import app.settings.ui.DialogShowListener;
import app.settings.ui.DownloadCancelListener;
import app.settings.ui.DownloadCompletionTask;
import app.settings.ui.DownloadProgressTask;
import app.settings.ui.LockScreenToggleListener;
import app.settings.ui.OverlayPermissionListener;
import app.settings.ui.ProPurchaseListener;
import app.settings.ui.RetryDownloadClickListener;
import app.settings.ui.ShareAppClickListener;
import app.settings.ui.WodaySwitchAction;
import app.settings.viewmodel.SettingsViewModel;
import app.util.AppUtils;
import app.util.TranslationCallbacks;

/**
 * Settings: clear the history, share the app, copy-to-translate (needs the overlay permission),
 * the word-of-the-day lock screen (its images are downloaded on first use) and the Pro card.
 */
public final class SettingsActivity extends AppCompatActivity implements View.OnClickListener, BillingCallbacks {

    /**
     * onActivityResult rechecks the overlay permission only for results carrying this request
     * code; other request codes are passed to super and otherwise ignored.
     */
    public static final int OVERLAY_PERMISSION_REQUEST = 110;

    /** The lock-screen backgrounds, in Firebase Storage under translator_images/. */
    public static final List<String> LOCK_SCREEN_IMAGES = Arrays.asList("ic_blue_bird.webp", "ic_bridge.webp",
            "ic_horse.webp", "ic_flower.webp", "ic_path.webp", "ic_road.webp", "ic_sunset.webp", "ic_town.webp",
            "ic_waterfall.webp", "ic_tower.webp");

    /**
     * ViewModelProvider hands back the same SettingsViewModel across configuration changes of this
     * activity.
     */
    public SettingsViewModel viewModel;

    /** Asks before the history is cleared. */
    public Dialog dialog;
    /**
     * Built non-cancelable in onCreate, so the back key and outside taps cannot dismiss it
     * mid-download; its text and three buttons are cached in the fields below, and startDownload
     * reuses them.
     */
    public Dialog downloadDialog;

    public long lastClickTime;

    /**
     * In this class lockScreenEnabled and wodayEnabled are always assigned together, in onResume
     * and enableLockScreen, so they hold the same value here.
     */
    public boolean lockScreenEnabled;
    public boolean wodayEnabled;
    /**
     * Mirrors the "enable_copy" preference; onClick reads it to decide whether a tap on the copy
     * row turns the feature off or starts turning it on.
     */
    public boolean copyEnabled;

    /**
     * Index into LOCK_SCREEN_IMAGES of the image startDownload fetches. Once it reaches the list
     * size of 10, startDownload resets it to 0, so a new round begins with the first image.
     */
    public int downloadIndex;
    public TextView progressText;
    public Button continueButton;
    public Button cancelButton;
    public Button retryButton;

    /**
     * handlePurchase reaches billingManager.billingClient directly and skips the acknowledgement
     * while that client is null.
     */
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        findViewById(R.id.iv_back_settings).setOnClickListener(new BackClickListener(this));

        // Created once here and shown by DialogShowListener; its yes and no buttons get their own
        // listeners right away, so each showing reuses the same wiring.
        dialog = AppUtils.createDialog(this, R.layout.dlg_clear_history);
        dialog.findViewById(R.id.btn_clear_history_yes).setOnClickListener(new ClearHistoryClickListener(this));
        dialog.findViewById(R.id.btn_clear_history_no).setOnClickListener(new ClearHistoryCancelListener(this));
        findViewById(R.id.layout_clear_history).setOnClickListener(new DialogShowListener(this));

        findViewById(R.id.layout_share_settings).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.layout_copy_settings).setOnClickListener(this);
        findViewById(R.id.layout_woday_settings).setOnClickListener(new LockScreenToggleListener(this));
        findViewById(R.id.layout_pro_settings).setOnClickListener(this);

        downloadDialog = AppUtils.createDialog(this, R.layout.dlg_download_images);
        downloadDialog.setCancelable(false);
        progressText = downloadDialog.findViewById(R.id.tv_download_progress);
        continueButton = downloadDialog.findViewById(R.id.btn_download_continue);
        cancelButton = downloadDialog.findViewById(R.id.btn_download_cancel);
        retryButton = downloadDialog.findViewById(R.id.btn_download_retry);
        // Continue once every image is in: DownloadCompletionTask marks them downloaded and turns the lock screen on.
        continueButton.setOnClickListener(v -> new DownloadCompletionTask(this, LOCK_SCREEN_IMAGES).run());
        cancelButton.setOnClickListener(new DownloadCancelListener(this));
        retryButton.setOnClickListener(new RetryDownloadClickListener(this));

        // Other screens turn these features on or off too.
        TranslationCallbacks.onCopyToggled = new CopySwitchAction(this);
        TranslationCallbacks.lockScreenToggleCallback = new WodaySwitchAction(this);

        // Premium users do not see the Pro row; onItemAlreadyOwned and onUserCancelled later hide
        // or show it again as billing results come in.
        if (AppUtils.getBoolean(this, "is_premium")) {
            findViewById(R.id.layout_pro_settings).setVisibility(View.GONE);
        }
        // The list holds only the in-app product id. handlePurchase matches each purchase's SKUs
        // against this same string resource.
        ArrayList<String> listOfAllInApps = new ArrayList<>();
        listOfAllInApps.add(getString(R.string.in_app_key));
        // This activity is passed as the BillingCallbacks target, so purchase and ownership
        // results come back to the callback methods below.
        billingManager = new BillingManager(this, this, listOfAllInApps, null, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are re-read on every resume, not only in onCreate, so changes made elsewhere
        // show when the user comes back. One example is MyAlertDialog writing "enable_copy" as
        // false.
        copyEnabled = AppUtils.getBoolean(this, "enable_copy");
        lockScreenEnabled = wodayEnabled = AppUtils.getBoolean(this, "is_lock_screen");
        ((SwitchCompat) findViewById(R.id.switch_copy)).setChecked(copyEnabled);
        ((SwitchCompat) findViewById(R.id.switch_woday)).setChecked(lockScreenEnabled);
    }

    @Override
    protected void onDestroy() {
        // Clearing both static hooks before super.onDestroy stops TranslationCallbacks from
        // keeping a reference to this finished activity.
        TranslationCallbacks.onCopyToggled = null;
        TranslationCallbacks.lockScreenToggleCallback = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_pro_settings) {
            AppUtils.openProScreen(this);
        } else if (id == R.id.layout_copy_settings) {
            // A tap on an enabled feature always turns it off, with no permission check.
            if (copyEnabled) {
                setCopyEnabled(false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
            } else {
                setCopyEnabled(true);
            }
        }
    }

    /** Copy-to-translate shows its popup over other apps, so it asks for that permission first. */
    public void showOverlayPermissionDialog() {
        // A new dialog is built on each call rather than reused, and both button listeners are
        // handed this instance.
        Dialog permissionDialog = AppUtils.createDialog(this, R.layout.dlg_overlay_permission);
        permissionDialog.findViewById(R.id.btn_overlay_allow).setOnClickListener(new OverlayPermissionListener(this, permissionDialog));
        permissionDialog.findViewById(R.id.btn_overlay_cancel).setOnClickListener(new DialogDismissListener(permissionDialog));
        permissionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            // resultCode is not consulted; only the current canDrawOverlays state decides whether
            // the feature is turned on or the denial toast is shown.
            if (Settings.canDrawOverlays(this)) {
                setCopyEnabled(true);
            } else {
                AppUtils.showToast(this, "Permission denied: copy-to-translate stays off", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The one path in this class that keeps the copyEnabled field, the "enable_copy" preference
     * and the switch in step. It then starts or stops the feature through AppUtils according to
     * the new value.
     */
    public void setCopyEnabled(boolean enabled) {
        copyEnabled = enabled;
        AppUtils.setBoolean(this, "enable_copy", enabled);
        ((SwitchCompat) findViewById(R.id.switch_copy)).setChecked(enabled);
        if (enabled) {
            AppUtils.onCopyEnabled(this);
        } else {
            AppUtils.onCopyDisabled(this);
        }
    }

    /**
     * Sets both in-memory flags, persists "is_lock_screen" as true, ticks the switch and starts
     * LockScreenService.
     */
    public void enableLockScreen() {
        lockScreenEnabled = wodayEnabled = true;
        AppUtils.setBoolean(this, "is_lock_screen", true);
        ((SwitchCompat) findViewById(R.id.switch_woday)).setChecked(true);
        startService(new Intent(this, LockScreenService.class));
    }

    /**
     * Downloads image downloadIndex of LOCK_SCREEN_IMAGES; DownloadProgressTask moves on to the
     * next one, and after the last shows continue and cancel. A failure offers retry.
     */
    public void startDownload() {
        // An index at or past the end, for example 10 after a finished round, goes back to 0, so
        // the call fetches the first image instead of failing in get.
        if (downloadIndex >= LOCK_SCREEN_IMAGES.size()) {
            downloadIndex = 0;
        }
        String image = LOCK_SCREEN_IMAGES.get(downloadIndex);
        // Progress is shown 1-based: index 0 of the 10 images is passed as 1 and 10 to the
        // settings_downloading format string.
        progressText.setText(getString(R.string.settings_downloading, downloadIndex + 1, LOCK_SCREEN_IMAGES.size()));
        progressText.setVisibility(View.VISIBLE);
        // All three buttons are hidden while a fetch is in flight. The failure listener brings
        // back retry and cancel; after a success, DownloadProgressTask takes over.
        retryButton.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        // The storage path is translator_images/ plus the list entry, and the local copy keeps the
        // same file name inside getFilesDir().
        FirebaseStorage.getInstance().getReference().child("translator_images/" + image)
                .getFile(new File(getFilesDir(), image))
                .addOnSuccessListener(snapshot -> new DownloadProgressTask(this, LOCK_SCREEN_IMAGES).run())
                .addOnFailureListener(e -> {
                    progressText.setText(R.string.settings_download_failed);
                    retryButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                });
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // A null list is ignored; otherwise each purchase in it goes through handlePurchase in
        // order.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onUserCancelled() {
        AppUtils.setBoolean(this, "is_premium", false);
        findViewById(R.id.layout_pro_settings).setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemAlreadyOwned() {
        AppUtils.setBoolean(this, "is_premium", true);
        findViewById(R.id.layout_pro_settings).setVisibility(View.GONE);
    }

    @Override
    public void onBillingError(int errorCode) {
    }

    @Override
    public void onSubsSkuDetails(List<SkuDetails> skuDetails) {
    }

    @Override
    public void onInAppSkuDetails(List<SkuDetails> inAppDetails) {
    }

    @Override
    public void onSubsPurchases(List<Purchase> subsPurchases) {
    }

    @Override
    public void onInAppPurchases(List<Purchase> inAppPurchases) {
        // Owned in-app purchases reported by BillingManager take the same path as fresh purchase
        // updates, so a purchase that was never acknowledged gets acknowledged here as well.
        onPurchasesUpdated(inAppPurchases);
    }

    /**
     * Acts only when a SKU equals the in-app key and the state is PURCHASED; pending purchases and
     * other products do nothing. An unacknowledged match is acknowledged, with ProPurchaseListener
     * as the callback; an acknowledged one goes straight to onItemAlreadyOwned. A purchase listing
     * the key twice would be handled twice.
     */
    public void handlePurchase(Purchase purchase) {
        for (String sku : purchase.getSkus()) {
            if (getString(R.string.in_app_key).equals(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    // Without a billing client the acknowledgement is skipped, and nothing in this
                    // method marks the user premium in that case.
                    if (billingManager.billingClient != null) {
                        billingManager.billingClient.acknowledgePurchase(params, new ProPurchaseListener(this));
                    }
                } else {
                    onItemAlreadyOwned();
                }
            }
        }
    }
}
