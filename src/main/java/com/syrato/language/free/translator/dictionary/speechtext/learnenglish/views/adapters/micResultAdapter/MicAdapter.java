/*
 * Lists result strings in a RecyclerView and reports the one the user taps. The caller registers a
 * ResultInterface and then passes results through setData. Each bound row shows one string and
 * sends that string back through the callback when its item layout is clicked.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.micResultAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import java.util.ArrayList;
import java.util.List;

public class MicAdapter extends RecyclerView.Adapter<MicAdapter.MicItemHolder> {

    /**
     * Starts empty so the list can be shown before any results arrive; setData swaps in the
     * caller's list itself, which may be null.
     */
    private List<String> list = new ArrayList<>();
    ResultInterface resultInterface;

    public void setResultInterface(ResultInterface resultInterface) {
        this.resultInterface = resultInterface;
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MicItemHolder holder, int position) {
        // The string is captured at each bind, so a recycled row reports the text it currently
        // shows.
        String result = list.get(position);
        holder.tvMicResult.setText(result);
        holder.micItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResultInterface must have been called before any row is clicked.
                resultInterface.onResult(result);
            }
        });
    }

    @Override
    public MicItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.li_mic_result, parent, false);
        return new MicItemHolder(view);
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class MicItemHolder extends RecyclerView.ViewHolder {

        RelativeLayout micItem;
        TextView tvMicResult;

        public MicItemHolder(View itemView) {
            super(itemView);
            tvMicResult = (TextView) itemView.findViewById(R.id.tv_mic_result);
            micItem = (RelativeLayout) itemView.findViewById(R.id.mic_item);
        }
    }

    public interface ResultInterface {
        void onResult(String result);
    }
}
