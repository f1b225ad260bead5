/*
 * Opens the rating dialog from any activity with a callback that does nothing.
 */
package com.calculator.photovault.utilities

import android.app.Activity
import com.calculator.photovault.utilities.extensions.dialogRating

object RateUsPopup {
    /** The star-rating dialog, without the exit line of the exit screen. */
    @JvmStatic
    fun show(activity: Activity) {
        activity.dialogRating(true) {}
    }
}
