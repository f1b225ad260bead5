// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api

/**
 * Only the response code is kept; the real BillingResult also carries a debug message.
 */
class BillingResult(val responseCode: Int)
