/*
 * Holds typed references to the views of the sentences layout, so callers avoid repeated
 * findViewById lookups. inflate creates the layout without a parent and passes its root to bind.
 * bind looks up each child by id and hands them all to the private constructor, and getRoot
 * returns the LinearLayout to put on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

/** The view binding of res/layout/sentences.xml, written as the generated one would be. */
public final class SentencesBinding {
    /**
     * The layout's root must be a LinearLayout: bind casts to it, and any other root type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final ImageView backIV;
    public final ConstraintLayout noResultCL;
    public final ImageView micIV;
    public final ConstraintLayout searchCL;
    public final ImageView searchIV;
    public final EditText searchTV;
    public final RecyclerView sentenceRV;
    public final TabLayout tabLayout;
    public final TextView titleTV;
    public final ViewPager2 viewPager;

    private SentencesBinding(LinearLayout rootView, ImageView backIV, ConstraintLayout noResultCL, ImageView micIV,
            ConstraintLayout searchCL, ImageView searchIV, EditText searchTV, RecyclerView sentenceRV,
            TabLayout tabLayout, TextView titleTV, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.noResultCL = noResultCL;
        this.micIV = micIV;
        this.searchCL = searchCL;
        this.searchIV = searchIV;
        this.searchTV = searchTV;
        this.sentenceRV = sentenceRV;
        this.tabLayout = tabLayout;
        this.titleTV = titleTV;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SentencesBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against a parent; the caller adds getRoot() where it is needed.
        return bind(inflater.inflate(R.layout.sentences, null, false));
    }

    public static SentencesBinding bind(View rootView) {
        // An id absent from the layout leaves its field null instead of failing here. A view of
        // the wrong type fails with ClassCastException when the generic findViewById result is
        // passed as a constructor argument.
        return new SentencesBinding((LinearLayout) rootView, rootView.findViewById(R.id.backIV),
                rootView.findViewById(R.id.noResultCL), rootView.findViewById(R.id.micIV),
                rootView.findViewById(R.id.searchCL), rootView.findViewById(R.id.searchIV),
                rootView.findViewById(R.id.searchTV), rootView.findViewById(R.id.sentenceRV),
                rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.titleTV),
                rootView.findViewById(R.id.viewPager));
    }
}
