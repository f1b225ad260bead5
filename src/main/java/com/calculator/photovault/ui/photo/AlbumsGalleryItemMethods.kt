/*
 * Thin wrappers that open a fresh DAL for each call and derive an album's folder from its name, so
 * the stored location always follows the name.
 */
package com.calculator.photovault.ui.photo

import android.content.Context

import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Records photo albums and hidden photos in the database. An album's folder is
 * STORAGEPATH + PHOTOS + its name.
 */
class AlbumsGalleryItemMethods {

    fun addAlbumToDatabase(context: Context, albumName: String) {
        PhotoAlbumDatabaseDAL(context).AddAlbum(albumName, albumPath(albumName))
    }

    /** The folder has already been renamed on disk; the album row and its photos' paths follow. */
    fun updateAlbumInDatabase(context: Context, albumId: Int, albumName: String) {
        PhotoAlbumDatabaseDAL(context).UpdateAlbum(albumId, albumName, albumPath(albumName))
    }

    fun addPhotoToDatabase(
        context: Context, albumId: Int, photoName: String,
        folderLockPhotoLocation: String, originalPhotoLocation: String
    ) {
        PhotoDatabaseDAL(context).AddPhoto(albumId, photoName, folderLockPhotoLocation, originalPhotoLocation)
    }

    private fun albumPath(name: String) =
        File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + name).path
}
