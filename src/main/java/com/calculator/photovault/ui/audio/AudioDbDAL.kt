/*
 * Reads and writes TableAudio rows through BaseDAL's list and insert helpers, always scoped to the
 * current decoy() value so decoy and real rows stay apart. AudioFilesListActivity adds one row per
 * imported file and reads a folder's rows in one of three orders.
 */
package com.calculator.photovault.ui.audio

import android.content.ContentValues
import android.content.Context

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.AudioModel

/**
 * Hidden audio files (TableAudio) of the current account. The connection is shared and stays
 * open, so OpenRead and close have nothing to do.
 */
class AudioDbDAL(context: Context) : BaseDAL(context) {

    /**
     * Kept as no-ops so that callers which open and close around a query still compile and run.
     */
    fun OpenRead() {}

    fun close() {}

    /** sortType: 0 Time (newest first), 1 Name, 2 Size; list and player must pass the same one. */
    fun GetAudiosByAlbumId(albumId: Int, sortType: Int): List<AudioModel> {
        val order = when (sortType) {
            // Rows with the same modified date fall back to AudioId, so the order is fully
            // determined and an index chosen in the list points at the same row when the player
            // reloads.
            0 -> "AudioModifiedDate DESC, AudioId DESC"
            2 -> "AudioSize DESC"
            else -> "AudioName COLLATE NOCASE ASC"
        }
        return list(
            "SELECT * FROM TableAudio WHERE AudioAlbumId = ? AND AudioIsDecoy = ? ORDER BY $order",
            arrayOf(albumId.toString(), decoy())
        ) { c ->
            AudioModel().apply {
                id = c.int("AudioId")
                audioName = c.str("AudioName")
                folderLockAudioLocation = c.str("AudioLocation")
            }
        }
    }

    fun addAudio(albumId: Int, name: String, location: String, originalLocation: String, size: Long) {
        val now = VaultDatabaseHelper.now()
        insert("TableAudio", ContentValues().apply {
            put("AudioAlbumId", albumId)
            put("AudioName", name)
            put("AudioLocation", location)
            put("AudioOriginalLocation", originalLocation)
            put("AudioSize", size)
            put("AudioCreatedDate", now)
            put("AudioModifiedDate", now)
            // decoy() is bound as a string in queries but stored here as an int.
            put("AudioIsDecoy", decoy().toInt())
        })
    }
}
