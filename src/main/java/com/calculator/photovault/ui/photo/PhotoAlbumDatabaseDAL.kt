package com.calculator.photovault.ui.photo

import android.content.Context

import com.calculator.photovault.database.FolderDAL
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.utilities.StorageOptionsUtils

/**
 * Photo albums (TablePhotoAlbum). Album 1, "My Photos", is made on first use; the screens never
 * rename or delete it, and both accounts see it, while its photos stay apart by their own decoy
 * flag. Every other album belongs to the account (real or decoy) that made it.
 * The connection is shared and stays open, so OpenRead, OpenWrite and close have nothing to do.
 */
class PhotoAlbumDatabaseDAL(context: Context) : FolderDAL<PhotoAlbum>(
    context, "PhotoAlbum", "Photo", OF_ACCOUNT, DEFAULT_ALBUM, { StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS },
    { id, name, location -> PhotoAlbum().also { it.id = id; it.albumName = name; it.albumLocation = location } }
) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** sortBy 1 (Time) lists the last changed first; anything else sorts by name. */
    fun GetAlbums(sortBy: Int): List<PhotoAlbum> = folders(sortBy)

    /** An unknown id gives the default album. */
    fun GetAlbumById(id: String): PhotoAlbum = folder(id)!!

    fun GetAlbum(name: String?): PhotoAlbum? = name?.let { folderByName(it) }

    /** Removes the album and the rows of its photos. */
    fun DeleteAlbumById(id: Int) = deleteFolder(id)

    fun AddAlbum(name: String, location: String) = insertFolder(name, location)

    /** Renames the album and moves the stored paths of its photos into the renamed folder. */
    fun UpdateAlbum(id: Int, name: String, location: String) = renameFolder(id, name, location)

    companion object {
        const val DEFAULT_ALBUM = "My Photos"
        const val OF_ACCOUNT = "PhotoAlbumId = 1 OR PhotoAlbumIsDecoy = ?"
    }
}
