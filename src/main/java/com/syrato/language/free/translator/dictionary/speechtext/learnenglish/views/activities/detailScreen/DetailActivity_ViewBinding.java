/*
 * Connects DetailActivity's layout views to its fields and routes their clicks to its handler
 * methods, then undoes both on request. The one-argument constructor searches the activity's whole
 * window. The two-argument constructor walks a fixed list of ids and writes each match into a
 * field of the activity, failing at the first view that is missing or of the wrong type. It gives
 * seventeen clickable views a debouncing listener that calls one activity method, and keeps those
 * seventeen views in private fields. unbind uses that state, with target, to clear the activity's
 * fields, detach every listener and drop every stored view, and may run only once.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

/**
 * Implements Unbinder so that its owner can release everything the constructor set through the
 * single unbind call.
 */
public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity the constructor writes into. unbind sets it to null, and that null is what makes a
     * second unbind call throw.
     */
    private DetailActivity target;
    /**
     * Each view field from here down holds one view that got a click listener, so that unbind can
     * detach it. Views bound only to an activity field are released through that field instead and
     * are not kept here.
     */
    private View view7f090119;
    private View view7f09011d;
    private View view7f090120;
    private View view7f09011a;
    private View view7f09011e;
    private View view7f090121;
    private View view7f0900f0;
    private View view7f090126;
    private View view7f090118;
    private View view7f090125;
    private View view7f09006b;
    private View view7f090114;
    private View view7f0900ba;
    private View view7f0900f7;
    private View view7f090208;
    private View view7f0900fb;
    private View view7f09014f;

    /**
     * Uses the decor view as the root, so every id is searched across the whole window. The
     * content view must already be set, or the first lookup throws IllegalStateException.
     */
    public DetailActivity_ViewBinding(DetailActivity detailActivity) {
        this(detailActivity, detailActivity.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order and stops at the first failed lookup, leaving the fields and
     * listeners already set in place. The activity parameter is final because every anonymous
     * listener below captures it.
     */
    public DetailActivity_ViewBinding(final DetailActivity detailActivity, View view) {
        this.target = detailActivity;
        // Finds and casts in one step. The quoted description ends up in the exception message
        // when the id is absent or the view is not a RelativeLayout.
        detailActivity.layoutResultFailed = Utils.findRequiredViewAsType(view, R.id.layout_result_failed, "field 'layoutResultFailed'", RelativeLayout.class);
        detailActivity.tvSentenceFirst = Utils.findRequiredViewAsType(view, R.id.tv_sentence_first, "field 'tvSentenceFirst'", TextView.class);
        // Looked up untyped first, so the same View can be cast for the activity's field and also
        // stored untyped for detaching its listener. The description names both the field and the
        // method, so an error points at both.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_speaker_first, "field 'ivSpeakerFirst' and method 'onClickFirstSentenceSpeaker'");
        detailActivity.ivSpeakerFirst = Utils.castView(findRequiredView, R.id.iv_speaker_first, "field 'ivSpeakerFirst'", ImageView.class);
        // Kept so that unbind can call setOnClickListener(null) on this exact view.
        this.view7f090119 = findRequiredView;
        // ButterKnife's debouncing listener runs doClick only while its flag is enabled, and that
        // flag is shared by all such listeners. The flag is re-enabled on the next frame, so a
        // second tap that arrives before then, on this or any other bound view, is dropped.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each listener holds the activity through this captured reference until unbind
                // replaces the listener with null.
                detailActivity.onClickFirstSentenceSpeaker();
            }
        });
        // The second and third sentence rows repeat the first row's pattern of a text view plus a
        // speaker icon, each with its own ids and handler.
        detailActivity.tvSentenceSecond = Utils.findRequiredViewAsType(view, R.id.tv_sentence_second, "field 'tvSentenceSecond'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_speaker_second, "field 'ivSpeakerSecond' and method 'onClickSecondSentenceSpeaker'");
        detailActivity.ivSpeakerSecond = Utils.castView(findRequiredView2, R.id.iv_speaker_second, "field 'ivSpeakerSecond'", ImageView.class);
        this.view7f09011d = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickSecondSentenceSpeaker();
            }
        });
        detailActivity.tvSentenceThird = Utils.findRequiredViewAsType(view, R.id.tv_sentence_third, "field 'tvSentenceThird'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_speaker_third, "field 'ivSpeakerThird' and method 'onClickThirdSentenceSpeaker'");
        detailActivity.ivSpeakerThird = Utils.castView(findRequiredView3, R.id.iv_speaker_third, "field 'ivSpeakerThird'", ImageView.class);
        this.view7f090120 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickThirdSentenceSpeaker();
            }
        });
        // The definition rows follow the same pattern, and each speaker icon calls its own
        // definition handler.
        detailActivity.tvDefFirst = Utils.findRequiredViewAsType(view, R.id.tv_def_first, "field 'tvDefFirst'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_speaker_first_def, "field 'ivSpeakerFirstDef' and method 'onClickFirstDef'");
        detailActivity.ivSpeakerFirstDef = Utils.castView(findRequiredView4, R.id.iv_speaker_first_def, "field 'ivSpeakerFirstDef'", ImageView.class);
        this.view7f09011a = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickFirstDef();
            }
        });
        detailActivity.tvDefSecond = Utils.findRequiredViewAsType(view, R.id.tv_def_second, "field 'tvDefSecond'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_speaker_second_def, "field 'ivSpeakerSecondDef' and method 'onClickSecondDef'");
        detailActivity.ivSpeakerSecondDef = Utils.castView(findRequiredView5, R.id.iv_speaker_second_def, "field 'ivSpeakerSecondDef'", ImageView.class);
        this.view7f09011e = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickSecondDef();
            }
        });
        detailActivity.tvDefThird = Utils.findRequiredViewAsType(view, R.id.tv_def_third, "field 'tvDefThird'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_speaker_third_def, "field 'ivSpeakerThirdDef' and method 'onClickThirdDef'");
        detailActivity.ivSpeakerThirdDef = Utils.castView(findRequiredView6, R.id.iv_speaker_third_def, "field 'ivSpeakerThirdDef'", ImageView.class);
        this.view7f090121 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickThirdDef();
            }
        });
        // From here to the back arrow the views have no click handler, so only the activity's
        // field is set and no private copy is kept.
        detailActivity.layoutSentences = Utils.findRequiredViewAsType(view, R.id.layout_sentences, "field 'layoutSentences'", RelativeLayout.class);
        detailActivity.layoutWebDefinition = Utils.findRequiredViewAsType(view, R.id.layout_web_definition, "field 'layoutWebDefinition'", RelativeLayout.class);
        detailActivity.tvWikiTitle = Utils.findRequiredViewAsType(view, R.id.tv_wiki_title, "field 'tvWikiTitle'", TextView.class);
        detailActivity.tvSynonyms = Utils.findRequiredViewAsType(view, R.id.tv_synonyms, "field 'tvSynonyms'", TextView.class);
        detailActivity.tvSynCat = Utils.findRequiredViewAsType(view, R.id.tv_syn_category, "field 'tvSynCat'", TextView.class);
        detailActivity.layoutWiki = Utils.findRequiredViewAsType(view, R.id.layout_wiki, "field 'layoutWiki'", RelativeLayout.class);
        detailActivity.layoutSynonyms = Utils.findRequiredViewAsType(view, R.id.layout_synonyms, "field 'layoutSynonyms'", RelativeLayout.class);
        detailActivity.layoutSentenceFirst = Utils.findRequiredViewAsType(view, R.id.layout_sentence_first, "field 'layoutSentenceFirst'", RelativeLayout.class);
        detailActivity.layoutSentenceSecond = Utils.findRequiredViewAsType(view, R.id.layout_sentence_second, "field 'layoutSentenceSecond'", RelativeLayout.class);
        detailActivity.layoutSentenceThird = Utils.findRequiredViewAsType(view, R.id.layout_sentence_third, "field 'layoutSentenceThird'", RelativeLayout.class);
        detailActivity.layoutDefinitionFirst = Utils.findRequiredViewAsType(view, R.id.layout_definition_first, "field 'layoutDefinitionFirst'", RelativeLayout.class);
        detailActivity.layoutDefinitionSecond = Utils.findRequiredViewAsType(view, R.id.layout_definition_second, "field 'layoutDefinitionSecond'", RelativeLayout.class);
        detailActivity.layoutDefinitionThird = Utils.findRequiredViewAsType(view, R.id.layout_definition_third, "field 'layoutDefinitionThird'", RelativeLayout.class);
        detailActivity.tvWikiDetails = Utils.findRequiredViewAsType(view, R.id.tv_wiki_details, "field 'tvWikiDetails'", TextView.class);
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBackArrow' and method 'onClickBack'");
        detailActivity.ivBackArrow = Utils.castView(findRequiredView7, R.id.iv_back, "field 'ivBackArrow'", ImageView.class);
        this.view7f0900f0 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickBack();
            }
        });
        // The source and target language labels are bound to fields only; the switch icon after
        // them is the one with a handler.
        detailActivity.tvLangSrc = Utils.findRequiredViewAsType(view, R.id.tv_source_lang, "field 'tvLangSrc'", TextView.class);
        detailActivity.tvLangTrg = Utils.findRequiredViewAsType(view, R.id.tv_target_lang, "field 'tvLangTrg'", TextView.class);
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_switch_lang, "field 'ivSwitchLang' and method 'onClickSwitchLang'");
        detailActivity.ivSwitchLang = Utils.castView(findRequiredView8, R.id.iv_switch_lang, "field 'ivSwitchLang'", ImageView.class);
        this.view7f090126 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickSwitchLang();
            }
        });
        // Unlike the other handlers, onClickToolBarSpeaker takes an argument.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.iv_speaker_detail, "field 'ivSpeakerDetail' and method 'onClickToolBarSpeaker'");
        detailActivity.ivSpeakerDetail = Utils.castView(findRequiredView9, R.id.iv_speaker_detail, "field 'ivSpeakerDetail'", ImageView.class);
        this.view7f090118 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This view is the listener's own parameter, the clicked view, not the
                // constructor's root view that it shadows.
                detailActivity.onClickToolBarSpeaker(view);
            }
        });
        detailActivity.tvSourceLangName = Utils.findRequiredViewAsType(view, R.id.tv_source_lang_name, "field 'tvSourceLangName'", TextView.class);
        detailActivity.tvInputWord = Utils.findRequiredViewAsType(view, R.id.tv_input_word, "field 'tvInputWord'", TextView.class);
        detailActivity.tvOutputWord = Utils.findRequiredViewAsType(view, R.id.tv_output_word, "field 'tvOutputWord'", TextView.class);
        View findRequiredView10 = Utils.findRequiredView(view, R.id.iv_star_favorite, "field 'ivStarFavorite' and method 'onClickFavorite'");
        detailActivity.ivStarFavorite = Utils.castView(findRequiredView10, R.id.iv_star_favorite, "field 'ivStarFavorite'", ImageView.class);
        this.view7f090125 = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickFavorite();
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.btn_more, "field 'btnMore' and method 'onClickMore'");
        // Cast to TextView, which succeeds for a plain TextView and for any subclass of it, such
        // as Button.
        detailActivity.btnMore = Utils.castView(findRequiredView11, R.id.btn_more, "field 'btnMore'", TextView.class);
        this.view7f09006b = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickMore();
            }
        });
        // tvFailed sits between bindings that have handlers but gets no listener, so it has no
        // private field.
        detailActivity.tvFailed = Utils.findRequiredViewAsType(view, R.id.tv_failed, "field 'tvFailed'", TextView.class);
        View findRequiredView12 = Utils.findRequiredView(view, R.id.iv_mic_input, "field 'ivMicInput' and method 'onClickMic'");
        detailActivity.ivMicInput = Utils.castView(findRequiredView12, R.id.iv_mic_input, "field 'ivMicInput'", ImageView.class);
        this.view7f090114 = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickMic();
            }
        });
        // Taps on the input field go to onClickInput through the same debouncing listener as the
        // icons.
        View findRequiredView13 = Utils.findRequiredView(view, R.id.et_input, "field 'etInput' and method 'onClickInput'");
        detailActivity.etInput = Utils.castView(findRequiredView13, R.id.et_input, "field 'etInput'", EditText.class);
        this.view7f0900ba = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickInput();
            }
        });
        View findRequiredView14 = Utils.findRequiredView(view, R.id.iv_clear_input, "field 'ivClearInput' and method 'onClickClearInput'");
        detailActivity.ivClearInput = Utils.castView(findRequiredView14, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
        this.view7f0900f7 = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickClearInput();
            }
        });
        // The header and item text views are plain field bindings with no handlers.
        detailActivity.tvHeaderSampleSentence = Utils.findRequiredViewAsType(view, R.id.tv_header_sample_sentence, "field 'tvHeaderSampleSentence'", TextView.class);
        detailActivity.tvItemFirst = Utils.findRequiredViewAsType(view, R.id.tv_item_first, "field 'tvItemFirst'", TextView.class);
        detailActivity.tvItemSecond = Utils.findRequiredViewAsType(view, R.id.tv_item_second, "field 'tvItemSecond'", TextView.class);
        detailActivity.tvItemThird = Utils.findRequiredViewAsType(view, R.id.tv_item_third, "field 'tvItemThird'", TextView.class);
        detailActivity.tvHeaderWebDefinition = Utils.findRequiredViewAsType(view, R.id.tv_header_web_definition, "field 'tvHeaderWebDefinition'", TextView.class);
        detailActivity.tvItemFirstDef = Utils.findRequiredViewAsType(view, R.id.tv_item_first_def, "field 'tvItemFirstDef'", TextView.class);
        detailActivity.tvItemSecondDef = Utils.findRequiredViewAsType(view, R.id.tv_item_second_def, "field 'tvItemSecondDef'", TextView.class);
        detailActivity.tvItemThirdDef = Utils.findRequiredViewAsType(view, R.id.tv_item_third_def, "field 'tvItemThirdDef'", TextView.class);
        detailActivity.tvHeaderWiki = Utils.findRequiredViewAsType(view, R.id.tv_header_wiki, "field 'tvHeaderWiki'", TextView.class);
        detailActivity.tvHeaderSynonyms = Utils.findRequiredViewAsType(view, R.id.tv_header_synonyms, "field 'tvHeaderSynonyms'", TextView.class);
        // The field name does not match the id here, so renaming either one must keep this
        // mapping.
        View findRequiredView15 = Utils.findRequiredView(view, R.id.speaker_translation, "field 'ivSpeakerTranslation' and method 'onClickSpeakTranslation'");
        detailActivity.ivSpeakerTranslation = Utils.castView(findRequiredView15, R.id.speaker_translation, "field 'ivSpeakerTranslation'", ImageView.class);
        this.view7f090208 = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickSpeakTranslation();
            }
        });
        // rootLayout and adLayoutBottom are the last field-only bindings; the two views after them
        // are bound only to methods.
        detailActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout_detail, "field 'rootLayout'", RelativeLayout.class);
        detailActivity.adLayoutBottom = Utils.findRequiredViewAsType(view, R.id.ad_layout_dialog_bottom, "field 'adLayoutBottom'", RelativeLayout.class);
        // No activity field is written for this view, so view7f0900fb is its only reference here,
        // and the description mentions just the method.
        View findRequiredView16 = Utils.findRequiredView(view, R.id.iv_copy_translation, "method 'onClickCopy'");
        this.view7f0900fb = findRequiredView16;
        findRequiredView16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickCopy();
            }
        });
        // A method-only binding for layout_tr_lang_selector, stored in view7f09014f.
        View findRequiredView17 = Utils.findRequiredView(view, R.id.layout_tr_lang_selector, "method 'onClickFrom'");
        this.view7f09014f = findRequiredView17;
        findRequiredView17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailActivity.onClickFrom();
            }
        });
    }

    /**
     * Releases in a set order. target is cleared first, then every activity field is nulled, then
     * each stored view has its listener removed before its reference is dropped.
     */
    @Override
    public void unbind() {
        // A local copy, so that the activity's fields can still be reached after target is set to
        // null.
        DetailActivity detailActivity = this.target;
        // A null target means unbind already ran.
        if (detailActivity != null) {
            this.target = null;
            // Nulling these fields lets the activity drop its view references; the view objects
            // themselves are not otherwise changed.
            detailActivity.layoutResultFailed = null;
            detailActivity.tvSentenceFirst = null;
            detailActivity.ivSpeakerFirst = null;
            detailActivity.tvSentenceSecond = null;
            detailActivity.ivSpeakerSecond = null;
            detailActivity.tvSentenceThird = null;
            detailActivity.ivSpeakerThird = null;
            detailActivity.tvDefFirst = null;
            detailActivity.ivSpeakerFirstDef = null;
            detailActivity.tvDefSecond = null;
            detailActivity.ivSpeakerSecondDef = null;
            detailActivity.tvDefThird = null;
            detailActivity.ivSpeakerThirdDef = null;
            detailActivity.layoutSentences = null;
            detailActivity.layoutWebDefinition = null;
            detailActivity.tvWikiTitle = null;
            detailActivity.tvSynonyms = null;
            detailActivity.tvSynCat = null;
            detailActivity.layoutWiki = null;
            detailActivity.layoutSynonyms = null;
            detailActivity.layoutSentenceFirst = null;
            detailActivity.layoutSentenceSecond = null;
            detailActivity.layoutSentenceThird = null;
            detailActivity.layoutDefinitionFirst = null;
            detailActivity.layoutDefinitionSecond = null;
            detailActivity.layoutDefinitionThird = null;
            detailActivity.tvWikiDetails = null;
            detailActivity.ivBackArrow = null;
            detailActivity.tvLangSrc = null;
            detailActivity.tvLangTrg = null;
            detailActivity.ivSwitchLang = null;
            detailActivity.ivSpeakerDetail = null;
            detailActivity.tvSourceLangName = null;
            detailActivity.tvInputWord = null;
            detailActivity.tvOutputWord = null;
            detailActivity.ivStarFavorite = null;
            detailActivity.btnMore = null;
            detailActivity.tvFailed = null;
            detailActivity.ivMicInput = null;
            detailActivity.etInput = null;
            detailActivity.ivClearInput = null;
            detailActivity.tvHeaderSampleSentence = null;
            detailActivity.tvItemFirst = null;
            detailActivity.tvItemSecond = null;
            detailActivity.tvItemThird = null;
            detailActivity.tvHeaderWebDefinition = null;
            detailActivity.tvItemFirstDef = null;
            detailActivity.tvItemSecondDef = null;
            detailActivity.tvItemThirdDef = null;
            detailActivity.tvHeaderWiki = null;
            detailActivity.tvHeaderSynonyms = null;
            detailActivity.ivSpeakerTranslation = null;
            detailActivity.rootLayout = null;
            detailActivity.adLayoutBottom = null;
            // The listener must be removed before the field is nulled, because the reverse order
            // would call setOnClickListener on null and throw NullPointerException. Removing it
            // also ends the listener's hold on the activity.
            this.view7f090119.setOnClickListener(null);
            this.view7f090119 = null;
            this.view7f09011d.setOnClickListener(null);
            this.view7f09011d = null;
            this.view7f090120.setOnClickListener(null);
            this.view7f090120 = null;
            this.view7f09011a.setOnClickListener(null);
            this.view7f09011a = null;
            this.view7f09011e.setOnClickListener(null);
            this.view7f09011e = null;
            this.view7f090121.setOnClickListener(null);
            this.view7f090121 = null;
            this.view7f0900f0.setOnClickListener(null);
            this.view7f0900f0 = null;
            this.view7f090126.setOnClickListener(null);
            this.view7f090126 = null;
            this.view7f090118.setOnClickListener(null);
            this.view7f090118 = null;
            this.view7f090125.setOnClickListener(null);
            this.view7f090125 = null;
            this.view7f09006b.setOnClickListener(null);
            this.view7f09006b = null;
            this.view7f090114.setOnClickListener(null);
            this.view7f090114 = null;
            this.view7f0900ba.setOnClickListener(null);
            this.view7f0900ba = null;
            this.view7f0900f7.setOnClickListener(null);
            this.view7f0900f7 = null;
            this.view7f090208.setOnClickListener(null);
            this.view7f090208 = null;
            this.view7f0900fb.setOnClickListener(null);
            this.view7f0900fb = null;
            // This is the last of the seventeen stored views, so every private view field is null
            // once this pair finishes.
            this.view7f09014f.setOnClickListener(null);
            this.view7f09014f = null;
            return;
        }
        // Reached only on a repeated call, after target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
