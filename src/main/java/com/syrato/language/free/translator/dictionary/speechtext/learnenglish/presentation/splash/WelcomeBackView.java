/*
 * Hosts Compose content and, when attached, walks the context chain to the first
 * TreeOwnerActivity, then tags the root view with it as the lifecycle, view-model-store and
 * saved-state-registry owner before the base attach runs.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import unnamed.ComposeHostView;
import unnamed.TreeOwnerActivity;

public final class WelcomeBackView extends ComposeHostView {

    public WelcomeBackView(Context context, AttributeSet attrs) {
        // The one-argument constructor delegates here with null attributes, and both pass 4 to the
        // base constructor.
        super(context, attrs, 4);
    }

    public WelcomeBackView(Context context) {
        this(context, null);
    }

    @Override
    public final void onAttachedToWindow() {
        // Find the hosting owner through any context wrappers and expose it on the root view.
        Context context = getContext();
        TreeOwnerActivity owner;
        while (true) {
            if (context instanceof TreeOwnerActivity) {
                owner = (TreeOwnerActivity) context;
                break;
            }
            // When the chain reaches a context that is not a wrapper, there is no owner and no
            // tags are set.
            if (!(context instanceof ContextWrapper)) {
                owner = null;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (owner != null) {
            View rootView = getRootView();
            rootView.setTag(R.id.view_tree_lifecycle_owner, owner);
            View rootView1 = getRootView();
            rootView1.setTag(R.id.view_tree_view_model_store_owner, owner);
            View rootView2 = getRootView();
            rootView2.setTag(R.id.view_tree_saved_state_registry_owner, owner);
        }
        // The tags are set before the superclass attach runs.
        super.onAttachedToWindow();
    }
}
