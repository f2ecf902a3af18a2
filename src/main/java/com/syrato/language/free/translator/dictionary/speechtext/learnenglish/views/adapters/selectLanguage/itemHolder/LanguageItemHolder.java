/*
 * Binds one language row: its name, its meaning in parentheses, and a country flag that Glide
 * loads from the network, with a shimmer layout covering the flag slot until the image arrives.
 * Clicking the row publishes a SelectLanguageEvent through the RX event bus. The event carries the
 * bound language's code, name, meaning and type, so a listener on the bus learns of the choice
 * without holding a reference to this holder.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.selectLanguage.itemHolder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.events.languageSelectEvent.SelectLanguageEvent;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.RXEventBusUtils;

public class LanguageItemHolder extends RecyclerView.ViewHolder {

    TextView textViewLang, tvLangMeaning;
    RelativeLayout item;
    ImageView ivFlag;
    ShimmerFrameLayout shimmerFrameLayout;

    public LanguageItemHolder(@NonNull View itemView) {
        super(itemView);
        // The views are looked up once here and reused for every later bind of this holder.
        textViewLang = (TextView) itemView.findViewById(R.id.tv_language_name);
        tvLangMeaning = (TextView) itemView.findViewById(R.id.tv_lang_meaning);
        item = (RelativeLayout) itemView.findViewById(R.id.itemView);
        ivFlag = (ImageView) itemView.findViewById(R.id.iv_flag_country);
        shimmerFrameLayout =
                (ShimmerFrameLayout) itemView.findViewById(R.id.shimmer_view_container);
    }

    public void onBindData(LanguageModel languageModel) {
        // A reused row shows its shimmer again until its own flag is ready.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        textViewLang.setText(languageModel.getLanguageName());
        // A meaning of "Deutsch" is shown as "( Deutsch )", with spaces inside the parentheses.
        tvLangMeaning.setText("( " + languageModel.getLangMean() + " )");
        // The flag address changes only with the model's country code, so rows that share a code
        // request the same image.
        String url =
                "https://www.countryflags.io/" + languageModel.getCountryCode() +
                        "/flat/32.png";
        Glide.with(itemView.getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            Target<Bitmap> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; the shimmer is
                        // not hidden here, so it stays visible when the flag cannot load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                            Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        // Hides the loading effect once the bitmap is ready; returning false still
                        // lets Glide place the bitmap into ivFlag.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivFlag);
        // These values are copied into final locals at bind time, so the listener below captures
        // this bind's language; each bind replaces the listener from the previous one.
        final String code = languageModel.getLanguageCode();
        final String name = languageModel.getLanguageName();
        final String meaning = languageModel.getLangMean();
        final String type = languageModel.getType();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RXEventBusUtils.getInstance().postEvent(new SelectLanguageEvent(code, name, meaning, type));
            }
        });
    }
}
