/*
 * Reloads the external videos and clears the shared busy flag, and still calls workDone when
 * loading throws an Exception.
 */
package com.calculator.photovault.ui.video

import com.calculator.photovault.utilities.CommonUtils

internal fun ImportAlbumsGalleryVideoActivity.refreshExternalVideos() {
    try {
        GetOnlyExternalsVideos()
        CommonUtils.IsWorkInProgress = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    workDone()
}
