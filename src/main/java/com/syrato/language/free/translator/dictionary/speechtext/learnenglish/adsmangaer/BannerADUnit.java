/*
 * Extends the ADUnitType properties with a mutable AdSize, so a banner placement can carry its
 * dimensions alongside its IDs.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;

@Keep
public interface BannerADUnit extends ADUnitType {

    AdSize getAdSizeAM();

    void setAdSizeAM(AdSize adSizeAM);
}
