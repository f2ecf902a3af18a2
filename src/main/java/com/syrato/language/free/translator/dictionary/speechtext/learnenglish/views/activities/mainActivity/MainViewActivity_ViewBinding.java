/*
 * Wires MainViewActivity's layout into the activity's view fields and click handlers, and later
 * undoes that wiring. The constructor finds each view by id under a source view and stores typed
 * references in the activity. It attaches debounced click listeners that forward taps to activity
 * methods, and keeps every view that got a listener in one of this object's own fields. unbind
 * must run once after binding: it nulls the activity's view fields, removes each stored listener
 * and drops every reference, and a second call throws.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.mainActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class MainViewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private MainViewActivity target;
    /**
     * Each view... field holds one view that was given a click listener, kept only so unbind can
     * remove it. Treat the suffixes as opaque tags and match fields through the constructor; for
     * example, view7f09010c holds the iv_go_pro view.
     */
    private View view7f09010c;
    private View view7f0900eb;
    private View view7f0900ec;
    private View view7f0900ee;
    private View view7f0900ff;
    private View view7f090128;
    private View view7f090113;
    private View view7f09013c;
    private View view7f09013d;
    private View view7f090161;
    private View view7f0902c4;
    private View view7f090102;
    private View view7f090110;

    /**
     * Searches the whole window content through the decor view. It must run after the activity's
     * layout is in the window, or the required lookups below fail.
     */
    public MainViewActivity_ViewBinding(MainViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing, and castView or findRequiredViewAsType
     * throws if the view has another type. The description string names the field or method
     * involved, so a layout change that drops or retypes one of these views fails here instead of
     * surfacing later as a null.
     */
    public MainViewActivity_ViewBinding(final MainViewActivity target, View source) {
        this.target = target;
        target.titleToolbar = (TextView) Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        // A view that needs both a field and a click handler is found untyped first, then cast for
        // the field. The same instance is kept in a listener field for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_action_menu, "field 'ivActionMenu' and method 'onClickMenu'");
        target.ivActionMenu = (ImageView) Utils.castView(view, R.id.iv_action_menu, "field 'ivActionMenu'", ImageView.class);
        this.view7f0900ec = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onClickMenu only once. The anonymous class
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upgrade, "field 'ivUpgrade' and method 'onClickUpgrade'");
        target.ivUpgrade = (ImageView) Utils.castView(view, R.id.iv_upgrade, "field 'ivUpgrade'", ImageView.class);
        this.view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickUpgrade();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClickRemoveAds'");
        target.ivAds = (ImageView) Utils.castView(view, R.id.iv_ads, "field 'ivAds'", ImageView.class);
        this.view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickRemoveAds();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_delete, "field 'ivDelete' and method 'onClickDelete'");
        target.ivDelete = (ImageView) Utils.castView(view, R.id.iv_action_delete, "field 'ivDelete'", ImageView.class);
        this.view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lang_source, "field 'layoutLangSource' and method 'selectSourceLanguage'");
        target.layoutLangSource = (LinearLayout) Utils.castView(view, R.id.layout_lang_source, "field 'layoutLangSource'", LinearLayout.class);
        this.view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.selectSourceLanguage();
            }
        });
        // Display-only views are found and cast in one step. They get no listener and no tracking
        // field here.
        target.tvLangSrc = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_lang_src, "field 'tvLangSrc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_lang_target, "field 'layoutLangTarget' and method 'selectTargetLanguage'");
        target.layoutLangTarget = (LinearLayout) Utils.castView(view, R.id.layout_lang_target, "field 'layoutLangTarget'", LinearLayout.class);
        this.view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.selectTargetLanguage();
            }
        });
        target.tvLangTrg = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_lang_trg, "field 'tvLangTrg'", TextView.class);
        target.ivSwitchLang = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_switch_lang, "field 'ivSwitchLang'", ImageView.class);
        target.tvHeaderRecycler = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_header_recycler, "field 'tvHeaderRecycler'", TextView.class);
        target.recyclerViewWords = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view_words, "field 'recyclerViewWords'", RecyclerView.class);
        target.layoutWordOfTheDay = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_word_of_the_day, "field 'layoutWordOfTheDay'", RelativeLayout.class);
        target.tvHeaderRecyclerHistory = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_header_recycler_history, "field 'tvHeaderRecyclerHistory'", TextView.class);
        target.recyclerViewHistoryMain = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view_history_main, "field 'recyclerViewHistoryMain'", RecyclerView.class);
        target.layoutHistory = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
        target.navView = (NavigationView) Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = (DrawerLayout) Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.layoutNoResult = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'layoutNoResult'", RelativeLayout.class);
        target.tvOfflineError = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_offline_error, "field 'tvOfflineError'", TextView.class);
        target.appbar = (AppBarLayout) Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appbar'", AppBarLayout.class);
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) Utils.findRequiredViewAsType(source, R.id.collapsing_bar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_collapsed, "field 'ivDeleteCollapsed' and method 'onClickDeleteCollapsed'");
        target.ivDeleteCollapsed = (ImageView) Utils.castView(view, R.id.iv_delete_collapsed, "field 'ivDeleteCollapsed'", ImageView.class);
        this.view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickDeleteCollapsed();
            }
        });
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rateUsRoot = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rate_us_root, "field 'rateUsRoot'", RelativeLayout.class);
        target.blockLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.root_block_view, "field 'blockLayout'", RelativeLayout.class);
        // adLayoutBottom is the container that the native ad listener later makes visible.
        target.adLayoutBottom = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.ad_layout_dialog_bottom, "field 'adLayoutBottom'", RelativeLayout.class);
        // The id name differs from the field name. The layout must hold a SliderView under
        // ad_choices_container, or the cast fails.
        target.adViewSlider = (SliderView) Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adViewSlider'", SliderView.class);
        target.editText = (EditText) Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editText'", EditText.class);
        // From here on, views get a click handler but no activity field. Only this binding keeps a
        // reference to them, so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_dislike, "method 'onClickDislike'");
        this.view7f090102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickDislike();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "method 'onClickLike'");
        this.view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickLike();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_pro, "method 'onClickGoPro'");
        this.view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickGoPro();
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_switch, "method 'onClickSwitchLang'");
        this.view7f090161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickSwitchLang();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mic, "method 'onClickMic'");
        this.view7f090113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickMic();
            }
        });
        // Taps on view_over_input, not on editText itself, are what call enterWord.
        view = Utils.findRequiredView(source, R.id.view_over_input, "method 'enterWord'");
        this.view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.enterWord();
            }
        });
    }

    /**
     * Nulling the activity fields stops the activity from holding views after it is done with
     * them. Removing the listeners stops the views from holding the activity through the target
     * each listener captured.
     */
    public void unbind() {
        MainViewActivity target = this.target;
        // unbind is single-use. A second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as spent before any field is touched.
        this.target = null;
        target.titleToolbar = null;
        target.ivActionMenu = null;
        target.ivUpgrade = null;
        target.ivAds = null;
        target.ivDelete = null;
        target.layoutLangSource = null;
        target.tvLangSrc = null;
        target.layoutLangTarget = null;
        target.tvLangTrg = null;
        target.ivSwitchLang = null;
        target.tvHeaderRecycler = null;
        target.recyclerViewWords = null;
        target.layoutWordOfTheDay = null;
        target.tvHeaderRecyclerHistory = null;
        target.recyclerViewHistoryMain = null;
        target.layoutHistory = null;
        target.navView = null;
        target.drawerLayout = null;
        target.layoutNoResult = null;
        target.tvOfflineError = null;
        target.appbar = null;
        target.collapsingToolbarLayout = null;
        target.ivDeleteCollapsed = null;
        target.toolbar = null;
        target.rateUsRoot = null;
        target.blockLayout = null;
        target.adLayoutBottom = null;
        target.adViewSlider = null;
        target.editText = null;
        // Nulling only this field would leave the view still holding a listener that references
        // the activity, so the listener is removed first. The same pair of steps repeats for every
        // listener view below.
        this.view7f0900ec.setOnClickListener(null);
        this.view7f0900ec = null;
        this.view7f090128.setOnClickListener(null);
        this.view7f090128 = null;
        this.view7f0900ee.setOnClickListener(null);
        this.view7f0900ee = null;
        this.view7f0900eb.setOnClickListener(null);
        this.view7f0900eb = null;
        this.view7f09013c.setOnClickListener(null);
        this.view7f09013c = null;
        this.view7f09013d.setOnClickListener(null);
        this.view7f09013d = null;
        this.view7f0900ff.setOnClickListener(null);
        this.view7f0900ff = null;
        this.view7f090102.setOnClickListener(null);
        this.view7f090102 = null;
        this.view7f090110.setOnClickListener(null);
        this.view7f090110 = null;
        this.view7f09010c.setOnClickListener(null);
        this.view7f09010c = null;
        this.view7f090161.setOnClickListener(null);
        this.view7f090161 = null;
        this.view7f090113.setOnClickListener(null);
        this.view7f090113 = null;
        // This is the last of the thirteen listener views. Any clickable view added to the
        // constructor needs its own field and a matching pair of lines in this method.
        this.view7f0902c4.setOnClickListener(null);
        this.view7f0902c4 = null;
    }
}
