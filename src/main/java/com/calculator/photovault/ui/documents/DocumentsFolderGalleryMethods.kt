/*
 * Builds a documents folder's path from its name and passes it, with the name, to a new
 * DocumentFolderDbDAL made for each call.
 */
package com.calculator.photovault.ui.documents

import android.content.Context

import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Records documents folders in the database. A folder's directory is
 * STORAGEPATH + DOCUMENTS + its name.
 */
class DocumentsFolderGalleryMethods {

    fun addFolderToDatabase(context: Context, folderName: String) {
        DocumentFolderDbDAL(context).addFolder(folderName, folderPath(folderName))
    }

    /** The directory has already been renamed on disk; the folder row and its documents' paths follow. */
    fun updateAlbumInDatabase(context: Context, folderId: Int, folderName: String) {
        DocumentFolderDbDAL(context).updateFolder(folderId, folderName, folderPath(folderName))
    }

    private fun folderPath(name: String) =
        File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS + name).path
}
