package com.calculator.photovault.ui.photo

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.PhotoModel

/**
 * Hidden photos (TablePhoto) of the current account. The connection is shared and stays open, so
 * OpenRead, OpenWrite and close have nothing to do.
 */
class PhotoDatabaseDAL(context: Context) : BaseDAL(context) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** Names of the account's albums other than albumId: the targets a photo can move to. */
    fun getAlbumNames(albumId: Int): Array<String> = getMoveAlbumNames(albumId).toTypedArray()

    fun getMoveAlbumNames(albumId: Int): List<String> = list(
        "SELECT PhotoAlbumName FROM TablePhotoAlbum WHERE PhotoAlbumId <> ? AND (${PhotoAlbumDatabaseDAL.OF_ACCOUNT}) ORDER BY PhotoAlbumName COLLATE NOCASE ASC",
        arrayOf(albumId.toString(), decoy())
    ) { it.str("PhotoAlbumName") }

    /** Writes the photo's vault path and album. */
    fun updatePhotoLocation(photo: PhotoModel) {
        update("TablePhoto", ContentValues().apply {
            put("PhotoLocation", photo.folderLockPhotoLocation)
            put("PhotoAlbumId", photo.albumId)
        }, "PhotoId", photo.id.toString())
    }

    fun deletePhotoById(id: Int) {
        delete("TablePhoto", "PhotoId", id.toString())
    }

    /** The album's photos, newest first. */
    fun getPhotoByAlbumId(albumId: Int): List<PhotoModel> = list(
        "SELECT * FROM TablePhoto WHERE PhotoAlbumId = ? AND PhotoIsDecoy = ? ORDER BY PhotoModifiedDate DESC, PhotoId DESC",
        arrayOf(albumId.toString(), decoy()), ::photo
    )

    fun AddPhoto(albumId: Int, name: String, location: String, originalLocation: String) {
        val now = VaultDatabaseHelper.now()
        insert("TablePhoto", ContentValues().apply {
            put("PhotoAlbumId", albumId)
            put("PhotoName", name)
            put("PhotoLocation", location)
            put("PhotoOriginalLocation", originalLocation)
            put("PhotoCreatedDate", now)
            put("PhotoModifiedDate", now)
            put("PhotoIsDecoy", decoy().toInt())
        })
    }

    private fun photo(c: Cursor) = PhotoModel().apply {
        id = c.int("PhotoId")
        albumId = c.int("PhotoAlbumId")
        photoName = c.str("PhotoName")
        folderLockPhotoLocation = c.str("PhotoLocation")
        originalPhotoLocation = c.str("PhotoOriginalLocation")
    }
}
