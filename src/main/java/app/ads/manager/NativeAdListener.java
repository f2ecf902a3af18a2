/*
 * Reacts to native ad load events. A close is only logged. A failed load is logged, and then,
 * unless the unit's priority is ADMOB_FACEBOOK, it notifies onFailed and hides and empties the ad
 * container.
 */
package app.ads.manager;

import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class NativeAdListener extends AdListener {

    public final ADUnitType adUnitType;
    public final Function0<Unit> onFailed;
    public final FrameLayout adContainer;

    public NativeAdListener(ADUnitType adUnitType,

                            Function0<Unit> onFailed, FrameLayout adContainer) {
        this.adUnitType = adUnitType;
        this.onFailed = onFailed;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdClosed() {
        Timber.d("onAdClosed ");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Timber.d(Intrinsics.stringPlus("onADFailed AM ",error));

        // With ADMOB_FACEBOOK priority a failure is only logged: onFailed is not called and the
        // container keeps its current visibility and children. onFailed runs before the container
        // is hidden and cleared, and a null callback or container skips only its own step.
        if (adUnitType.getPriority() != AdsPriority.ADMOB_FACEBOOK) {

            if(onFailed!=null) {
                onFailed.invoke();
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
