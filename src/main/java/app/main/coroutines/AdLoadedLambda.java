/*
 * Kotlin one-argument callback that reveals the bottom ad container on the main screen once a
 * native ad is delivered.
 */
package app.main.coroutines;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedLambda extends Lambda implements Function1 {
    private final MainActivity activity;

    public AdLoadedLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws if the argument is not a NativeAd, and the Kotlin null check throws if
        // it is null, so the container is shown only for a real ad.
        Intrinsics.checkNotNullParameter((NativeAd) o, "it");
        ((CardView) activity.findViewById(R.id.container_ad_main_bottom))
                .setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
