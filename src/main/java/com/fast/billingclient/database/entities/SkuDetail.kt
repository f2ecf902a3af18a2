/*
 * Holds a flat copy of one product's details: the secondary constructor or init copies id, title,
 * description and type from a ProductDetailsInfo and keeps its full Gson JSON in originalJson.
 */
package com.fast.billingclient.database.entities

import com.google.gson.Gson
import unnamed.ProductDetailsInfo

class SkuDetail {
    var sku = ""

    var productId = ""
    var isSubscription = false

    var description: String? = null
    var title: String? = null
    var type = ""
    var offerTag = ""
    var canPurchase = true
    var haveTrialPeriod = false
    var offerToken = ""
    var originalJson = ""

    constructor()
    constructor(productDetails: ProductDetailsInfo, extra: String) {
        init(productDetails)
    }

    fun init(productDetails: ProductDetailsInfo) {
        originalJson = Gson().toJson(productDetails)
        sku = productDetails.getProductId()
        productId = productDetails.getProductId()
        description = productDetails.getDescription()
        title = productDetails.getTitle()
        type = productDetails.getProductType()
        // Only a product type of exactly "subs" marks a subscription; offerTag, offerToken,
        // canPurchase and haveTrialPeriod keep their defaults here.
        isSubscription = productDetails.getProductType() == "subs"
    }
}
