/*
 * Connects MicResultDialog to its inflated view: the constructor looks up recycler_view_mic_result
 * and assigns it, throwing if the view is missing or of another type. unbind clears that field and
 * its own target, so a second call throws IllegalStateException.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class MicResultDialog_ViewBinding implements Unbinder {
  private MicResultDialog target;

  public MicResultDialog_ViewBinding(MicResultDialog target, View source) {
    this.target = target;

    target.recyclerViewMicResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_mic_result, "field 'recyclerViewMicResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MicResultDialog target = this.target;
    // Clearing target first makes unbind one-shot; a repeat call fails here instead of touching
    // the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMicResult = null;
  }
}
