// Stand-in for Play Billing's ProductDetails (used as a type only; the stand-in never returns any).
package com.android.billingclient.api

class ProductDetails private constructor()
