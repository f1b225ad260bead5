package com.calculator.photovault.ui.gallery

import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteGalleryFilesAndNotify(activity: GalleryItemsListActivity){
    try {
        // Both flags are set before delete() runs, and this function never resets isDelete.
        CommonUtils.isDelete = true;
        CommonUtils.IsWorkInProgress = true
        activity.delete();
        CommonUtils.IsWorkInProgress = false
    }catch (ex:java.lang.Exception){
        // failures are ignored; the progress dialog is dismissed regardless
    }
    // Dismissal and actionDone() are switched to the main thread and run even when delete()
    // throws.
    withContext(Dispatchers.Main) {
        ProgressIndicatorDialog.dismiss()
        activity.actionDone()
    }
}
