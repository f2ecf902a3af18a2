/*
 * Every member is static. Preference access goes through one PreferencesManager created lazily,
 * and each typed getter and setter has several aliases that only forward to one implementation, so
 * a change to a default value or to the way values are written belongs in that one method. The
 * navigation helpers pass their choices as extras (input_type, language_type, detail_item,
 * origin), and the receiving screens must read them back under the same keys.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.langModel.Language;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp.InAppActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.LangUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: preferences (kept in the default SharedPreferences), navigation between the
 * screens, sharing, the clipboard service and small system checks.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static PreferencesManager getPreferences(Context context) {
        // Created on first use from the application context, so the stored manager holds no
        // activity. Every later call reuses it, whatever context that call passes.
        if (PreferencesManager.instance == null) {
            PreferencesManager.instance = new PreferencesManager(context.getApplicationContext());
        }
        return PreferencesManager.instance;
    }

    // booleans: false until set
    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).preferences.getBoolean(key, false);
    }

    public static boolean getBooleanPref(Context context, String key) { return getBoolean(context, key); }

    public static boolean getBooleanPreference(Context context, String key) { return getBoolean(context, key); }

    public static boolean isSettingEnabled(Context context, String key) { return getBoolean(context, key); }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the write already sees the new value.
        getPreferences(context).preferences.edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) { setBoolean(context, key, value); }

    public static void saveBoolean(Context context, String key, boolean value) { setBoolean(context, key, value); }

    public static void saveBooleanPreference(Context context, String key, boolean value) { setBoolean(context, key, value); }

    public static void setBooleanPref(Context context, String key, boolean value) { setBoolean(context, key, value); }

    // strings: "" until set
    public static String getStringPref(Context context, String key) {
        return getPreferences(context).preferences.getString(key, "");
    }

    public static String getString(Context context, String key) { return getStringPref(context, key); }

    public static void setStringPref(Context context, String key, String value) {
        getPreferences(context).preferences.edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) { setStringPref(context, key, value); }

    public static void saveString(Context context, String key, String value) { setStringPref(context, key, value); }

    public static void savePreference(Context context, String key, String value) { setStringPref(context, key, value); }

    // ints: -1 until set, the "no position stored" of the language screens
    public static int getPreference(Context context, String key) {
        return getPreferences(context).preferences.getInt(key, -1);
    }

    public static void setIntPref(Context context, String key, int value) {
        getPreferences(context).preferences.edit().putInt(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) { setIntPref(context, key, value); }

    public static void saveInt(Context context, String key, int value) { setIntPref(context, key, value); }

    public static void setPreference(Context context, String key, int value) { setIntPref(context, key, value); }

    public static void showToast(Context context, String message, int duration) {
        // duration is Toast.LENGTH_SHORT or LENGTH_LONG. The call must run on a thread with a
        // Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }

    /**
     * The languages in LangUtils' order, so the stored positions (English 19, French 24) index it.
     */
    public static List<LanguageModel> getLanguageList() {
        // A new list is built from a new LangUtils on every call, so a caller may change the
        // result freely but pays for the rebuild each time. The title fills both the second and
        // the third LanguageModel field.
        List<LanguageModel> languages = new ArrayList<>();
        for (Language language : new LangUtils().getLanguagesList()) {
            languages.add(new LanguageModel(language.getLangShortCode(), language.getLangTitle(),
                    language.getLangTitle(), language.getLangCode()));
        }
        return languages;
    }

    public static Locale getLocale(String languageCode) {
        // forLanguageTag expects a BCP 47 tag such as "en-US". It keeps the parts of a malformed
        // tag it can parse instead of throwing, but a null tag throws.
        return Locale.forLanguageTag(languageCode);
    }

    /**
     * A dialog that shows only the given layout, over a transparent window.
     */
    public static Dialog createDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Flags 0 ask only whether the package exists. A package that package-visibility rules
            // hide from this app is reported as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName, Context context) { return isPackageInstalled(packageName, context); }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices is deprecated and, from Android 8, returns only the caller's own
        // services. The match is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startClipboardService(Context context) {
        // On Android 8 and later the started service must call startForeground within a few
        // seconds, or the system stops it with an error. ContextCompat uses plain startService on
        // older versions.
        ContextCompat.startForegroundService(context, new Intent(context, ClipboardService.class));
    }

    public static void onCopyEnabled(Context context) { startClipboardService(context); }

    public static void onCopyDisabled(Context context) {
        // stopService stops the service however many times it was started.
        context.stopService(new Intent(context, ClipboardService.class));
    }

    // navigation
    public static void openMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish removes the calling screen from the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
    }

    public static void onSplashTimerFinished(Activity activity) { openMainActivity(activity); }

    /**
     * The input screen, typing ("text") or listening (any other type, "mic").
     */
    public static void openInput(Activity activity, String inputType) {
        activity.startActivity(new Intent(activity, InputActivity.class).putExtra("input_type", inputType));
    }

    /**
     * The language picker for "source" or "target"; it answers with request and result code 10.
     */
    public static void openLanguageSelection(Activity activity, String languageType) {
        // The caller's onActivityResult must check for request code 10 to pick out this screen's
        // answer.
        activity.startActivityForResult(new Intent(activity, LanguageSelectionActivity.class)
                .putExtra("language_type", languageType), 10);
    }

    public static void openLanguagePicker(Activity activity, String languageType) { openLanguageSelection(activity, languageType); }

    public static void openLanguageScreen(Activity activity, String languageType) { openLanguageSelection(activity, languageType); }

    /**
     * The detail screen of a translation; origin "general" shows its favourite star.
     */
    public static void openTranslation(Context context, TranslationHistory history, String origin) {
        Intent intent = new Intent(context, DetailActivity.class);
        // TranslationHistory travels as an extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("detail_item", history);
        intent.putExtra("origin", origin);
        // A context that is not an activity, such as the application, has no task to start in, so
        // without FLAG_ACTIVITY_NEW_TASK startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openTranslationResult(Context context, TranslationHistory history, String origin) { openTranslation(context, history, origin); }

    public static void navigateToWord(Context context, TranslationHistory history, String origin) { openTranslation(context, history, origin); }

    public static void openProScreen(Activity activity) {
        activity.startActivity(new Intent(activity, InAppActivity.class));
    }

    /**
     * Called once the purchase is recorded: the purchase screen has done its job.
     */
    public static void applyPremiumState(Activity activity) {
        activity.finish();
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link is built from the running package name, so it always points to the
        // installed app's id.
        share.putExtra(Intent.EXTRA_TEXT, "Use one of the best Translator & Dictionary \n "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser shows the picker every time, even when the user has set a default share
        // target.
        activity.startActivity(Intent.createChooser(share, "Share using"));
    }

    public static void shareTranslation(Activity activity, TranslationHistory history, String origin) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The two texts go on separate lines; for example, "hello" and "hola" become
        // "hello\nhola".
        share.putExtra(Intent.EXTRA_TEXT, history.getInputWord() + "\n" + history.getTranslatedWord());
        activity.startActivity(Intent.createChooser(share, "Share using"));
    }
}
