/*
 * Drives the app's home screen: it loads the saved language pair, shows translation history and a
 * row of random words, and sends its buttons' taps through one click handler to input, language
 * selection, drawer items and the pro screen. The language code, name and list position are kept
 * in fields and mirrored to preferences through the view model. onActivityResult and the swap
 * button write them, and onResume reads them back with defaults. It also owns a text-to-speech
 * engine whose progress callbacks are moved onto the UI thread, two rating dialogs built once in
 * onCreate, and billing callbacks that set a stored premium flag and hide the pro and ad views.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;
import app.ads.manager.CallbackRunnable;
import app.ads.manager.NativeAdLoadedListener;
import app.ads.manager.NativeAdListener;
import com.nined.fcm.services.FcmFireBaseMessagingService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.TodaysWordsDatabase;
import app.dao.TodaysWordDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites.FavoriteActivity;
import app.ui.main.adapters.HistoryAdapter;
import app.ui.main.adapters.TodayWordAdapter;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.viewmodel.MainViewModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.RipplePulseLayout;
import app.main.coroutines.*;
import app.util.AppUtils;
import app.util.TranslationCallbacks;
import com.willy.ratingbar.ScaleRatingBar;

import app.billing.BillingCallbacks;
import app.billing.BillingManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.nabinbhandari.android.permissions.Permissions;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The class is its own click listener, billing callback receiver and text-to-speech init listener,
 * so all of those callbacks land in methods below and share its fields.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener, BillingCallbacks, TextToSpeech.OnInitListener {
    public static final int ZERO = 0;

    /**
     * Window in milliseconds for the second back press in handleExit; presses further apart only
     * show the toast again.
     */
    public final long exitIntervalMillis = 3000L;

    private MainViewModel viewModel;

    public Dialog exitDialog;
    public Dialog rateUsDialog;

    /**
     * Only decides which way the swap arrows rotate; the language fields are exchanged on every
     * tap regardless of this flag.
     */
    public boolean isSwapped;

    /**
     * These six fields hold the current pair and are reloaded from preferences in every onResume,
     * so any change must also be written through the view model or the next resume overwrites it.
     */
    public String sourceLanguageCode;
    public String targetLanguageCode;
    public String sourceLanguageName;
    public String targetLanguageName;
    public int sourceLanguagePosition = 19; // English
    public int targetLanguagePosition = 24; // French

    /**
     * One timestamp is shared by every throttled button, so a tap on one blocks taps on all the
     * others for a second.
     */
    public long lastClickTime;

    public TextToSpeech textToSpeech;
    public int speakingPosition;
    public boolean isSpeaking;

    public HistoryAdapter historyAdapter;
    public TodayWordAdapter todayWordAdapter;

    public TodaysWordsDatabase todaysWordsDatabase;

    public MyDataBase myDataBase;
    public BillingManager billingManager;

    /**
     * Wall-clock time of the last back press seen by handleExit; zero means none yet.
     */
    public long lastBackPressTime;

    /**
     * Creates the view model lazily on first use; ViewModelProvider hands back the same instance
     * for this activity across configuration changes.
     */
    public final MainViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initialize Room Database
        myDataBase = MyDataBase.getDatabase(this);

        todaysWordsDatabase = TodaysWordsDatabase.Companion.getInstance(this);

        // pan the window when the keyboard shows
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //change font color of offline dictionary drawer option
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // Each span end must equal its string's length, 18 here and 14 for the second label;
        // changing either text without adjusting its end makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString offlineLabel = new SpannableString("Offline Dictionary");
        offlineLabel.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                0, 18,
                0
        );
        spannableBuilder.append(offlineLabel);

        SpannableString comingSoonLabel = new SpannableString(" (Coming Soon)");
        comingSoonLabel.setSpan(
                new ForegroundColorSpan(Color.parseColor("#de7d7d7d")),
                0, 14,
                0
        );
        spannableBuilder.append(comingSoonLabel);

        ((AppCompatTextView) findViewById(R.id.drawer_name_offline)).setText(spannableBuilder, TextView.BufferType.SPANNABLE);

        FcmFireBaseMessagingService.i();

        // if user enable copy text
        if (AppUtils.isSettingEnabled(this, "enable_copy") &&
                !AppUtils.isServiceRunning(this, ClipboardService.class)) {
            // On the one manufacturer matched here, on API 23 or newer, the clipboard service
            // starts only when overlay permission is held; otherwise the copy setting is switched
            // off so the check is not repeated. Other devices and older versions start the service
            // directly.
            if (Build.MANUFACTURER.toLowerCase(Locale.ROOT).equals("xiaomi")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        AppUtils.setBoolean(this, "enable_copy", false);
                    } else {
                        AppUtils.startClipboardService(this);
                    }
                } else {
                    AppUtils.startClipboardService(this);
                }
            } else {
                AppUtils.startClipboardService(this);
            }
        }

        // if user enable lock screen
        if (AppUtils.getBoolean(this, "is_lock_screen") &&
                !AppUtils.isServiceRunning(this, LockScreenService.class)
        ) startService(new Intent(this, LockScreenService.class));

        // for all button clicks
        ((ImageView) findViewById(R.id.iv_menu_drawer)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_input_area_main)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.view_input_mic)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.layout_swap_main)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_languages_main_src)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_languages_main_target)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.tv_pro_toolbar)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_get_pro_now)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_offline)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_favorite)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_settings)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_rate_us)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_share)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.layout_drawer_privacy)).setOnClickListener(this);

        //history click callback
        TranslationCallbacks.onFavoriteChanged = new FavoriteToggleAction(this);
        // These static hooks are replaced each time onCreate runs, so whatever calls through
        // TranslationCallbacks reaches the activity created most recently.
        TranslationCallbacks.onItemClick = new HistoryItemClickAction(this);
        TranslationCallbacks.onWordAction = new WordSpeechAction(this);

        // from here translation history data fetched
        historyAdapter = new HistoryAdapter();
        ((RecyclerView) findViewById(R.id.rv_history_main)).setAdapter(historyAdapter);
        // The LiveData observer is tied to this activity's lifecycle, so the history list
        // refreshes whenever the data changes and stops receiving updates once the activity is
        // destroyed.
        myDataBase.translationDao().getAllHistory().observe(this, new HistoryObserver(this));

        // from here word of day data fetched
        todayWordAdapter = new TodayWordAdapter();
        RecyclerView todayWordList = (RecyclerView) findViewById(R.id.rv_word_of_day);
        // A span count of one with horizontal orientation lays the words out in a single
        // sideways-scrolling row.
        todayWordList.setLayoutManager(new StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.HORIZONTAL
        ));
        // With nested scrolling off, this inner list does not take part in the page's nested
        // scroll handling.
        todayWordList.setNestedScrollingEnabled(false);
        todayWordList.setAdapter(todayWordAdapter);

        // The field is read once into a local so the null checks below all test the same
        // reference.
        TodaysWordsDatabase wordsDatabase = todaysWordsDatabase;
        TodaysWordDao wordDao;
        List<TodaysWordEntity> itemData;
        // A missing database or DAO leaves itemData null, and the adapter then keeps its current
        // contents instead of receiving a list.
        if (wordsDatabase != null && (wordDao = wordsDatabase.wordDao()) != null) {
            itemData = wordDao.getRandomWords();
        } else {
            itemData = null;
        }
        if (itemData != null) {
            if (todayWordAdapter != null) {
                todayWordAdapter.setItems(itemData);
            }
        }

        //exit dialog
        exitDialog = AppUtils.createDialog(this, R.layout.dlg_exit);
        // Each exit-dialog view is looked up once and null-checked before a listener is attached,
        // so a layout without one of these ids simply skips that listener.
        ImageView btnExitYes = (ImageView) exitDialog.findViewById(R.id.exit_yes);
        ImageView btnExitNo = exitDialog == null ? null : (ImageView) exitDialog.findViewById(R.id.exit_no);
        TextView tvRateExit = exitDialog == null ? null : (TextView) exitDialog.findViewById(R.id.exit);

        if (btnExitYes != null) {
            // The yes handler receives the rating label view as well as this activity.
            btnExitYes.setOnClickListener(new RateDialogClickListener(this, tvRateExit));
        }
        if (btnExitNo != null) {
            btnExitNo.setOnClickListener(new DismissDialogClickListener(this));
        }

        ScaleRatingBar rateBarExit = exitDialog == null ? null : (ScaleRatingBar) exitDialog.findViewById(R.id.rating_bar_exit);
        if (rateBarExit != null) {
            rateBarExit.setOnRatingChangeListener(new UpperCaseRatingLabelListener(tvRateExit));
        }

        if (exitDialog != null) {
            // The dismiss listener gets the rating bar and runs on every dismissal, whichever way
            // the dialog is closed; the key listener gets key events while the dialog is showing.
            exitDialog.setOnDismissListener(new RatingBarResetOnDismissListener(this, rateBarExit));
        }

        if (exitDialog != null) {
            exitDialog.setOnKeyListener(new BackKeyDismissListener(this));
        }

        // rate us dialog
        rateUsDialog = AppUtils.createDialog(this, R.layout.dlg_rate_us);
        // The rate-us dialog repeats the exit dialog's setup with its own views and listener
        // classes.
        ImageView btnRateYes = (ImageView) rateUsDialog.findViewById(R.id.rate_yes);
        ImageView btnRateNo = rateUsDialog == null ? null : (ImageView) rateUsDialog.findViewById(R.id.rate_no);
        TextView tvRateTitle = rateUsDialog == null ? null : (TextView) rateUsDialog.findViewById(R.id.tv_rate_us_title);
        ScaleRatingBar rateBar = rateUsDialog == null ? null : (ScaleRatingBar) rateUsDialog.findViewById(R.id.rating_bar);

        if (btnRateNo != null) {
            btnRateNo.setOnClickListener(new DialogDismissClickListener(this));
        }
        if (rateUsDialog != null) {
            rateUsDialog.setOnDismissListener(new RatingBarResetListener(rateBar));
        }
        if (rateBar != null) {
            rateBar.setOnRatingChangeListener(new RatingLabelListener(tvRateTitle));
        }
        if (btnRateYes != null) {
            btnRateYes.setOnClickListener(new RatingSubmitClickListener(this, tvRateTitle));
        }

        // show/hide pro toolbar
        if (AppUtils.getBoolean(this, "is_premium")) {
            // Premium state comes from a stored flag written by the billing callbacks below;
            // onResume checks it again so a flag set while another screen was in front takes
            // effect on return.
            hideProViews();
        } else {
            showProToolbar();
        }

        //create PRO products list
        ArrayList<String> listOfAllInApps = new ArrayList<>();
        // Exactly one in-app product is registered; handlePurchase and onInAppSkuDetails compare
        // against this same string resource.
        listOfAllInApps.add(getString(R.string.in_app_key));

        //init billing manager
        billingManager = new BillingManager(this, this, listOfAllInApps, null, false);

        // from here text to speech functionality start
        textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");

        //show & hide ad layout
        if (!AppUtils.getBoolean(this, "is_premium")) {
            // The frame is passed to both ad listeners, and ads are requested only while the
            // premium flag is false.
            FrameLayout adFrame = (FrameLayout) findViewById(R.id.frame_main_bottom);
            // Layout handed to the loaded-ad listener for showing the native ad.
            Integer adLayout = R.layout.ad_layout_main_bottom;
            ADUnitType adUnit = ADUnitPlacements.MAIN_NATIVE_AD;
            UnitLambda adFailed = UnitLambda.INSTANCE;
            AdLoadedLambda adLoaded = new AdLoadedLambda(this);
            // When this check returns true no ad request is made: the frame is hidden and the
            // failure callback is posted to run 300 ms later.
            if (d.r.a.e(this)) {
                if (adFrame != null) {
                    adFrame.setVisibility(View.GONE);
                }
                if (adFrame != null) {
                    adFrame.postDelayed(new CallbackRunnable(adFailed), 300L);
                }
            } else {
                // only these priorities are served by the native ad loader
                AdsPriority priority = adUnit.getPriority();
                // Any other priority makes no request here and leaves the frame unchanged.
                if (priority == AdsPriority.ADMOB || priority == AdsPriority.ADMOB_FACEBOOK) {
                    String adUnitId = getString(adUnit.getAdUnitIDAM());
                    // Media aspect ratio and AdChoices placement come from the placement constant,
                    // so each ad unit carries its own native ad settings.
                    int mediaAspectRatio = adUnit.getMediaAspectRatio();
                    int adChoicesPlacement = adUnit.getAdChoicesPlacement();
                    NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(adLayout, adLoaded, this, adFrame);
                    NativeAdListener adEventListener = new NativeAdListener(adUnit, null, adFrame);
                    AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                            .withNativeAdOptions(new NativeAdOptions.Builder()
                                    .setMediaAspectRatio(mediaAspectRatio)
                                    .setAdChoicesPlacement(adChoicesPlacement)
                                    .build())
                            .forNativeAd(nativeAdListener)
                            .withAdListener(adEventListener)
                            .build();
                    // The loader passes a loaded ad to nativeAdListener, which holds the layout,
                    // the loaded callback and the frame, and sends ad events to adEventListener.
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
        // blinking text cursor animation
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // The animation fades from 0 to 1 in 400 ms and then back in reverse, so the cursor blinks
        // once every 800 ms with no end.
        animation.setDuration(400);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.tv_cursor).startAnimation(animation);

        //ripple mic animation start
        ((RipplePulseLayout) findViewById(R.id.ripple_mic_main)).startRippleAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with a non-cancelled result and non-null data is handled; anything
        // else leaves the current pair untouched.
        if (requestCode == 10) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (data != null) {
                    // A missing model gives a null name and code, which are still stored and
                    // shown; a missing position extra becomes 0.
                    LanguageModel model = (LanguageModel) data.getParcelableExtra("language_model");
                    String languageType = data.getStringExtra("language_type");
                    int languagePos = data.getIntExtra("language_position", 0);

                    // Any language_type other than source or target is ignored.
                    if ("source".equals(languageType)) {
                        sourceLanguageName = model == null ? null : model.getLanguageName();
                        sourceLanguageCode = model == null ? null : model.getLanguageCode();
                        sourceLanguagePosition = languagePos;

                        // The choice is persisted here because Android calls onActivityResult
                        // before onResume, and onResume reloads all six fields from preferences;
                        // without these writes the new choice would be overwritten at once.
                        getViewModel().setStringPreference("source_language_name_online", sourceLanguageName);
                        getViewModel().setStringPreference("source_language_code_online", sourceLanguageCode);
                        getViewModel().setIntPreference("source_language_position", sourceLanguagePosition);

                        ((TextView) findViewById(R.id.tv_src_name_main)).setText(sourceLanguageName);
                    } else if ("target".equals(languageType)) {
                        targetLanguageName = model == null ? null : model.getLanguageName();
                        targetLanguageCode = model == null ? null : model.getLanguageCode();
                        targetLanguagePosition = languagePos;

                        getViewModel().setStringPreference("target_language_name_online", targetLanguageName);
                        getViewModel().setStringPreference("target_language_code_online", targetLanguageCode);
                        getViewModel().setIntPreference("target_language_position", targetLanguagePosition);

                        ((AppCompatTextView) findViewById(R.id.tv_target_name_main)).setText(targetLanguageName);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; otherwise users without the rating_done flag
        // see the exit dialog, and those with it go through the double-press exit.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (!AppUtils.getBoolean(this, "rating_done")) {
                if (exitDialog != null) {
                    exitDialog.show();
                }
            } else {
                handleExit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; most actions that open something pass isClickAllowed
        // first, so a quick double tap does not run them twice.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_menu_drawer:
                toggleDrawer();
                break;

            case R.id.view_input_mic:
                // On API 30 and newer the mic needs RECORD_AUDIO, which is requested through the
                // Permissions library with MicPermissionListener handling the result. Older
                // versions instead require one of two Google speech packages and show a toast when
                // neither is installed.
                if (isClickAllowed()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Permissions.check(
                                this,
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                null,
                                null,
                                new MicPermissionListener(this)
                        );
                    } else {
                        // check if google voice package is installed or not
                        if (AppUtils.isPackageInstalled("com.google.android.googlequicksearchbox", this) ||
                                AppUtils.isPackageInstalled("com.google.android.apps.searchlite", this)
                        ) {
                            // The second argument selects the input mode; the text area below
                            // passes text instead.
                            AppUtils.openInput(this, "mic");
                        } else {
                            AppUtils.showToast(
                                    this,
                                    getString(R.string.message_app_install),
                                    Toast.LENGTH_LONG
                            );
                        }
                    }
                }
                break;

            case R.id.layout_input_area_main:
                if (isClickAllowed()) AppUtils.openInput(this, "text");
                break;

            case R.id.layout_languages_main_src:
                if (isClickAllowed()) AppUtils.openLanguageSelection(this, "source");
                break;
            case R.id.layout_languages_main_target:
                if (isClickAllowed()) AppUtils.openLanguageSelection(this, "target");
                break;

            // rotation() animates to an absolute angle, so switching between 180 and -180 turns
            // the arrows a full half turn on each tap.
            case R.id.layout_swap_main: {
                ImageView ivLangArrows = (ImageView) findViewById(R.id.iv_lang_arrows_main);
                if (isSwapped) {
                    isSwapped = false;
                    ivLangArrows.animate().rotation(-180f).start();
                } else {
                    isSwapped = true;
                    ivLangArrows.animate().rotation(180f).start();
                }

                // Values are copied to locals first so the fields can be exchanged without losing
                // one side; for example English at 19 and French at 24 become source French at 24
                // and target English at 19, with each position travelling with its language.
                String srcCode = sourceLanguageCode;
                String srcName = sourceLanguageName;
                int srcPos = sourceLanguagePosition;

                String targetCode = targetLanguageCode;
                String targetName = targetLanguageName;
                int targetPos = targetLanguagePosition;

                sourceLanguageCode = targetCode;
                sourceLanguageName = targetName;
                sourceLanguagePosition = targetPos;

                targetLanguageCode = srcCode;
                targetLanguageName = srcName;
                targetLanguagePosition = srcPos;

                // All six values are persisted so the next onResume reloads the swapped pair and
                // not the old one.
                getViewModel().setStringPreference("source_language_code_online", sourceLanguageCode);
                getViewModel().setStringPreference("source_language_name_online", sourceLanguageName);
                getViewModel().setIntPreference("source_language_position", sourceLanguagePosition);

                getViewModel().setStringPreference(
                        "target_language_code_online",
                        targetLanguageCode
                );
                getViewModel().setStringPreference(
                        "target_language_name_online",
                        targetLanguageName
                );
                getViewModel().setIntPreference("target_language_position", targetLanguagePosition);

                ((TextView) findViewById(R.id.tv_src_name_main)).setText(sourceLanguageName);
                ((AppCompatTextView) findViewById(R.id.tv_target_name_main)).setText(targetLanguageName);
                break;
            }

            case R.id.layout_drawer_offline:
                // Each drawer item toggles the drawer before acting; the offline item only shows a
                // toast and opens nothing.
                toggleDrawer();
                AppUtils.showToast(
                        this,
                        "Offline Dictionary coming soon",
                        Toast.LENGTH_SHORT
                );
                break;

            case R.id.layout_drawer_settings:
                toggleDrawer();
                if (isClickAllowed()) {
                    startActivity(new Intent(this, SettingsActivity.class));
                }
                break;

            case R.id.layout_drawer_rate_us:
                toggleDrawer();
                // The rate-us item does not go through the click throttle.
                if (rateUsDialog != null) {
                    rateUsDialog.show();
                }
                break;

            case R.id.layout_drawer_favorite:
                toggleDrawer();
                if (isClickAllowed()) {
                    startActivity(new Intent(this, FavoriteActivity.class));
                }
                break;

            case R.id.layout_drawer_share:
                toggleDrawer();
                if (isClickAllowed()) {
                    shareApp();
                }
                break;

            case R.id.layout_drawer_privacy:
                toggleDrawer();
                if (isClickAllowed()) {
                    AppUtils.openUrl(this, "https://policy.example/privacy-policy.html");
                }
                break;

            case R.id.btn_get_pro_now:
            case R.id.tv_pro_toolbar:
                // Both the toolbar badge and the pro button open the same screen.
                if (isClickAllowed()) AppUtils.openProScreen(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty string marks an unset text preference and -1 an unset position; each missing
        // value is replaced by its default and written back so later reads find it. On a fresh
        // install this gives en, English and 19 for the source and fr, French and 24 for the
        // target.
        sourceLanguageCode = getViewModel().getStringPreference("source_language_code_online");
        if ("".equals(sourceLanguageCode)) {
            sourceLanguageCode = "en";
            getViewModel().setStringPreference("source_language_code_online", sourceLanguageCode);
        }
        sourceLanguageName = getViewModel().getStringPreference("source_language_name_online");
        if ("".equals(sourceLanguageName)) {
            sourceLanguageName = "English";
            getViewModel().setStringPreference("source_language_name_online", sourceLanguageName);
        }
        sourceLanguagePosition = getViewModel().getIntPreference("source_language_position");
        if (sourceLanguagePosition == -1) {
            sourceLanguagePosition = 19;
            getViewModel().setIntPreference("source_language_position", sourceLanguagePosition);
        }

        targetLanguageCode = getViewModel().getStringPreference("target_language_code_online");
        if ("".equals(targetLanguageCode)) {
            targetLanguageCode = "fr";
            getViewModel().setStringPreference("target_language_code_online", targetLanguageCode);
        }
        targetLanguageName = getViewModel().getStringPreference("target_language_name_online");
        if ("".equals(targetLanguageName)) {
            targetLanguageName = "French";
            getViewModel().setStringPreference("target_language_name_online", targetLanguageName);
        }
        targetLanguagePosition = getViewModel().getIntPreference("target_language_position");
        if (targetLanguagePosition == -1) {
            targetLanguagePosition = 24;
            getViewModel().setIntPreference("target_language_position", targetLanguagePosition);
        }

        // show the selected language names
        ((TextView) findViewById(R.id.tv_src_name_main)).setText(sourceLanguageName);
        ((AppCompatTextView) findViewById(R.id.tv_target_name_main)).setText(targetLanguageName);

        // This only hides the views; showing them again happens in onCreate and in the billing
        // callbacks.
        if (AppUtils.getBoolean(this, "is_premium")) {
            hideProViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //stop playing text to speech file in background
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        //shutdown text to speech file in background
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //release the text to speech engine with the screen
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onInit(int status) {
        // Called when the engine created in onCreate is ready; if initialization fails, no rate,
        // pitch or listener is set.
        if (status == TextToSpeech.SUCCESS) {
            // engine initialized
            if (textToSpeech != null) {
                // A rate of 0.7 is slower than the normal 1.0; a pitch of 1.0 is the normal pitch.
                textToSpeech.setSpeechRate(0.7f);
            }
            if (textToSpeech != null) {
                textToSpeech.setPitch(1f);
            }
            if (textToSpeech != null) {
                // Progress callbacks arrive off the main thread, so each state change is posted to
                // the UI thread as a runnable that holds this activity.
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        runOnUiThread(new StartSpeakingRunnable(MainActivity.this));
                    }

                    @Override
                    public void onStop(String utteranceId, boolean interrupted) {
                        super.onStop(utteranceId, interrupted);
                        // A stopped or interrupted utterance uses its own reset runnable, separate
                        // from the completion path in onDone.
                        runOnUiThread(new ResetSpeakingRunnable(MainActivity.this));
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        runOnUiThread(new StopSpeakingRunnable(MainActivity.this));
                    }

                    @Override
                    public void onError(String utteranceId) {
                    }

                    @Override
                    public void onError(String utteranceId, int errorCode) {
                        super.onError(utteranceId, errorCode);
                    }
                });
            }
        }
    }

    public final void showProToolbar() {
        ((RelativeLayout) findViewById(R.id.tv_pro_toolbar)).setVisibility(View.VISIBLE);
        ((ConstraintLayout) findViewById(R.id.layout_pro_main)).setVisibility(View.VISIBLE);
        // Shakes the pro badge for 1500 ms after a 1500 ms delay, repeating with no end;
        // hideProViews only hides the view.
        YoYo.with(Techniques.Shake)
                .duration(1500)
                .delay(1500)
                .repeat(YoYo.INFINITE)
                .playOn((RelativeLayout) findViewById(R.id.tv_pro_toolbar));
    }

    /**
     * Also hides the bottom ad card, so premium users see neither the pro prompts nor the ad area.
     */
    public final void hideProViews() {
        ((RelativeLayout) findViewById(R.id.tv_pro_toolbar)).setVisibility(View.GONE);
        ((ConstraintLayout) findViewById(R.id.layout_pro_main)).setVisibility(View.GONE);
        ((CardView) findViewById(R.id.container_ad_main_bottom)).setVisibility(View.GONE);
    }

    public final void toggleDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.openDrawer(
                GravityCompat.START
        );
        else drawerLayout.closeDrawer(GravityCompat.START);
    }

    public final boolean isClickAllowed() {
        // One-second throttle: with lastClickTime at 5000, a tap at 5600 returns false and keeps
        // 5000, while a tap at 6100 returns true and records 6100. elapsedRealtime is monotonic,
        // so changing the wall clock does not affect it.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public final void handleExit() {
        // Example: a press at 10000 shows the toast and records 10000; a press at 12000 comes 2000
        // ms later, under 3000, so the activity finishes, while a press at 14000 would only show
        // the toast again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < exitIntervalMillis) {
            finish();
            lastBackPressTime = 0;
        } else {
            AppUtils.showToast(
                    MainActivity.this,
                    "Double tap to exit",
                    Toast.LENGTH_SHORT
            );
        }
        lastBackPressTime = currentTime;
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Every updated purchase goes through handlePurchase, which ignores anything that is not
        // the configured product in the purchased state.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onUserCancelled() {
        // A cancelled purchase flow clears the premium flag and shows the pro prompts again.
        AppUtils.setBoolean(this, "is_premium", false);
        showProToolbar();
    }

    @Override
    public void onItemAlreadyOwned() {
        // An item that billing reports as already owned is treated as premium.
        AppUtils.setBoolean(this, "is_premium", true);
        hideProViews();
    }

    @Override
    public void onBillingError(int errorCode) {
        // The error code is not shown; every billing error gets the same toast.
        AppUtils.showToast(this, "billing failed to initialize", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubsSkuDetails(List<SkuDetails> skuDetails) {
    }

    @Override
    public void onInAppSkuDetails(List<SkuDetails> inAppDetails) {
        if (inAppDetails != null) {
            for (SkuDetails details : inAppDetails) {
                boolean isCratePurchased = Objects.equals(details.getSku(), getString(R.string.in_app_key));
            }
        }
    }

    @Override
    public void onSubsPurchases(List<Purchase> subsPurchases) {
    }

    @Override
    public void onInAppPurchases(List<Purchase> inAppPurchases) {
        // Existing in-app purchases take the same path as new ones, so a restored purchase is
        // acknowledged when needed or unlocks premium directly.
        if (inAppPurchases != null) {
            for (Purchase purchase : inAppPurchases) {
                handlePurchase(purchase);
            }
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // A purchase can list several SKUs; only the configured key in the PURCHASED state counts,
        // so pending purchases change nothing.
        for (String sku : purchase.getSkus()) {
            if (getString(R.string.in_app_key).equals(sku) && purchase.getPurchaseState() ==
                    Purchase.PurchaseState.PURCHASED) {

                // Play Billing refunds purchases that are never acknowledged, so an unacknowledged
                // purchase is sent for acknowledgement with RatingPremiumListener and premium is
                // not set on this branch. An already acknowledged purchase unlocks premium right
                // away.
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws out of handlePurchase, which also ends the loops over
                    // any remaining SKUs and purchases.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    BillingClient billingClient = billingManager.billingClient;
                    // With no billing client the acknowledgement is skipped, and premium stays
                    // unchanged until a later purchase update.
                    if (billingClient != null) {
                        billingClient.acknowledgePurchase(consumeParams, new RatingPremiumListener(this));
                    }

                } else {

                    AppUtils.setBoolean(this, "is_premium", true);
                    hideProViews();
                }
            }
        }
    }

    public final void shareApp() {
        // The shared text carries a Play Store link built from this app's package name.
        String appPackageName = getPackageName();
        Uri appStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(
                Intent.EXTRA_TEXT,
                "Use one of the best Translator & Dictionary \n " + appStoreUri
        );
        startActivity(
                Intent.createChooser(
                        share,
                        getResources().getString(R.string.share_using)
                )
        );
    }

    public final void rateApp() {
        // open the app's Google Play page
        String appPackageName = getApplicationContext().getPackageName();
        Uri uri =
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        // Opens the store page with a view intent; startActivity throws ActivityNotFoundException
        // if no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public final void sendEmail(String[] to, String subject, String text) {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // to must be non-null; an empty array adds no recipients and leaves the address field
        // empty.
        if (to.length != 0) {
            intent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Send email...");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Either exception shows the same alert with an OK button instead of letting the failure
        // propagate.
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage("Message intent failed!");
            builder.setPositiveButton("OK", null);
            builder.show();
        } catch (AndroidRuntimeException ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage("Message intent failed!");
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }
}
