/*
 * Rebuilds the activity's shown list from the photos whose parent folder exactly equals
 * albumFolders[position], clearing each one's selection. It then refreshes the gallery adapter and
 * hides the progress bar, and any exception is only printed.
 */
package com.calculator.photovault.ui.photo

import android.view.View
import java.io.File

fun refreshPhotoSelection(activity: ImportAlbumsGalleryItemActivity, position: Int) {
    try {
        activity.photoImportEntModelListShow.clear()
        for (photoEntModel in activity.photoImportEntModelList) {
            if (activity.albumFolders[position] == File(photoEntModel.GetPath()).parent) {
                photoEntModel.SetThumbnailSelection(false)
                activity.photoImportEntModelListShow.add(photoEntModel)
            }
        }
        activity.galleryImagesAdapter!!.notifyDataSetChanged()
        activity.viewBinding!!.progressBar.visibility = View.INVISIBLE

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
