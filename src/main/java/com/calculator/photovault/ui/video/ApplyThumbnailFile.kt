/*
 * Saves the thumbnail file's absolute path on the model and hands the model and position to the
 * gallery adapter when one exists.
 */
package com.calculator.photovault.ui.video

import com.calculator.photovault.models.ImportEntModel

import java.io.File

internal fun ImportAlbumsGalleryVideoActivity.applyThumbnailFile(
    importEntModel: ImportEntModel,
    thumbnailFile: File,
    position: Int
) {
    importEntModel.SetThumbnailPath(thumbnailFile.absolutePath)
    if (galleryVideoAdapter != null) {
        galleryVideoAdapter!!.setNewThumbnail(importEntModel, position)
    }
}
