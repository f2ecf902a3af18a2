/*
 * Binds SplashActivity's seven view fields and its start-area click to the layout. Construction
 * looks up each view by id under a root view and attaches a debounced listener that calls
 * onClickStart. unbind clears the fields and the listener, and it may run only once.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.splashActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f0a015d;

  /**
   * The search root is the decor view, so this must be called after setContentView.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field,
    // and the later fields stay unset.
    target.layoutSplash = Utils.findRequiredViewAsType(source, R.id.layout_splash, "field 'layoutSplash'", ConstraintLayout.class);
    target.layoutFirstLaunch = Utils.findRequiredViewAsType(source, R.id.layout_first_time, "field 'layoutFirstLaunch'", RelativeLayout.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.splash_icon, "field 'ivIcon'", ImageView.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title_splash, "field 'tvTile'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_start, "method 'onClickStart'");
    view7f0a015d = view;
    // layout_start is kept only in view7f0a015d so unbind can remove its listener. The debounce
    // means a quick double tap triggers onClickStart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled just after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSplash = null;
    target.layoutFirstLaunch = null;
    target.tvPrivacy = null;
    target.tvStart = null;
    target.adsContainer = null;
    target.ivIcon = null;
    target.tvTile = null;

    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
  }
}
