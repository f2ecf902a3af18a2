package app.ads.manager;

import android.content.Context;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;

import e.g.b.b.a.k;

import g.i_2;
import g.m.a.a;
import g.m.a.b_2;

public final class InterAdShowCallback extends k {

    public final a<i_2> onDismissed;
    public final boolean retryOnDismiss;
    public final Context context;
    public final ADUnitType adUnitType;
    public final b_2<InterAdPair, i_2> onLoaded;

    public InterAdShowCallback(a<i_2>
                                       onDismissed, boolean retryOnDismiss, Context context
            , ADUnitType adUnitType, b_2<? super InterAdPair, i_2>
                                       onLoaded) {
        this.onDismissed = onDismissed;
        this.retryOnDismiss = retryOnDismiss;
        this.context = context;
        this.adUnitType = adUnitType;
        this.onLoaded = (b_2<InterAdPair, i_2>) onLoaded;
    }

    /**
     * The caller is notified before any reload starts.
     */
    @Override
    public void a() {
        j.a.a.a("inter AM Ad was dismissed.");
        if (onDismissed != null) {
            onDismissed.a();
        }

        if (retryOnDismiss) {
            // The reload passes on the same flag and callbacks, so every later ad reloads in the
            // same way.
            InterAdsManagerKt.loadInterAd(context, adUnitType
                    , retryOnDismiss, onLoaded, onDismissed

                    , null
                    , 16);
        }
    }

    /**
     * A failed show reloads just like a dismissal, but onDismissed is not called.
     */
    @Override
    public void b(e.g.b.b.a.a adError) {

        j.a.a.a("Inter AM Ad failed to show.");

        if (retryOnDismiss) {
            InterAdsManagerKt.loadInterAd(context, adUnitType
                    , retryOnDismiss, onLoaded, onDismissed

                    , null
                    , 16);
        }

    }

    @Override
    public void c() {

        j.a.a.a("inter AM Ad showed fullscreen content.");
    }


}
