package app.ads.manager;

import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import e.g.b.b.a.l;

import g.i_2;
import g.m.a.a;

/**
 * Handles native ad load events. On failure it either notifies the caller and clears the
 * container, or only logs.
 */
public final class NativeAdListener extends e.g.b.b.a.c_2 {

    public final ADUnitType adUnitType;
    public final a<i_2> onFailed;
    public final FrameLayout adContainer;

    public NativeAdListener(ADUnitType adUnitType,

                            a<i_2> onFailed, FrameLayout adContainer) {
        this.adUnitType = adUnitType;
        this.onFailed = onFailed;
        this.adContainer = adContainer;
    }

    @Override
    public void c() {
        j.a.a.a("onAdClosed ");
    }

    @Override
    public void d(l errorCode) {
        j.a.a.a(g.m.b.d_2.j("onADFailed AM ",errorCode));

        // Under ADMOB_FACEBOOK priority a failure is only logged. Otherwise onFailed runs first,
        // then the container is hidden and emptied.
        if (adUnitType.getPriority() != AdsPriority.ADMOB_FACEBOOK) {

            if(onFailed!=null) {
                onFailed.a();
            }

            if(adContainer!=null)
            {
                adContainer.setVisibility(View.GONE);
            }

            if(adContainer!=null)
            {
                adContainer.removeAllViews();
            }
        }
    }
}
