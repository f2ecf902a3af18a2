/*
 * Toggles the lock-screen feature each time the switch view is clicked: it flips the activity's
 * flag, notifies an optional shared callback, syncs the switch widget, saves the state under
 * "is_lock_screen", then starts or stops LockScreenService to match.
 */
package app.lockscreen.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;

import app.util.AppUtils;
import app.util.TranslationCallbacks;

import kotlin.jvm.functions.Function1;

public final class LockScreenSwitchListener implements android.view.View.OnClickListener {
  private final LockScreenActivity activity;
  
  public LockScreenSwitchListener(LockScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // The compound XOR flips the field and yields its new value, so false becomes true and true
    // becomes false; the later steps read the field again and see that same value.
    boolean enabled = activity.isLockScreenEnabled ^= true;
    Function1 callback = TranslationCallbacks.lockScreenToggleCallback;
    if (callback != null) {
      callback.invoke(enabled);
    }
    ((SwitchCompat) activity.findViewById(R.id.sw_lock_screen)).setChecked(activity.isLockScreenEnabled);
    AppUtils.saveBooleanPreference(activity, "is_lock_screen", activity.isLockScreenEnabled);
    if (!activity.isLockScreenEnabled) {
      activity.stopService(new Intent(activity, LockScreenService.class));
    } else {
      activity.startService(new Intent(activity, LockScreenService.class));
    }
  }
}
