/*
 * Shows a list of Word cards, each with a background picked by its position and its pronunciation
 * text. A speaker tap sends the pronunciation and position to WordOfTheDayInterface.speak, and a
 * card tap sends the pronunciation to selectWord. Binding and speaker taps both overwrite one
 * shared holder field. setSpeakerImage switches the icon on whichever holder that field holds when
 * it is called. setWordInterface has to be called before any tap, because both click paths call
 * the interface without a null check.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.todayWordAdapter;

import android.graphics.drawable.AnimationDrawable;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.WordOfTheDayInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.wordOftheDay.Word;

import java.util.ArrayList;
import java.util.List;

public class TodayWordAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by reference in setWords. A null list shows zero items.
     */
    List<Word> wordsList = new ArrayList<>();
    /**
     * One shared holder reference, not one per row; every bind and every speaker tap overwrites
     * it.
     */
    TodayWordsItemHolder todayWordsItemHolders;
    /**
     * Holds the position of the speaker tapped last.
     */
    int clicked;
    WordOfTheDayInterface wordInterface;

    @Override
    public int getItemCount() {
        if (wordsList != null) {
            return wordsList.size();
        }
        return 0;
    }

    public void setWords(List<Word> wordList) {
        this.wordsList = wordList;
        // A full refresh rebinds every visible row, so each listener captures the Word from the
        // new list.
        notifyDataSetChanged();
    }

    public void onRootClick(Word rootWord, View root) {
        wordInterface.selectWord(rootWord.getPronunciation());

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic overload. The cast holds because onCreateViewHolder only
        // ever creates TodayWordsItemHolder.
        onBindViewHolder((TodayWordsItemHolder) holder, position);
    }

    public void onBindViewHolder(final TodayWordsItemHolder today, final int position) {
        final Word model = wordsList.get(position);

        // This also runs for recycled rows scrolling into view, so the stored holder follows
        // scrolling as well as taps.
        this.todayWordsItemHolders = today;

        // Only positions 0 to 4 set a background. For position 5 and up no image is set, so a
        // reused view keeps its old one; position 6 reusing the view of position 1 shows back_two.
        switch (position) {
            case 0:
                todayWordsItemHolders.wordBackground.setImageResource(R.drawable.back_one);
                break;

            case 1:
                todayWordsItemHolders.wordBackground.setImageResource(R.drawable.back_two);
                break;

            case 2:
                todayWordsItemHolders.wordBackground.setImageResource(R.drawable.back_three);
                break;

            case 3:
                todayWordsItemHolders.wordBackground.setImageResource(R.drawable.back_four);
                break;

            case 4:
                todayWordsItemHolders.wordBackground.setImageResource(R.drawable.back_five);
                break;
        }

        // The pronunciation goes into tvTranslation; tvWord is not set during binding.
        today.tvTranslation.setText(model.getPronunciation());

        today.speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Word and position are captured at bind time, and the full refresh in
                // setWords rebinds them.
                // The tapped card is the one whose speaker setSpeakerImage changes.
                todayWordsItemHolders = today;
                wordInterface.speak(model.getPronunciation(), position);
                clicked = position;
            }
        });

        today.rootLayout.setOnClickListener(v -> onRootClick(model, v));
    }


    @NonNull
    @Override
    public TodayWordsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.li_today_word, parent, false);
        return new TodayWordsItemHolder(view);
    }

    /**
     * Needs at least one bind first, since todayWordsItemHolders starts null. It changes the
     * holder whose speaker was tapped last, or else the one bound last.
     */
    public void setSpeakerImage(boolean isActive) {

        if (isActive) {
            // speaker_test marks the active state, and ic_speaker_white is restored when it is
            // inactive.
            todayWordsItemHolders.speaker.setImageResource(R.drawable.speaker_test);
        } else {
            todayWordsItemHolders.speaker.setImageResource(R.drawable.ic_speaker_white);
        }
    }

    public void setWordInterface(WordOfTheDayInterface wordInterface) {
        this.wordInterface = wordInterface;
    }

    /**
     * The view lookups run once per inflated row and are reused on every later bind.
     */
    public class TodayWordsItemHolder extends RecyclerView.ViewHolder {
        ImageView wordBackground;
        TextView tvTranslation, tvWord;
        ImageView speaker;
        AnimationDrawable rocketAnimation;
        TextToSpeech textToSpeech;
        RelativeLayout rootLayout;

        public TodayWordsItemHolder(@NonNull View itemView) {
            super(itemView);
            wordBackground = itemView.findViewById(R.id.iv_word_background);
            tvTranslation = itemView.findViewById(R.id.tv_trans_word_input);
            tvWord = itemView.findViewById(R.id.tv_word_of_the_day);
            speaker = itemView.findViewById(R.id.iv_speaker);
            rootLayout = itemView.findViewById(R.id.root_layout_today_word);

        }
    }
}
