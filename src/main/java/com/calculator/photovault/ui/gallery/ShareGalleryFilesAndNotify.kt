/*
 * Dismisses the progress dialog, then opens a share chooser for the collected URIs only if there
 * are any.
 */
package com.calculator.photovault.ui.gallery

import android.content.Intent
import android.net.Uri
import com.calculator.photovault.models.GalleryModel
import com.calculator.photovault.utilities.ProgressIndicatorDialog

fun shareGalleryFilesAndNotify(
    _uriList: java.util.ArrayList<Uri>,
    item: GalleryModel,
    intent: Intent,
    activity: GalleryItemsListActivity
){
    // This runs first, so the dialog closes even when nothing is shared.
    ProgressIndicatorDialog.dismiss()
    if (_uriList.isNotEmpty()) {
        item._isCheck = false
        val share = Intent.createChooser(intent, "Share Via")
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, _uriList)
        activity.startActivity(share)
    }
}
