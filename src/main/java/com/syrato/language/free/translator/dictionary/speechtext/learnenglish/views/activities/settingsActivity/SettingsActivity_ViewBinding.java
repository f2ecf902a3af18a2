/*
 * Binds SettingsActivity's view fields and click handlers to its layout. The constructor looks up
 * each view by id under a root view, stores it in the activity's fields and attaches debounced
 * listeners that call the activity's methods. unbind clears those fields and listeners again, and
 * it may run only once per binding.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.settingsActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove those listeners. Some
   * of them are also stored in activity fields.
   */
  private View view7f0a020f;

  private View view7f0a02ee;

  private View view7f0a02ed;

  private View view7f0a02ea;

  private View view7f0a02eb;

  private View view7f0a02ec;

  private View view7f0a0187;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the quoted field or method when
    // the id is absent, so a layout missing an id stops binding at that view.
    target.switchCopy = Utils.findRequiredViewAsType(source, R.id.switch_copy, "field 'switchCopy'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_setting, "field 'ivBackSetting' and method 'onClickBack'");
    target.ivBackSetting = Utils.castView(view, R.id.iv_back_setting, "field 'ivBackSetting'", ImageView.class);
    view7f0a020f = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.switchWoday = Utils.findRequiredViewAsType(source, R.id.switch_woday, "field 'switchWoday'", SwitchCompat.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.switchSticky = Utils.findRequiredViewAsType(source, R.id.switch_sticky, "field 'switchSticky'", SwitchCompat.class);
    target.blockView = Utils.findRequiredView(source, R.id.block_view, "field 'blockView'");
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upgrade_settings, "field 'ivUpgrade' and method 'onClickUpgrade'");
    target.ivUpgrade = Utils.castView(view, R.id.iv_upgrade_settings, "field 'ivUpgrade'", ImageView.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpgrade();
      }
    });
    // From here on, views are bound only for their click handlers; none is stored on the activity,
    // only in this class's view fields.
    view = Utils.findRequiredView(source, R.id.switch_view_wod, "method 'onClick'");
    view7f0a02ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_view_sticky, "method 'onClickSticky'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSticky();
      }
    });
    // This is the only handler here that passes the clicked view along, as
    // enableClipBoardService's argument.
    view = Utils.findRequiredView(source, R.id.switch_view_copy, "method 'enableClipBoardService'");
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableClipBoardService(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_history, "method 'onClickClearHistory'");
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearHistory();
      }
    });
  }

  /**
   * Clears the eight activity view fields, then detaches and drops each of the seven listener
   * views, releasing every reference to the activity's views.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCopy = null;
    target.ivBackSetting = null;
    target.switchWoday = null;
    target.tvVersionName = null;
    target.switchSticky = null;
    target.blockView = null;
    target.ivAds = null;
    target.ivUpgrade = null;

    view7f0a020f.setOnClickListener(null);
    view7f0a020f = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
  }
}
