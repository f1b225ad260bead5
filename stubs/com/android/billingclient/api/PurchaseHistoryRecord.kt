// Stand-in for Play Billing's PurchaseHistoryRecord (used as a type only; the stand-in never returns any).
package com.android.billingclient.api

class PurchaseHistoryRecord private constructor()
