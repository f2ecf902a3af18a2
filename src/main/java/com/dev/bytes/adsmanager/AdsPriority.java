/*
 * Gives the four priority values an ADUnitType can report from getPriority.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

@Keep
public enum AdsPriority {
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB
}
