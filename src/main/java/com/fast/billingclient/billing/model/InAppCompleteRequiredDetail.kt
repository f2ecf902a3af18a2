/*
 * Holds mutable price, offer, trial and period details for an in-app purchase, with every field
 * defaulted so an instance can be built empty and filled later.
 */
package com.fast.billingclient.billing.model

/**
 * Until set, amounts stay zero, strings empty and currency PKR.
 */
data class InAppCompleteRequiredDetail(

    var isOfferAvailable: Boolean = false,
    var isFreeTrailAvailable: Boolean = false,

    var offerAmount: Double = 0.0,
    var offerFormatedAmount: String = "",

    var actualAmount: Double = 0.0,
    var formatedActualAmount: String = "",

    var amount: Double = 0.0,
    var formatedAmount: String = "",
    var readableDuration: Int = 0,
    var currency: String = "PKR",

    var basePeriod: String = "",
    var introPeriod: String = "",
    var introCycles: Int = 0,
    var trialPeriod: String = "",
    )
