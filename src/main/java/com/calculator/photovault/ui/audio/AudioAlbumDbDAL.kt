package com.calculator.photovault.ui.audio

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.AudioAlbumModel

/**
 * Audio folders (TableAudioAlbum) of the current account. A folder's directory is
 * STORAGEPATH + AUDIOS + its name. The connection is shared and stays open.
 */
class AudioAlbumDbDAL(context: Context) : BaseDAL(context) {

    fun getAlbums(): List<AudioAlbumModel> =
        list("SELECT * FROM TableAudioAlbum WHERE AudioAlbumIsDecoy = ? ORDER BY AudioAlbumName COLLATE NOCASE ASC", arrayOf(decoy()), ::album)

    fun getAlbumById(id: Int): AudioAlbumModel? =
        list("SELECT * FROM TableAudioAlbum WHERE AudioAlbumId = ?", arrayOf(id.toString()), ::album).firstOrNull()

    fun addAlbum(name: String, location: String) {
        val now = VaultDatabaseHelper.now()
        insert("TableAudioAlbum", ContentValues().apply {
            put("AudioAlbumName", name)
            put("AudioAlbumLocation", location)
            put("AudioAlbumCreatedDate", now)
            put("AudioAlbumModifiedDate", now)
            put("AudioAlbumIsDecoy", decoy().toInt())
        })
    }

    /** The directory has already been renamed on disk; the row and its audio paths follow. */
    fun updateAlbum(id: Int, name: String, location: String) {
        val old = getAlbumById(id)?.playListLocation ?: return
        update("TableAudioAlbum", ContentValues().apply {
            put("AudioAlbumName", name)
            put("AudioAlbumLocation", location)
            put("AudioAlbumModifiedDate", VaultDatabaseHelper.now())
        }, "AudioAlbumId", id.toString())
        movePaths("TableAudio", "AudioLocation", "AudioAlbumId", id, old, location)
    }

    /** Removes the folder and the rows of its audio. */
    fun deleteAlbumById(id: Int) {
        delete("TableAudio", "AudioAlbumId", id.toString())
        delete("TableAudioAlbum", "AudioAlbumId", id.toString())
    }

    private fun album(c: Cursor) = AudioAlbumModel().apply {
        id = c.int("AudioAlbumId")
        playListName = c.str("AudioAlbumName")
        playListLocation = c.str("AudioAlbumLocation")
    }

    companion object {
        /** The hidden audio root under STORAGEPATH; starts and ends with "/" like the other roots. */
        const val AUDIOS = "/Audios/"
    }
}
