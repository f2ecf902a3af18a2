/*
 * Wires the FavoriteWords screen to its layout: the constructor looks up nine required views under
 * a root view, stores them in the activity's fields and gives four image views debounced click
 * listeners that forward to onClickBack, onClickDelete, onClickAds and onClickUpgrade. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind undoes all of this once, nulling the activity's fields and the
 * listeners, and throws if it is called again.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.favoriteWords;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class FavoriteWords_ViewBinding implements Unbinder
{
    /**
     * Nulled by unbind; that null is how a repeated unbind is detected.
     */
    private FavoriteWords target;
    /**
     * Held only so unbind can remove this view's listener; the next three fields do the same for
     * their views.
     */
    private View view7f0900f1;
    private View view7f090101;
    private View view7f0900ee;
    private View view7f090129;

    public FavoriteWords_ViewBinding(FavoriteWords words)
    {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs or the required lookups fail.
        this(words, words.getWindow().getDecorView());
    }

    public FavoriteWords_ViewBinding(final FavoriteWords target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the ID is
        // missing from the layout or the view has another type, so a layout change fails at bind
        // time instead of leaving a null field.
        target.tvHeaderRecyclerFavorite = Utils.findRequiredViewAsType(source, R.id.tv_header_recycler_favorite, "field 'tvHeaderRecyclerFavorite'", TextView.class);
        target.recyclerViewFavorite = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorite, "field 'recyclerViewFavorite'", RecyclerView.class);
        View backView = Utils.findRequiredView(source, R.id.iv_back_favorite, "field 'ivBackFavorite' and method 'onClickBack'");
        target.ivBackFavorite = Utils.castView(backView, R.id.iv_back_favorite, "field 'ivBackFavorite'", ImageView.class);
        this.view7f0900f1 = backView;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
        // main thread, so a quick double tap calls onClickBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
        View deleteView = Utils.findRequiredView(source, R.id.iv_delete_word, "field 'ivDeleteWord' and method 'onClickDelete'");
        target.ivDeleteWord = Utils.castView(deleteView, R.id.iv_delete_word, "field 'ivDeleteWord'", ImageView.class);
        this.view7f090101 = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickDelete();
            }
        });
        View adsView = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClickAds'");
        target.ivAds = Utils.castView(adsView, R.id.iv_ads, "field 'ivAds'", ImageView.class);
        this.view7f0900ee = adsView;
        adsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickAds();
            }
        });
        View upgradeView = Utils.findRequiredView(source, R.id.iv_upgrade_favorite, "field 'ivUpGrade' and method 'onClickUpgrade'");
        target.ivUpGrade = Utils.castView(upgradeView, R.id.iv_upgrade_favorite, "field 'ivUpGrade'", ImageView.class);
        this.view7f090129 = upgradeView;
        upgradeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickUpgrade();
            }
        });
        target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'recyclerLayout'", RelativeLayout.class);
        target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
        target.layoutFavoriteWords = Utils.findRequiredViewAsType(source, R.id.layout_favorite_words, "field 'layoutFavoriteWords'", RelativeLayout.class);
    }

    public void unbind()
    {
        FavoriteWords target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvHeaderRecyclerFavorite = null;
        target.recyclerViewFavorite = null;
        target.ivBackFavorite = null;
        target.ivDeleteWord = null;
        target.ivAds = null;
        target.ivUpGrade = null;
        target.recyclerLayout = null;
        target.tvNoRecord = null;
        target.layoutFavoriteWords = null;
        // Each anonymous listener captures the activity, so clearing it stops a view that outlives
        // the activity from still reaching it.
        this.view7f0900f1.setOnClickListener(null);
        this.view7f0900f1 = null;
        this.view7f090101.setOnClickListener(null);
        this.view7f090101 = null;
        this.view7f0900ee.setOnClickListener(null);
        this.view7f0900ee = null;
        this.view7f090129.setOnClickListener(null);
        this.view7f090129 = null;
    }
}
