/*
 * A RecyclerView adapter for the word-of-the-day cards. Each card shows a word's source text over
 * a background image chosen by its position, plus a speaker icon that turns into a stop icon while
 * that word's entity is marked as speaking. Backgrounds load through Glide, center-cropped and
 * rounded. Taps go through TodayWordClickListener to TranslationCallbacks.onWordAction with the
 * word and its position. The icon state comes only from each entity's isSpeaking flag.
 */
package app.ui.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TodayWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; setItems assigns the caller's list reference as it is.
     */
    public List<TodaysWordEntity> items = new ArrayList();

    public void setItems(List<TodaysWordEntity> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every row, which also refreshes each speaker icon from its
        // entity's isSpeaking flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int backgroundRes;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TodayWordViewHolder todayWordViewHolder = (TodayWordViewHolder) holder;
        TodaysWordEntity todaysWordEntity = this.items.get(position);
        Intrinsics.checkNotNullParameter(todaysWordEntity, "model");
        todayWordViewHolder.wordView.setText(todaysWordEntity.getLang_from());
        // Each of the first four rows has its own background; the rest share the fifth.
        if (position == 0) {
            backgroundRes = R.drawable.back_one;
        } else if (position == 1) {
            backgroundRes = R.drawable.back_two;
        } else if (position == 2) {
            backgroundRes = R.drawable.back_three;
        } else if (position != 3) {
            backgroundRes = R.drawable.back_five;
        } else {
            backgroundRes = R.drawable.back_four;
        }
        // CenterCrop runs first, then RoundedCorners(10) rounds the cropped image with a 10-pixel
        // radius.
        Glide.with(todayWordViewHolder.itemView.getContext()).load(backgroundRes).transform(new CenterCrop(), new RoundedCorners(10)).into(todayWordViewHolder.bgImageView);
        // The position taken at bind time travels with the tap to the callback.
        todayWordViewHolder.itemView.setOnClickListener(new TodayWordClickListener(todaysWordEntity, position));
        // Both branches set the icon, so a recycled row never shows the previous word's icon.
        if (todaysWordEntity.isSpeaking()) {
            todayWordViewHolder.speakerImageView.setImageResource(R.drawable.ic_stop);
        } else {
            todayWordViewHolder.speakerImageView.setImageResource(R.drawable.ic_speaker_translated);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_today_word, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n            .inflate(R.layout.li_today_word, parent, false)");
        return new TodayWordViewHolder(itemView);
    }

    public final class TodayWordViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgImageView;
        public ImageView speakerImageView;
        public TextView wordView;

        public TodayWordViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(TodayWordAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.bgImageView = (ImageView) view.findViewById(R.id.iv_word_background);
            this.wordView = (TextView) view.findViewById(R.id.tv_word_of_the_day);
            this.speakerImageView = (ImageView) view.findViewById(R.id.iv_speaker_today_word);
        }
    }
}
