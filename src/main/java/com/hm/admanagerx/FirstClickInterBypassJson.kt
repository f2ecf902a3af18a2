/*
 * Gson shape with nullable fields, so absent JSON keys stay null.
 */
package com.hm.admanagerx

import com.google.gson.annotations.SerializedName

private data class FirstClickInterBypassJson(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("excluded_placements") val excludedPlacements: List<String>? = null,
)
