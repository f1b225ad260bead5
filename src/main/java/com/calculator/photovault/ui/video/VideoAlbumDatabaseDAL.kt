package com.calculator.photovault.ui.video

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.VideoAlbumModel
import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Video albums (TableVideoAlbum). Album 1, "My Videos", is made on first use; the screens never
 * rename or delete it, and both accounts see it, while its videos stay apart by their own decoy
 * flag. Every other album belongs to the account (real or decoy) that made it.
 * The connection is shared and stays open, so OpenRead, OpenWrite and close have nothing to do.
 */
class VideoAlbumDatabaseDAL(context: Context) : BaseDAL(context) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** sortBy 1 (Time) lists the last changed first; anything else sorts by name. */
    fun GetAlbums(sortBy: Int): List<VideoAlbumModel> {
        ensureDefaultAlbum()
        val order = if (sortBy == 1) "VideoAlbumModifiedDate DESC" else "VideoAlbumName COLLATE NOCASE ASC"
        return list("SELECT * FROM TableVideoAlbum WHERE $OF_ACCOUNT ORDER BY $order", arrayOf(decoy()), ::album)
    }

    /** An unknown id gives the default album. */
    fun GetAlbumById(id: String): VideoAlbumModel {
        ensureDefaultAlbum()
        return list("SELECT * FROM TableVideoAlbum WHERE VideoAlbumId = ?", arrayOf(id), ::album).firstOrNull()
            ?: list("SELECT * FROM TableVideoAlbum WHERE VideoAlbumId = 1", null, ::album).first()
    }

    fun GetAlbum(name: String?): VideoAlbumModel? {
        if (name == null) return null
        return list("SELECT * FROM TableVideoAlbum WHERE VideoAlbumName = ? AND ($OF_ACCOUNT)", arrayOf(name, decoy()), ::album)
            .firstOrNull()
    }

    /** Removes the album and the rows of its videos. */
    fun DeleteAlbumById(id: Int) {
        delete("TableVideo", "VideoAlbumId", id.toString())
        delete("TableVideoAlbum", "VideoAlbumId", id.toString())
    }

    fun AddAlbum(name: String, location: String) {
        ensureDefaultAlbum()
        val now = VaultDatabaseHelper.now()
        insert("TableVideoAlbum", ContentValues().apply {
            put("VideoAlbumName", name)
            put("VideoAlbumLocation", location)
            put("VideoAlbumCreatedDate", now)
            put("VideoAlbumModifiedDate", now)
            put("VideoAlbumIsDecoy", decoy().toInt())
        })
    }

    /** Renames the album and moves the stored paths of its videos into the renamed folder. */
    fun UpdateAlbum(id: Int, name: String, location: String) {
        val old = list("SELECT VideoAlbumLocation FROM TableVideoAlbum WHERE VideoAlbumId = ?", arrayOf(id.toString())) {
            it.str("VideoAlbumLocation")
        }.firstOrNull() ?: return
        update("TableVideoAlbum", ContentValues().apply {
            put("VideoAlbumName", name)
            put("VideoAlbumLocation", location)
            put("VideoAlbumModifiedDate", VaultDatabaseHelper.now())
        }, "VideoAlbumId", id.toString())
        movePaths("TableVideo", "VideoLocation", "VideoAlbumId", id, old, location)
    }

    private fun ensureDefaultAlbum() {
        if (!exists("SELECT VideoAlbumId FROM TableVideoAlbum WHERE VideoAlbumId = 1")) {
            val now = VaultDatabaseHelper.now()
            insert("TableVideoAlbum", ContentValues().apply {
                put("VideoAlbumId", 1)
                put("VideoAlbumName", DEFAULT_ALBUM)
                put("VideoAlbumLocation", albumPath(DEFAULT_ALBUM))
                put("VideoAlbumCreatedDate", now)
                put("VideoAlbumModifiedDate", now)
                put("VideoAlbumIsDecoy", 0)
            })
        }
        list("SELECT VideoAlbumLocation FROM TableVideoAlbum WHERE VideoAlbumId = 1", null) { it.str("VideoAlbumLocation") }
            .forEach { File(it).mkdirs() }
    }

    private fun album(c: Cursor) = VideoAlbumModel().apply {
        id = c.int("VideoAlbumId")
        albumName = c.str("VideoAlbumName")
        albumLocation = c.str("VideoAlbumLocation")
    }

    companion object {
        const val DEFAULT_ALBUM = "My Videos"
        const val OF_ACCOUNT = "VideoAlbumId = 1 OR VideoAlbumIsDecoy = ?"

        /** The folder of a video album: STORAGEPATH + VIDEOS + its name. */
        fun albumPath(name: String): String = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.VIDEOS + name).path
    }
}
