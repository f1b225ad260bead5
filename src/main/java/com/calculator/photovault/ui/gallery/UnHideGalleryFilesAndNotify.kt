package com.calculator.photovault.ui.gallery

import android.app.Dialog
import com.calculator.photovault.models.GalleryModel
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unHideGalleryFilesAndNotify(
    activity: GalleryItemsListActivity,
    item : GalleryModel,
    dialog: Dialog
){
    try {
        // Both flags are set before unHide() runs; a failure clears them again.
        CommonUtils.isUnHide = true;
        CommonUtils.IsWorkInProgress = true
        activity.unHide();
        CommonUtils.IsWorkInProgress = false
    }catch (ex:java.lang.Exception){
        // a failure is not reported as restored; the dialogs are dismissed regardless
        CommonUtils.isUnHide = false
        CommonUtils.IsWorkInProgress = false
    }
    // These steps run on the main thread even when unHide() throws, so the item is unchecked and
    // both dialogs close either way.
    withContext(Dispatchers.Main) {
        item._isCheck = false
        ProgressIndicatorDialog.dismiss()
        activity.actionDone()
        dialog.dismiss()
    }
}
