/*
 * Ties the shared folder store to video albums. The constructor passes FolderDAL the names
 * "VideoAlbum" and "Video", the account filter, the default album name, a lambda for the storage
 * root and a factory that builds a VideoAlbumModel from id, name and location. Because the root is
 * a lambda, STORAGEPATH is read each time FolderDAL calls it, not fixed when the object is built.
 * Each public method forwards one call to a FolderDAL helper under the names the screens call.
 */
package com.calculator.photovault.ui.video

import android.content.Context

import com.calculator.photovault.database.FolderDAL
import com.calculator.photovault.models.VideoAlbumModel
import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Video albums (TableVideoAlbum). Album 1, "My Videos", is made on first use; the screens never
 * rename or delete it, and both accounts see it, while its videos stay apart by their own decoy
 * flag. Every other album belongs to the account (real or decoy) that made it.
 * The connection is shared and stays open, so OpenRead, OpenWrite and close have nothing to do.
 */
class VideoAlbumDatabaseDAL(context: Context) : FolderDAL<VideoAlbumModel>(
    context, "VideoAlbum", "Video", OF_ACCOUNT, DEFAULT_ALBUM, { StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.VIDEOS },
    { id, name, location -> VideoAlbumModel().also { it.id = id; it.albumName = name; it.albumLocation = location } }
) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** sortBy 1 (Time) lists the last changed first; anything else sorts by name. */
    fun GetAlbums(sortBy: Int): List<VideoAlbumModel> = folders(sortBy)

    /** An unknown id gives the default album. */
    fun GetAlbumById(id: String): VideoAlbumModel = folder(id)!!

    // A null name returns null without running a query.
    fun GetAlbum(name: String?): VideoAlbumModel? = name?.let { folderByName(it) }

    /** Removes the album and the rows of its videos. */
    fun DeleteAlbumById(id: Int) = deleteFolder(id)

    // This writes the row only. VideosAlbumsListActivity creates the folder with mkdirs first and
    // calls this only when that worked.
    fun AddAlbum(name: String, location: String) = insertFolder(name, location)

    /** Renames the album and moves the stored paths of its videos into the renamed folder. */
    fun UpdateAlbum(id: Int, name: String, location: String) = renameFolder(id, name, location)

    companion object {
        const val DEFAULT_ALBUM = "My Videos"
        // It has one ? placeholder, which callers bind to the account's decoy flag. Wrap it in
        // parentheses when ANDing it with other terms, as getMoveAlbumNames does; without them the
        // AND would bind tighter than this OR.
        const val OF_ACCOUNT = "VideoAlbumId = 1 OR VideoAlbumIsDecoy = ?"

        /** The folder of a video album: STORAGEPATH + VIDEOS + its name. */
        fun albumPath(name: String): String = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.VIDEOS + name).path
    }
}
