/*
 * Decodes a tier plus its model entries; if either key is absent, it becomes an empty string or an
 * empty list.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

@kotlinx.serialization.Serializable
data class GatewayModelList(
    val tier: String = "",
    val models: List<GatewayModel> = emptyList(),
)
