// Stand-in for Play Billing's Purchase (the app never receives one from this stand-in).
package com.android.billingclient.api

/**
 * The real Purchase is parsed from the purchase JSON and a signature; this one takes the three
 * values directly.
 */
class Purchase(val purchaseState: Int, val isAcknowledged: Boolean, val purchaseToken: String) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
