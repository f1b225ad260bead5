/*
 * Receives billing events: purchase owned or acknowledged notices, plus product detail results for
 * in-app items and subscriptions.
 */
package com.example.volumebooster.billingmanager

import com.android.billingclient.api.ProductDetailsResult

interface BillingCallbacks {
    fun itemAlreadyOwned()
    fun purchaseAlreadyAcknowledged()
    fun purchaseAcknowledgeListener()
    fun inAppValues(inapps: ProductDetailsResult)
    fun subscriptionValues(inapps: ProductDetailsResult)
}
