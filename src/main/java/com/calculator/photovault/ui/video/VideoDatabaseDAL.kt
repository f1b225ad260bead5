/*
 * Reads and writes TableVideo rows for the account that BaseDAL's decoy() gives. Every query binds
 * that flag and every insert stores it, so each account sees only its own videos. Rows become
 * models through video, which getVideoByAlbumId uses. The gallery screen writes moves and unhides
 * back through updateVideoLocation and deleteVideoById. The album list reads the same rows to find
 * the thumbnails to delete before an album goes.
 */
package com.calculator.photovault.ui.video

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.VideoModel

/**
 * Hidden videos (TableVideo) of the current account, each with the path of its thumbnail. The
 * connection is shared and stays open, so OpenRead, OpenWrite and close have nothing to do.
 */
class VideoDatabaseDAL(context: Context) : BaseDAL(context) {

    fun OpenRead() {}

    fun OpenWrite() {}

    fun close() {}

    /** Names of the account's albums other than albumId: the targets a video can move to. */
    fun getMoveAlbumNames(albumId: Int): List<String> = list(
        "SELECT VideoAlbumName FROM TableVideoAlbum WHERE VideoAlbumId <> ? AND (${VideoAlbumDatabaseDAL.OF_ACCOUNT}) ORDER BY VideoAlbumName COLLATE NOCASE ASC",
        arrayOf(albumId.toString(), decoy())
    ) { it.str("VideoAlbumName") }

    /** Writes the video's vault path and album. */
    fun updateVideoLocation(video: VideoModel) {
        // Only the location and album are written. The name, original path, thumbnail and both
        // dates stay as stored, so a move leaves VideoModifiedDate, and with it the sort order,
        // unchanged.
        update("TableVideo", ContentValues().apply {
            put("VideoLocation", video.folderLockVideoLocation)
            put("VideoAlbumId", video.albumId)
        }, "VideoId", video.id.toString())
    }

    /**
     * This removes one row only. Deleting the vault file and the thumbnail is left to the caller,
     * as unHide does.
     */
    fun deleteVideoById(id: Int) {
        delete("TableVideo", "VideoId", id.toString())
    }

    /** The album's videos, newest first. */
    fun getVideoByAlbumId(albumId: Int): List<VideoModel> = list(
        "SELECT * FROM TableVideo WHERE VideoAlbumId = ? AND VideoIsDecoy = ? ORDER BY VideoModifiedDate DESC, VideoId DESC",
        arrayOf(albumId.toString(), decoy()), ::video
    )

    fun AddVideo(albumId: Int, name: String, location: String, originalLocation: String, thumbnailLocation: String) {
        // One timestamp fills both dates, so a new row has equal created and modified times.
        // getVideoByAlbumId sorts on the modified one and breaks ties by VideoId.
        val now = VaultDatabaseHelper.now()
        insert("TableVideo", ContentValues().apply {
            put("VideoAlbumId", albumId)
            put("VideoName", name)
            put("VideoLocation", location)
            put("VideoOriginalLocation", originalLocation)
            put("VideoThumbnailLocation", thumbnailLocation)
            put("VideoCreatedDate", now)
            put("VideoModifiedDate", now)
            // The current account's flag is stored with the row, and the account filters of
            // getVideoByAlbumId compare against it later.
            put("VideoIsDecoy", decoy().toInt())
        })
    }

    /**
     * Maps one row by column name. The created and modified dates are not read into the model. The
     * thumbnail path goes in through the setter that the gallery and album screens read back
     * through getthumbnail_video_location.
     */
    private fun video(c: Cursor) = VideoModel().apply {
        id = c.int("VideoId")
        albumId = c.int("VideoAlbumId")
        videoName = c.str("VideoName")
        folderLockVideoLocation = c.str("VideoLocation")
        originalVideoLocation = c.str("VideoOriginalLocation")
        setthumbnail_video_location(c.str("VideoThumbnailLocation"))
    }
}
