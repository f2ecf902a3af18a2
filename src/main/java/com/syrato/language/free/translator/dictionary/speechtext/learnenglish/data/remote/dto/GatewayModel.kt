/*
 * Describes one model entry decoded by kotlinx.serialization, with display_name, default and
 * served_by mapped to renamed properties.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

/**
 * Only id must be present; a missing available decodes as true and a missing default as false.
 */
@kotlinx.serialization.Serializable
data class GatewayModel(
    val id: String,
    @kotlinx.serialization.SerialName("display_name") val displayName: String = "",
    val gate: String = "",
    @kotlinx.serialization.SerialName("default") val isDefault: Boolean = false,
    val available: Boolean = true,
    @kotlinx.serialization.SerialName("served_by") val servedBy: GatewayServedBy? = null,
)
