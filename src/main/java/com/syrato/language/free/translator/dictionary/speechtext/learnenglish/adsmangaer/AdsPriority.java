package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import androidx.annotation.Keep;

/**
 * Which network or pair of networks a placement uses. Only ADMOB appears in ADUnitPlacements.
 */
@Keep
public enum AdsPriority {
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB
}
