/*
 * Connects a DetailActivityLock screen to its layout: it looks up each view the activity uses by
 * resource id, stores them in the activity's fields, and attaches click listeners that forward
 * taps to the activity's handler methods. Binding happens once, in the constructor, and every
 * lookup is required, so a missing or wrongly typed view fails at once rather than leaving a null
 * field. Each clickable view is also kept in a private field of this class, because unbind later
 * needs those views to detach the listeners. unbind reverses the binding: it nulls the activity's
 * view fields and removes every listener, and it may run only once per instance.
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
 * Implements Unbinder so the owner can hold one object and call unbind when the views should be
 * released; after unbind the instance can't be reused.
 */
public class DetailActivityLock_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until unbind, and unbind
   * treats null as a second call.
   */
  private DetailActivityLock target;

  /**
   * Each view7f… field holds a clicked view so unbind can remove its listener; two of them, for
   * onClickCopy and onClickFrom, are the only reference this binding keeps to those views.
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
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, since all lookups happen right away.
   */
  public DetailActivityLock_ViewBinding(DetailActivityLock target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view; target is final because each anonymous listener below captures it
   * and calls its methods on click.
   */
  public DetailActivityLock_ViewBinding(final DetailActivityLock target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type in one step, throwing instead of
    // returning null if the id is absent or the class doesn't match; the quoted text only feeds
    // that error message.
    target.layoutResultFailed = Utils.findRequiredViewAsType(source, R.id.layout_result_failed, "field 'layoutResultFailed'", RelativeLayout.class);
    target.tvSentenceFirst = Utils.findRequiredViewAsType(source, R.id.tv_sentence_first, "field 'tvSentenceFirst'", TextView.class);
    // The description names both the field and the handler, so if iv_speaker_first is missing the
    // thrown error points at both; the view is looked up first and cast separately so the same
    // View can also get a listener.
    view = Utils.findRequiredView(source, R.id.iv_speaker_first, "field 'ivSpeakerFirst' and method 'onClickFirstSentenceSpeaker'");
    target.ivSpeakerFirst = Utils.castView(view, R.id.iv_speaker_first, "field 'ivSpeakerFirst'", ImageView.class);
    // Kept here as well as in the activity because unbind nulls the activity field first and then
    // still needs this view to clear its listener.
    view7f090119 = view;
    // DebouncingOnClickListener from the ButterKnife library suppresses repeated clicks that
    // arrive in quick succession, so a rapid double tap on a speaker reaches
    // onClickFirstSentenceSpeaker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirstSentenceSpeaker();
      }
    });
    // The second and third sentence rows repeat the first row's pattern: a text view plus a
    // speaker icon wired to its own handler.
    target.tvSentenceSecond = Utils.findRequiredViewAsType(source, R.id.tv_sentence_second, "field 'tvSentenceSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaker_second, "field 'ivSpeakerSecond' and method 'onClickSecondSentenceSpeaker'");
    target.ivSpeakerSecond = Utils.castView(view, R.id.iv_speaker_second, "field 'ivSpeakerSecond'", ImageView.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondSentenceSpeaker();
      }
    });
    target.tvSentenceThird = Utils.findRequiredViewAsType(source, R.id.tv_sentence_third, "field 'tvSentenceThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaker_third, "field 'ivSpeakerThird' and method 'onClickThirdSentenceSpeaker'");
    target.ivSpeakerThird = Utils.castView(view, R.id.iv_speaker_third, "field 'ivSpeakerThird'", ImageView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdSentenceSpeaker();
      }
    });
    // The three definition rows follow the same pairing of text and speaker icon, each speaker
    // calling its own onClick…Def method with no arguments.
    target.tvDefFirst = Utils.findRequiredViewAsType(source, R.id.tv_def_first, "field 'tvDefFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaker_first_def, "field 'ivSpeakerFirstDef' and method 'onClickFirstDef'");
    target.ivSpeakerFirstDef = Utils.castView(view, R.id.iv_speaker_first_def, "field 'ivSpeakerFirstDef'", ImageView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirstDef();
      }
    });
    target.tvDefSecond = Utils.findRequiredViewAsType(source, R.id.tv_def_second, "field 'tvDefSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaker_second_def, "field 'ivSpeakerSecondDef' and method 'onClickSecondDef'");
    target.ivSpeakerSecondDef = Utils.castView(view, R.id.iv_speaker_second_def, "field 'ivSpeakerSecondDef'", ImageView.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondDef();
      }
    });
    target.tvDefThird = Utils.findRequiredViewAsType(source, R.id.tv_def_third, "field 'tvDefThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaker_third_def, "field 'ivSpeakerThirdDef' and method 'onClickThirdDef'");
    target.ivSpeakerThirdDef = Utils.castView(view, R.id.iv_speaker_third_def, "field 'ivSpeakerThirdDef'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdDef();
      }
    });
    // These containers get no listener, so they are only looked up and assigned; the activity can
    // show or hide whole sections through them.
    target.layoutSentences = Utils.findRequiredViewAsType(source, R.id.layout_sentences, "field 'layoutSentences'", RelativeLayout.class);
    target.layoutWebDefinition = Utils.findRequiredViewAsType(source, R.id.layout_web_definition, "field 'layoutWebDefinition'", RelativeLayout.class);
    target.tvWikiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wiki_title, "field 'tvWikiTitle'", TextView.class);
    target.tvSynonyms = Utils.findRequiredViewAsType(source, R.id.tv_synonyms, "field 'tvSynonyms'", TextView.class);
    target.tvSynCat = Utils.findRequiredViewAsType(source, R.id.tv_syn_category, "field 'tvSynCat'", TextView.class);
    target.layoutWiki = Utils.findRequiredViewAsType(source, R.id.layout_wiki, "field 'layoutWiki'", RelativeLayout.class);
    target.layoutSynonyms = Utils.findRequiredViewAsType(source, R.id.layout_synonyms, "field 'layoutSynonyms'", RelativeLayout.class);
    target.layoutSentenceFirst = Utils.findRequiredViewAsType(source, R.id.layout_sentence_first, "field 'layoutSentenceFirst'", RelativeLayout.class);
    target.layoutSentenceSecond = Utils.findRequiredViewAsType(source, R.id.layout_sentence_second, "field 'layoutSentenceSecond'", RelativeLayout.class);
    target.layoutSentenceThird = Utils.findRequiredViewAsType(source, R.id.layout_sentence_third, "field 'layoutSentenceThird'", RelativeLayout.class);
    target.layoutDefinitionFirst = Utils.findRequiredViewAsType(source, R.id.layout_definition_first, "field 'layoutDefinitionFirst'", RelativeLayout.class);
    target.layoutDefinitionSecond = Utils.findRequiredViewAsType(source, R.id.layout_definition_second, "field 'layoutDefinitionSecond'", RelativeLayout.class);
    target.layoutDefinitionThird = Utils.findRequiredViewAsType(source, R.id.layout_definition_third, "field 'layoutDefinitionThird'", RelativeLayout.class);
    target.tvWikiDetails = Utils.findRequiredViewAsType(source, R.id.tv_wiki_details, "field 'tvWikiDetails'", TextView.class);
    // The field is named ivBackArrow while its id is iv_back; the error text uses the field name
    // so a failure points at the activity member.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackArrow' and method 'onClickBack'");
    target.ivBackArrow = Utils.castView(view, R.id.iv_back, "field 'ivBackArrow'", ImageView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Source and target language labels are bound next to the switch button, which the activity's
    // onClickSwitchLang handles.
    target.tvLangSrc = Utils.findRequiredViewAsType(source, R.id.tv_source_lang, "field 'tvLangSrc'", TextView.class);
    target.tvLangTrg = Utils.findRequiredViewAsType(source, R.id.tv_target_lang, "field 'tvLangTrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_lang, "field 'ivSwitchLang' and method 'onClickSwitchLang'");
    target.ivSwitchLang = Utils.castView(view, R.id.iv_switch_lang, "field 'ivSwitchLang'", ImageView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchLang();
      }
    });
    // Unlike the other handlers, onClickToolBarSpeaker receives the clicked view, passed through
    // as p0.
    view = Utils.findRequiredView(source, R.id.iv_speaker_detail, "field 'ivSpeakerDetail' and method 'onClickToolBarSpeaker'");
    target.ivSpeakerDetail = Utils.castView(view, R.id.iv_speaker_detail, "field 'ivSpeakerDetail'", ImageView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolBarSpeaker(p0);
      }
    });
    target.tvSourceLangName = Utils.findRequiredViewAsType(source, R.id.tv_source_lang_name, "field 'tvSourceLangName'", TextView.class);
    target.tvInputWord = Utils.findRequiredViewAsType(source, R.id.tv_input_word, "field 'tvInputWord'", TextView.class);
    target.tvOutputWord = Utils.findRequiredViewAsType(source, R.id.tv_output_word, "field 'tvOutputWord'", TextView.class);
    // Bound like the speakers; the favorite star's state is managed entirely inside
    // onClickFavorite.
    view = Utils.findRequiredView(source, R.id.iv_star_favorite, "field 'ivStarFavorite' and method 'onClickFavorite'");
    target.ivStarFavorite = Utils.castView(view, R.id.iv_star_favorite, "field 'ivStarFavorite'", ImageView.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClickMore'");
    // btnMore is cast to TextView, not ImageView; castView would throw if the layout declared an
    // incompatible view type for btn_more.
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    // Mic input is another required image view whose tap goes to onClickMic.
    view = Utils.findRequiredView(source, R.id.iv_mic_input, "field 'ivMicInput' and method 'onClickMic'");
    target.ivMicInput = Utils.castView(view, R.id.iv_mic_input, "field 'ivMicInput'", ImageView.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMic();
      }
    });
    // The input box is an EditText that gets a click listener, so tapping the field itself calls
    // onClickInput in addition to any focus or typing behavior the widget has.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClickInput'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput();
      }
    });
    // Clear-input icon; its handler is expected to act on etInput, which is bound just above.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'onClickClearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearInput();
      }
    });
    // Section headers and the per-row item labels are plain text views with no listeners.
    target.tvHeaderSampleSentence = Utils.findRequiredViewAsType(source, R.id.tv_header_sample_sentence, "field 'tvHeaderSampleSentence'", TextView.class);
    target.tvItemFirst = Utils.findRequiredViewAsType(source, R.id.tv_item_first, "field 'tvItemFirst'", TextView.class);
    target.tvItemSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_second, "field 'tvItemSecond'", TextView.class);
    target.tvItemThird = Utils.findRequiredViewAsType(source, R.id.tv_item_third, "field 'tvItemThird'", TextView.class);
    target.tvHeaderWebDefinition = Utils.findRequiredViewAsType(source, R.id.tv_header_web_definition, "field 'tvHeaderWebDefinition'", TextView.class);
    target.tvItemFirstDef = Utils.findRequiredViewAsType(source, R.id.tv_item_first_def, "field 'tvItemFirstDef'", TextView.class);
    target.tvItemSecondDef = Utils.findRequiredViewAsType(source, R.id.tv_item_second_def, "field 'tvItemSecondDef'", TextView.class);
    target.tvItemThirdDef = Utils.findRequiredViewAsType(source, R.id.tv_item_third_def, "field 'tvItemThirdDef'", TextView.class);
    target.tvHeaderWiki = Utils.findRequiredViewAsType(source, R.id.tv_header_wiki, "field 'tvHeaderWiki'", TextView.class);
    target.tvHeaderSynonyms = Utils.findRequiredViewAsType(source, R.id.tv_header_synonyms, "field 'tvHeaderSynonyms'", TextView.class);
    // The id speaker_translation lacks the iv_ prefix the other icons use; the field name
    // ivSpeakerTranslation is what appears in the error text.
    view = Utils.findRequiredView(source, R.id.speaker_translation, "field 'ivSpeakerTranslation' and method 'onClickSpeakTranslation'");
    target.ivSpeakerTranslation = Utils.castView(view, R.id.speaker_translation, "field 'ivSpeakerTranslation'", ImageView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeakTranslation();
      }
    });
    // Root and ad containers are bound last among the fields and carry no click handling here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout_detail, "field 'rootLayout'", RelativeLayout.class);
    target.adLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ad_layout_dialog_bottom, "field 'adLayoutBottom'", RelativeLayout.class);
    // No activity field is assigned for this view: the description mentions only the method, and
    // view7f0900fb is the sole reference kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_copy_translation, "method 'onClickCopy'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    // Same method-only binding for the language selector container; tapping anywhere in it calls
    // onClickFrom.
    view = Utils.findRequiredView(source, R.id.layout_tr_lang_selector, "method 'onClickFrom'");
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFrom();
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the activity after this binding drops its reference.
    DetailActivityLock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that if anything below throws, a retry still fails the
    // "already cleared" check rather than running half a second time.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself lives on; code touching these fields after unbind will see null.
    target.layoutResultFailed = null;
    target.tvSentenceFirst = null;
    target.ivSpeakerFirst = null;
    target.tvSentenceSecond = null;
    target.ivSpeakerSecond = null;
    target.tvSentenceThird = null;
    target.ivSpeakerThird = null;
    target.tvDefFirst = null;
    target.ivSpeakerFirstDef = null;
    target.tvDefSecond = null;
    target.ivSpeakerSecondDef = null;
    target.tvDefThird = null;
    target.ivSpeakerThirdDef = null;
    target.layoutSentences = null;
    target.layoutWebDefinition = null;
    target.tvWikiTitle = null;
    target.tvSynonyms = null;
    target.tvSynCat = null;
    target.layoutWiki = null;
    target.layoutSynonyms = null;
    target.layoutSentenceFirst = null;
    target.layoutSentenceSecond = null;
    target.layoutSentenceThird = null;
    target.layoutDefinitionFirst = null;
    target.layoutDefinitionSecond = null;
    target.layoutDefinitionThird = null;
    target.tvWikiDetails = null;
    target.ivBackArrow = null;
    target.tvLangSrc = null;
    target.tvLangTrg = null;
    target.ivSwitchLang = null;
    target.ivSpeakerDetail = null;
    target.tvSourceLangName = null;
    target.tvInputWord = null;
    target.tvOutputWord = null;
    target.ivStarFavorite = null;
    target.btnMore = null;
    target.tvFailed = null;
    target.ivMicInput = null;
    target.etInput = null;
    target.ivClearInput = null;
    target.tvHeaderSampleSentence = null;
    target.tvItemFirst = null;
    target.tvItemSecond = null;
    target.tvItemThird = null;
    target.tvHeaderWebDefinition = null;
    target.tvItemFirstDef = null;
    target.tvItemSecondDef = null;
    target.tvItemThirdDef = null;
    target.tvHeaderWiki = null;
    target.tvHeaderSynonyms = null;
    target.ivSpeakerTranslation = null;
    target.rootLayout = null;
    target.adLayoutBottom = null;

    // Listeners are removed through the stored view7f… fields, not the activity fields, because
    // those are already null and two of the views have no activity field at all; removing them
    // drops the anonymous listeners that capture target.
    view7f090119.setOnClickListener(null);
    // Each view field is nulled after its listener is removed, so this binding holds no views once
    // unbind returns.
    view7f090119 = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
  }
}
