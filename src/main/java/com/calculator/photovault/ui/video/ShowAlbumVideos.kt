package com.calculator.photovault.ui.video

import android.view.View

import java.io.File

internal fun ImportAlbumsGalleryVideoActivity.showAlbumVideos(position: Int) {
    try {
        videoImportEntModelListShow.clear()
        for (videoImportEntModel in this.videoImportEntModelList) {
            // Keeps only videos whose parent folder equals the chosen album folder. A null path
            // throws, is caught below, and leaves the list partly filled.
            if (this.albumFolders[position] == File(
                    videoImportEntModel.GetPath()!!
                ).parent
            ) {
                // Each shown video starts unselected.
                videoImportEntModel.SetThumbnailSelection(false)
                videoImportEntModelListShow.add(videoImportEntModel)
            }
        }
        this.galleryVideoAdapter!!.notifyDataSetChanged()
        this.viewBinding.progressBar.visibility = View.INVISIBLE
        this.viewBinding.recyclerViewPhoto.visibility = View.VISIBLE
        this.viewBinding.recyclerViewAlbum.visibility = View.GONE
        this.setThumbnails()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
