/*
 * Opens the detail screen for the word currently shown on the lock screen, after a one-second
 * debounce. It reads the word and translation from the on-screen text views and builds a
 * non-favorite TranslationHistory from them plus the activity's language names and codes. It
 * passes that as the "detail_item" extra with origin "clipboard", then finishes the lock-screen
 * activity.
 */
package app.lockscreen.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;

public final class OpenDetailClickListener implements android.view.View.OnClickListener {
  private final LockScreenActivity activity;
  
  public OpenDetailClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // Ignore clicks that come within a second of the previous one
    boolean allowed;
    // lastClickTime changes only on accepted clicks, so the window counts from the last click that
    // went through: after an accepted click at 5000 ms, a click at 5600 is dropped and one at 6100
    // is accepted.
    if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
      allowed = false;
    } else {
      activity.lastClickTime = SystemClock.elapsedRealtime();
      allowed = true;
    }
    if (allowed) {
      Intent intent = new Intent(activity, DetailActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      String word = ((TextView) activity.findViewById(R.id.tv_word_lock_screen)).getText().toString();
      String translation = ((TextView) activity.findViewById(R.id.tv_translation_lock_screen)).getText().toString();
      // The parts are joined with no separator, so "cat", "English", "French" and "chat" give
      // "catEnglishFrenchchat".
      String primaryId = word + activity.srcLang + activity.targetLang + translation;
      TranslationHistory history = new TranslationHistory();
      history.setInputWord(word);
      history.setTranslatedWord(translation);
      history.setSrcLang(activity.srcLang);
      history.setTargetLang(activity.targetLang);
      history.setSrcCode(activity.srcCode);
      history.setTrCode(activity.targetCode);
      history.setPrimaryId(primaryId);
      history.setFavorite(false);
      intent.putExtra("detail_item", history);
      intent.putExtra("origin", "clipboard");
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
