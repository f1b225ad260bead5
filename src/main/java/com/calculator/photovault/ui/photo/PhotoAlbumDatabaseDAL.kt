package com.calculator.photovault.ui.photo

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Photo albums (TablePhotoAlbum). Album 1, "My Photos", is made on first use; the screens never
 * rename or delete it, and both accounts see it, while its photos stay apart by their own decoy
 * flag. Every other album belongs to the account (real or decoy) that made it.
 * The connection is shared and stays open, so OpenRead, OpenWrite and close have nothing to do.
 */
class PhotoAlbumDatabaseDAL(context: Context) : BaseDAL(context) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** sortBy 1 (Time) lists the last changed first; anything else sorts by name. */
    fun GetAlbums(sortBy: Int): List<PhotoAlbum> {
        ensureDefaultAlbum()
        val order = if (sortBy == 1) "PhotoAlbumModifiedDate DESC" else "PhotoAlbumName COLLATE NOCASE ASC"
        return list("SELECT * FROM TablePhotoAlbum WHERE $OF_ACCOUNT ORDER BY $order", arrayOf(decoy()), ::album)
    }

    /** An unknown id gives the default album. */
    fun GetAlbumById(id: String): PhotoAlbum {
        ensureDefaultAlbum()
        return list("SELECT * FROM TablePhotoAlbum WHERE PhotoAlbumId = ?", arrayOf(id), ::album).firstOrNull()
            ?: list("SELECT * FROM TablePhotoAlbum WHERE PhotoAlbumId = 1", null, ::album).first()
    }

    fun GetAlbum(name: String?): PhotoAlbum? {
        if (name == null) return null
        return list("SELECT * FROM TablePhotoAlbum WHERE PhotoAlbumName = ? AND ($OF_ACCOUNT)", arrayOf(name, decoy()), ::album)
            .firstOrNull()
    }

    /** Removes the album and the rows of its photos. */
    fun DeleteAlbumById(id: Int) {
        delete("TablePhoto", "PhotoAlbumId", id.toString())
        delete("TablePhotoAlbum", "PhotoAlbumId", id.toString())
    }

    fun AddAlbum(name: String, location: String) {
        ensureDefaultAlbum()
        val now = VaultDatabaseHelper.now()
        insert("TablePhotoAlbum", ContentValues().apply {
            put("PhotoAlbumName", name)
            put("PhotoAlbumLocation", location)
            put("PhotoAlbumCreatedDate", now)
            put("PhotoAlbumModifiedDate", now)
            put("PhotoAlbumIsDecoy", decoy().toInt())
        })
    }

    /** Renames the album and moves the stored paths of its photos into the renamed folder. */
    fun UpdateAlbum(id: Int, name: String, location: String) {
        val old = list("SELECT PhotoAlbumLocation FROM TablePhotoAlbum WHERE PhotoAlbumId = ?", arrayOf(id.toString())) {
            it.str("PhotoAlbumLocation")
        }.firstOrNull() ?: return
        update("TablePhotoAlbum", ContentValues().apply {
            put("PhotoAlbumName", name)
            put("PhotoAlbumLocation", location)
            put("PhotoAlbumModifiedDate", VaultDatabaseHelper.now())
        }, "PhotoAlbumId", id.toString())
        movePaths("TablePhoto", "PhotoLocation", "PhotoAlbumId", id, old, location)
    }

    private fun ensureDefaultAlbum() {
        if (!exists("SELECT PhotoAlbumId FROM TablePhotoAlbum WHERE PhotoAlbumId = 1")) {
            val now = VaultDatabaseHelper.now()
            insert("TablePhotoAlbum", ContentValues().apply {
                put("PhotoAlbumId", 1)
                put("PhotoAlbumName", DEFAULT_ALBUM)
                put("PhotoAlbumLocation", File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + DEFAULT_ALBUM).path)
                put("PhotoAlbumCreatedDate", now)
                put("PhotoAlbumModifiedDate", now)
                put("PhotoAlbumIsDecoy", 0)
            })
        }
        list("SELECT PhotoAlbumLocation FROM TablePhotoAlbum WHERE PhotoAlbumId = 1", null) { it.str("PhotoAlbumLocation") }
            .forEach { File(it).mkdirs() }
    }

    private fun album(c: Cursor) = PhotoAlbum().apply {
        id = c.int("PhotoAlbumId")
        albumName = c.str("PhotoAlbumName")
        albumLocation = c.str("PhotoAlbumLocation")
    }

    companion object {
        const val DEFAULT_ALBUM = "My Photos"
        const val OF_ACCOUNT = "PhotoAlbumId = 1 OR PhotoAlbumIsDecoy = ?"
    }
}
