package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.util.AppUtils;

public final class RatingPremiumListener implements e.b.a.a.b_2 {
  private final MainActivity activity;
  
  public RatingPremiumListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void a(e.b.a.a.g_2 result) {
    AppUtils.saveBooleanPreference(activity, "is_premium", true);
    activity.hideProViews();
  }
}
