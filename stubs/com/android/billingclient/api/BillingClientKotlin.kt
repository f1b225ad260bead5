// Stand-in for Play Billing's Kotlin extensions (billing-ktx): result holders and the suspend query functions, answering "billing unavailable" with empty lists.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

/**
 * Returns at once and never suspends; the real call waits for Google Play's reply.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingClient.unavailable(), emptyList())

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(BillingClient.unavailable(), emptyList())
