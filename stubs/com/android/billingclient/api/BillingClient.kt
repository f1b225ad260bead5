// Stand-in for Play Billing's BillingClient (+Builder): it never connects, so every answer is "billing unavailable" and the user stays unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor() {
    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(context: Context) {
        /** Never called: no purchase ever completes. */
        fun setListener(listener: PurchasesUpdatedListener): Builder = this

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient()
    }

    /**
     * The real client reports the outcome later, after binding to the Play Store service; this
     * stub calls the listener at once, inside startConnection, with BILLING_UNAVAILABLE.
     */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(unavailable())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(unavailable(), emptyList())
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(unavailable())
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = unavailable()

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        internal fun unavailable() = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
    }
}
