/*
 * Describes one ad placement as a set of mutable properties: two unit IDs (the second a nullable
 * Integer), a media aspect ratio, an ad-choices placement and a priority.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

@Keep
public interface ADUnitType {

    int getAdChoicesPlacement();

    void setAdChoicesPlacement(int adChoicesPlacement);

    int getAdUnitIDAM();

    void setAdUnitIDAM(int adUnitIDAM);

    Integer getAdUnitIDFB();

    void setAdUnitIDFB(Integer adUnitIDFB);

    int getMediaAspectRatio();

    void setMediaAspectRatio(int mediaAspectRatio);

    AdsPriority getPriority();

    void setPriority(AdsPriority priority);
}
