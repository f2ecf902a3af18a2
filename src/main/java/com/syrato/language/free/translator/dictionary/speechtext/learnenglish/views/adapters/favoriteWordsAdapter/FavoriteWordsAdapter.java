/*
 * Feeds a RecyclerView with favorite word rows and keeps a multi-select mode on top of them. Each
 * row shows the input word, a one-line translation that expands or collapses on tap, and the
 * target language. Taps and long presses on a row are passed to the FavoriteWordsInterface with
 * the bound position. Each entity's selected flag records whether that item is selected. The
 * adapter-wide selection flag records whether selection mode is on, and each time it is set it is
 * reported to the OnSelectionChangeListener.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.favoriteWordsAdapter;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.FavoriteWordsInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.OnSelectionChangeListener;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteWordsAdapter extends RecyclerView.Adapter<FavoriteWordsAdapter.FavoriteItemHolder> {

    /**
     * Starts as an empty list; setFavoriteWords replaces it with the caller's list, and getData
     * hands that same list back.
     */
    List<FavoriteWordsEntity> favoriteWords;
    FavoriteWordsInterface wordsInterface;
    private boolean selection;
    OnSelectionChangeListener selectionChangeListener;

    public FavoriteWordsAdapter() {
        favoriteWords = new ArrayList<>();
    }

    /**
     * Redraws every row, since the new list is not compared with the old one.
     */
    public void setFavoriteWords(List<FavoriteWordsEntity> favoriteWords) {
        this.favoriteWords = favoriteWords;

        notifyDataSetChanged();

    }

    public void setWordsInterface(FavoriteWordsInterface wordsInterface) {
        this.wordsInterface = wordsInterface;
    }

    @Override
    public FavoriteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_favorite_words, parent, false);
        return new FavoriteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoriteItemHolder favoriteItemHolder, int position) {

        FavoriteWordsEntity favoriteWordsEntity = favoriteWords.get(position);

        favoriteItemHolder.tvInputWord.setText(favoriteWordsEntity.getInputWord());

        favoriteItemHolder.tvOutPut.setText(favoriteWordsEntity.getTranslatedWord());
        favoriteItemHolder.tvOutPut.setEllipsize(TextUtils.TruncateAt.END);
        favoriteItemHolder.tvTrLang.setText(favoriteWordsEntity.getTargetLang());
        favoriteItemHolder.tvOutPut.setMaxLines(1);

        // The checkbox appears only on selected rows and is made non-clickable, so it only mirrors
        // the entity's flag.
        favoriteItemHolder.checkBox.setVisibility(favoriteWordsEntity.isSelected()? View.VISIBLE : View.GONE);
        favoriteItemHolder.checkBox.setChecked(favoriteWordsEntity.isSelected());
        favoriteItemHolder.checkBox.setClickable(false);

        favoriteItemHolder.tvOutPut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isTextViewClicked is kept per holder, so the expanded state belongs to the view
                // rather than to the entity.
                if (favoriteItemHolder.isTextViewClicked) {
                    //Collapse the text view back to one line.
                    favoriteItemHolder.tvOutPut.setEllipsize(null);
                    favoriteItemHolder.tvOutPut.setMaxLines(1);
                    favoriteItemHolder.isTextViewClicked = false;
                } else {
                    //Expand the text view to show all lines.
                    favoriteItemHolder.isTextViewClicked = true;
                    favoriteItemHolder.tvOutPut.setEllipsize(TextUtils.TruncateAt.END);
                    favoriteItemHolder.tvOutPut.setMaxLines(Integer.MAX_VALUE);
                }

                // Animates the maxLines property to the value just set, over 200 ms.
                ObjectAnimator.ofInt(favoriteItemHolder.tvOutPut, "maxLines", favoriteItemHolder.tvOutPut.getMaxLines()).setDuration(200).start();
            }
        });

        favoriteItemHolder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                wordsInterface.onLongClickFavorite(position);
                return true;
            }
        });

        favoriteItemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position given at bind time, together with the entity's words,
                // language names and codes.
                wordsInterface.onSingleClickFavorite(position, favoriteWordsEntity.getInputWord(), favoriteWordsEntity.getTranslatedWord(),
                        favoriteWordsEntity.getSrcLang(), favoriteWordsEntity.getTargetLang(), favoriteWordsEntity.getSrcCode(),
                        favoriteWordsEntity.getTrCode());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list passed to setFavoriteWords is reported as zero rows.
        return (favoriteWords != null ? favoriteWords.size() : 0);
    }

    public class FavoriteItemHolder extends RecyclerView.ViewHolder {
        TextView tvInputWord;
        TextView tvOutPut;
        CheckBox checkBox;
        RelativeLayout rootLayout;
        TextView tvTrLang;
        boolean isTextViewClicked = false;

        public FavoriteItemHolder(View itemView) {
            super(itemView);
            tvInputWord = (TextView) itemView.findViewById(R.id.tv_input_word);
            tvOutPut = (TextView) itemView.findViewById(R.id.tv_output);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_favorite);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout_favorite);
            tvTrLang = (TextView) itemView.findViewById(R.id.tv_tr_lang);
        }
    }

    /**
     * Unflags every entity and then leaves selection mode, which also notifies the listener and
     * redraws all rows.
     */
    public void clearSelection() {

        for (FavoriteWordsEntity entity : getData()) {
            entity.setSelected(false);
        }
        setSelection(false);
    }


    /**
     * Stops at the first selected entity; an empty list yields false.
     */
    public boolean isAnyItemSelected() {
        for (FavoriteWordsEntity entity : getData()) {
            if (entity.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Every call notifies the listener, even if the value is unchanged, and redraws all rows.
     */
    public void setSelection(boolean selection) {
        this.selection = selection;
        if (selectionChangeListener != null) selectionChangeListener.onSelectionChange(selection);
        notifyDataSetChanged();
    }

    public void setSelectionChangeListener(OnSelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }

    public boolean isSelection() {
        return selection;
    }

    public List<FavoriteWordsEntity> getData() {
        return favoriteWords;
    }

    /**
     * Toggles the flag at pos. If any item is still selected after the toggle, only that row is
     * redrawn; otherwise selection mode is turned off. For example, unticking the only selected
     * item leaves none selected, so setSelection(false) runs and every row is redrawn.
     */
    public void setChecked(int pos) {
        getData().get(pos).setSelected(!getData().get(pos).isSelected());
        //Update.
        if (isAnyItemSelected()) {
            notifyItemChanged(pos);
        } else {
            //Off selection mode.
            setSelection(false);
        }
    }

    /**
     * Passing true flags every entity and turns selection mode on, while false clears them all and
     * turns it off, with one listener call and one full redraw either way.
     */
    public void setCheckedAll(boolean isAll) {
        //Select or deselect all items;
        for (FavoriteWordsEntity entity : getData()) {
            entity.setSelected(isAll);
        }
        //Update.
        setSelection(isAll);
    }

    /**
     * Returns a new list of the selected entities in list order; a null or empty data list gives
     * an empty result.
     */
    public ArrayList<FavoriteWordsEntity> getAllSelectedItems() {
        ArrayList<FavoriteWordsEntity> list = new ArrayList<>();
        if (getData() != null && !getData().isEmpty())
            for (FavoriteWordsEntity item : getData()) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
        return list;
    }
}
