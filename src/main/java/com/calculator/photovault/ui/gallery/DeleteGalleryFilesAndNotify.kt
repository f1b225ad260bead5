package com.calculator.photovault.ui.gallery

import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteGalleryFilesAndNotify(activity: GalleryItemsListActivity){
    try {
        // Both flags are set before delete() runs; a failure clears them again.
        CommonUtils.isDelete = true;
        CommonUtils.IsWorkInProgress = true
        activity.delete();
        CommonUtils.IsWorkInProgress = false
    }catch (ex:java.lang.Exception){
        // a failure is not reported as deleted; the progress dialog is dismissed regardless
        CommonUtils.isDelete = false
        CommonUtils.IsWorkInProgress = false
    }
    // Dismissal and actionDone() are switched to the main thread and run even when delete()
    // throws.
    withContext(Dispatchers.Main) {
        ProgressIndicatorDialog.dismiss()
        activity.actionDone()
    }
}
