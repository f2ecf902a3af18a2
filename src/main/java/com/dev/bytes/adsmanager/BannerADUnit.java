package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import e.g.b.b.a.f_2;

/**
 * Ad unit that also carries an AdMob ad size; the size is never null.
 */
@Keep
public interface BannerADUnit extends ADUnitType {

    @NonNull
    f_2 getAdSizeAM();

    void setAdSizeAM(@NonNull f_2 adSize);

}
