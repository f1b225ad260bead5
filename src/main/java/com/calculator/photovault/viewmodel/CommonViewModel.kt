/*
 * Scans the device's MediaStore for images and videos and turns each existing file into an
 * ImportEntModel. The first file seen in each parent folder also becomes an ImportAlbum, with that
 * file as its path. Results go into static lists in the companion object rather than into fields
 * of an instance. The loaders only ever append to these lists. Callers therefore run
 * clearPhotoData before loading again, or the same entries are added a second time.
 */
package com.calculator.photovault.viewmodel

import android.app.Application
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.models.ImportEntModel
import java.io.File

class CommonViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * These lists live in the companion object, so every CommonViewModel instance shares them and
     * they outlive any single instance; both loaders fill them from their own thread of execution,
     * whichever one the caller runs them on.
     */
    companion object {
        var importAlbumsVM = ArrayList<ImportAlbum>()
        var photoImportEntModelListVM = ArrayList<ImportEntModel>()
        /**
         * Parent folder paths that already have an album entry. loadPhotoGallery and
         * loadGalleryVideo both read and fill this list. A folder already recorded by one loader
         * therefore gets no album entry from the other until clearPhotoData empties it.
         */
        var albumFoldersVM = ArrayList<String>()
        var videoImportEntModelListVM = ArrayList<ImportEntModel>()
        var importAlbumEntModelsVM = ArrayList<ImportAlbum>()
    }

    /**
     * Walks every image row and keeps only rows whose file still exists on disk. Each kept image
     * is added unselected and without a thumbnail. A new ImportAlbum is added only for a parent
     * folder not yet in albumFoldersVM.
     */
    fun loadPhotoGallery() {
        var imagecursor: Cursor? = null
        try {
            val contentResolver = mApplication.contentResolver
            val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
            // A null selection returns every image row, and sorting by _ID ascending sets the
            // order in which folders first meet an image.
            imagecursor = contentResolver.query(
                images, projection, null, null,
                MediaStore.Images.Media._ID
            )

            Log.d("TAG", "loadGalleryx: " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (imagecursor != null) {
                for (i in 0 until imagecursor.count) {
                    imagecursor.moveToPosition(i)
                    val dataColumn = imagecursor.getColumnIndex(
                        MediaStore.Images.Media.DATA
                    )
                    Log.d(
                        "TAG",
                        "loadGallery: " + imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    )
                    Log.d("TAG", "loadGallery: " + imagecursor.getString(dataColumn))
                    // Rows whose DATA path no longer points at a file are skipped, so stale
                    // MediaStore entries never reach the lists.
                    if (File(imagecursor.getString(dataColumn)).exists()) {
                        val importEntModel = ImportEntModel()
                        importEntModel.SetPath(imagecursor.getString(dataColumn))
                        importEntModel.SetThumbnailSelection(false)
                        importEntModel.SetThumbnail(null)
                        photoImportEntModelListVM.add(importEntModel)
                        val file = File(importEntModel.GetPath())
                        // Example: /a/1.jpg, /a/2.jpg and /b/3.jpg give three ImportEntModel
                        // entries but only two albums, named /a and /b, with paths /a/1.jpg and
                        // /b/3.jpg.
                        if ((albumFoldersVM.isEmpty() || !albumFoldersVM.contains(file.parent))) {
                            val importAlbum = ImportAlbum()
                            importAlbum.SetAlbumName(file.parent)
                            importAlbum.SetPath(imagecursor.getString(dataColumn))
                            importAlbumsVM.add(importAlbum)
                            albumFoldersVM.add(file.parent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            imagecursor?.close()
        }
    }

    /**
     * Does the same job as loadPhotoGallery for videos, but also keeps the MediaStore id. A file
     * is kept only if its extension is one of the nine listed. Kept videos go into
     * videoImportEntModelListVM, and new folders go into importAlbumEntModelsVM.
     */
    fun loadGalleryVideo() {
        var cursor: Cursor? = null
        try {
            // The scan request is asynchronous and its listener does nothing. The query below runs
            // at once, so it sees only what MediaStore already holds.
            MediaScannerConnection.scanFile(
                mApplication,
                arrayOf<String>(Environment.getExternalStorageDirectory().toString()),
                null,
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                    }
                })
            val projection = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media._ID)
            cursor = mApplication.contentResolver
                .query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media._ID
                )
            if (cursor != null) {
                val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                for (i in 0 until cursor.count) {
                    cursor.moveToPosition(i)
                    val id = cursor.getInt(idColumn)
                    val dataColumn = cursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.DATA)
                    if (File(cursor.getString(dataColumn)).exists()) {
                        // Lower-cased, so a name ending ".MP4" matches as well.
                        val path = cursor.getString(dataColumn).lowercase()
                        // Example: /x/clip.MKV passes after lower-casing, while /x/clip.m4v is
                        // dropped even though the file exists.
                        if (path.endsWith(".3gp") || path.endsWith(".mp4") || path.endsWith(".ts") || path.endsWith(
                                ".webm"
                            ) || path.endsWith(".mkv") || path.endsWith(
                                ".wmv"
                            ) || path.endsWith(".mov") || path.endsWith(
                                ".avi"
                            ) || path.endsWith(".flv")
                        ) {
                            val importEntModel = ImportEntModel()
                            importEntModel.SetId(id)
                            importEntModel.SetPath(cursor.getString(dataColumn))
                            importEntModel.SetThumbnail(null)
                            importEntModel.SetThumbnailSelection(false)
                            videoImportEntModelListVM.add(importEntModel)
                            // An ImportAlbum is built for every kept video, but it is filled and
                            // added only for a new folder. Its id and path are those of the first
                            // video found there.
                            val importAlbum = ImportAlbum()
                            val file = File(importEntModel.GetPath())
                            if ((albumFoldersVM.size == 0 || !albumFoldersVM.contains(file.parent))) {
                                importAlbum.SetId(id)
                                importAlbum.SetAlbumName(file.parent)
                                importAlbum.SetPath(cursor.getString(dataColumn))
                                importAlbumEntModelsVM.add(importAlbum)
                                albumFoldersVM.add(file.parent)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Empties all five shared lists, the video ones included, so the next load starts fresh and
     * albumFoldersVM no longer blocks any folder.
     */
    fun clearPhotoData(){

        importAlbumsVM.clear()
        photoImportEntModelListVM.clear()
        albumFoldersVM.clear()

        videoImportEntModelListVM.clear()
        importAlbumEntModelsVM.clear()

    }

}
