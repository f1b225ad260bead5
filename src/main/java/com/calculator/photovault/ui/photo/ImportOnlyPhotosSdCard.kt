package com.calculator.photovault.ui.photo

import com.calculator.photovault.utilities.CommonUtils

/**
 * Runs the SD-card photo import, clears CommonUtils.IsWorkInProgress, then calls actionDone().
 */
fun importOnlyPhotosSdCard(activity: ImportAlbumsGalleryItemActivity) {
    activity.ImportOnlyPhotosSDCard()
    CommonUtils.IsWorkInProgress = false
    activity.actionDone()
}
