/*
 * Binds the shared FolderDAL logic to audio folders. The constructor hands it the names
 * "AudioAlbum" and "Audio", a filter on AudioAlbumIsDecoy, a lambda for the root directory and a
 * lambda that builds an AudioAlbumModel from id, name and location. Each method below forwards to
 * one FolderDAL call.
 */
package com.calculator.photovault.ui.audio

import android.content.Context

import com.calculator.photovault.database.FolderDAL
import com.calculator.photovault.models.AudioAlbumModel
import com.calculator.photovault.utilities.StorageOptionsUtils

/**
 * Audio folders (TableAudioAlbum) of the current account. A folder's directory is
 * STORAGEPATH + AUDIOS + its name. The connection is shared and stays open.
 */
class AudioAlbumDbDAL(context: Context) : FolderDAL<AudioAlbumModel>(
    context, "AudioAlbum", "Audio", "AudioAlbumIsDecoy = ?", null, { StorageOptionsUtils.STORAGEPATH + AUDIOS },
    { id, name, location -> AudioAlbumModel().also { it.id = id; it.playListName = name; it.playListLocation = location } }
) {

    fun getAlbums(): List<AudioAlbumModel> = folders(0)

    // The id is passed to FolderDAL as a string. On a null result, AudioFilesListActivity falls
    // back to a directory built from the default audio name.
    fun getAlbumById(id: Int): AudioAlbumModel? = folder(id.toString())

    fun addAlbum(name: String, location: String) = insertFolder(name, location)

    /** The directory has already been renamed on disk; the row and its audio paths follow. */
    fun updateAlbum(id: Int, name: String, location: String) = renameFolder(id, name, location)

    /** Removes the folder and the rows of its audio. */
    fun deleteAlbumById(id: Int) = deleteFolder(id)

    companion object {
        /** The hidden audio root under STORAGEPATH; starts and ends with "/" like the other roots. */
        const val AUDIOS = "/Audios/"
    }
}
