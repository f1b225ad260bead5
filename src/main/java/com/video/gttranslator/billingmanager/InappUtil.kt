/*
 * Defines the product ids queried by BillingTool and turns a trial period string into a day count.
 */
package com.video.gttranslator.billingmanager

import android.util.Log

const val SKU_IN_APP = "gt_one_time"
const val SKU_SUB_MONTHLY = "monthly_sub"
const val SKU_SUB_YEARLY = "gt_yearly_tf"

private const val TAG = "InappUtil"


/**
 * Reads one digit at index 1 and a unit at index 2. For example, "P3D" gives 3 and "P2W" gives 14.
 * Two-digit counts, other units and short strings give 0.
 */
fun String.getDaysFromTrialPeriod(): Int {
    var days = 0
    try {
        val digit: String = substring(1, 2)
        val count = digit.toInt()
        val dOrW: String = substring(2, 3)
        when (dOrW) {
            "W" -> days = count * 7
            "D" -> days = count
        }

    } catch (e: Exception) {
        Log.e(TAG, "getDaysFromTrialPeriod: $e")
    }
    return days
}
