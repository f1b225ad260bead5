package com.calculator.photovault.ui.photo

import android.util.Log
import android.view.View
import java.io.File

fun loadPhotoList(activity: ImportAlbumsGalleryItemActivity) {

    for (photoEntModel in activity.photoImportEntModelList) {
        val parent = File(photoEntModel.GetPath()).parent
        // This is a substring check against the first album folder. The show list is appended to,
        // not cleared first.
        if (parent != null && activity.albumFolders[0].contains(parent)) {
            activity.photoImportEntModelListShow.add(photoEntModel)
        }

    }
    Log.d("TAG", "onCreate: " + activity.photoImportEntModelList.size)
    activity.viewBinding!!.progressBar.visibility = View.INVISIBLE
    activity.adapter!!.notifyDataSetChanged()
}
