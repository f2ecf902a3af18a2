/*
 * Pairs a billing state with an error value that may be null.
 */
package com.fast.billingclient.billing.model

import com.fast.billingclient.billing.enums.BillingState
import unnamed.qo0

data class BillingModel(val state: BillingState, val errorType: qo0?)
