/*
 * Adds a readable and writable AdSize to ADUnitType for banner placements.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;

@Keep
public interface BannerADUnit extends ADUnitType {

    @NonNull
    AdSize getAdSizeAM();

    void setAdSizeAM(@NonNull AdSize adSize);

}
