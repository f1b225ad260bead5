/*
 * Holds shared string constants used as keys, plus a file URI scheme prefix.
 */
package com.calculator.photovault.utilities

object Constant {
    const val INTENT_IS_COME_FROM_BOARDING: String = "INTENT_IS_COME_FROM_BOARDING"
    const val FILE = "file://"
    const val SavePurchasedSubscription = "SavePurchasedSubscription"
    const val PhotoFirstOpen = "PhotoFirstOpen"
    const val VideoFirstOpen = "VideoFirstOpen"
}
