/*
 * Loads device videos into CommonViewModel's shared lists, at most once and under a lock, and
 * shows their folders in a grid. Opening a folder switches to a second grid of its videos, whose
 * thumbnails are made in a cancellable background job. Import takes either the picked videos of
 * the open folder or every video of the checked folders. On the IO dispatcher it hides each one
 * into the album folder, encrypts the video and its thumbnail, and adds a VideoDatabaseDAL row.
 * GetOnlyExternalsVideos prunes vanished files from every list, and workDone closes the dialog and
 * returns to the album. The visibility of recyclerViewPhoto records which grid is showing, and
 * both back and import read it.
 */
package com.calculator.photovault.ui.video

import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityImportAlbumListBinding
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.models.ImportEntModel
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.viewmodel.CommonViewModel

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports device videos into video album CommonUtils.FolderId. The device's video folders are
 * shown first; a tap opens a folder's videos to pick from, and a checked folder imports all of
 * its videos. Each video is moved into the album folder under its "#" name, encrypted, and
 * recorded with an (encrypted) thumbnail kept in the app's files.
 */
class ImportAlbumsGalleryVideoActivity : BaseActivity() {
    val viewBinding by lazy { ActivityImportAlbumListBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate and used with !! afterwards, including from the thumbnail and import
     * coroutines.
     */
    var galleryVideoAdapter: GalleryVideoAdapter? = null
    private var albumsAdapter: AlbumsImportListAdapter? = null
    /**
     * Views of CommonViewModel's shared lists, not copies, so edits here are seen by any other
     * code that reads those lists.
     */
    private val importAlbums: ArrayList<ImportAlbum> get() = CommonViewModel.importAlbumEntModelsVM
    val videoImportEntModelList: List<ImportEntModel> get() = CommonViewModel.videoImportEntModelListVM
    /**
     * The videos of the open folder, which setThumbnails lays out and importSelected picks from.
     */
    val videoImportEntModelListShow: MutableList<ImportEntModel> = ArrayList()

    /** The folder path of each album, by album position. */
    var albumFolders: List<String> = emptyList()
    /**
     * The running thumbnail job, cancelled when the grid is rebuilt, when the folders reappear,
     * when an import starts, or when the screen closes.
     */
    private var thumbnailJob: Job? = null
    private var sensorManager: SensorManager? = null

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Set here and again in onResume; only openAlbum clears it, so any other departure
        // finishes the screen.
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        viewBinding.homeTitle.setText(R.string.lbl_import_photo_album_select_album_topbaar)
        albumsAdapter = AlbumsImportListAdapter(this, importAlbums, true, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // A NO_POSITION click (-1) is ignored.
                if (position < 0) return
                viewBinding.homeTitle.setText(R.string.lbl_import_video_album_select_video_topbaar)
                showAlbumVideos(position)
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerViewAlbum.layoutManager = GridLayoutManager(this, 2)
        viewBinding.recyclerViewAlbum.adapter = albumsAdapter
        galleryVideoAdapter = GalleryVideoAdapter(this, object : OnClickItemListener {
            // The adapter has already flipped the selection.
            override fun onClickItem(view: View, position: Int) {
                galleryVideoAdapter!!.notifyItemChanged(position)
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding.recyclerViewPhoto.layoutManager = VideoGridLayoutManager(this)
        viewBinding.recyclerViewPhoto.adapter = galleryVideoAdapter
        viewBinding.recyclerViewPhoto.visibility = View.GONE
        viewBinding.importButton.setOnClickListener { importSelected() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The device videos are scanned unless VideosAlbumsListActivity already did; the lock
        // keeps the two scans from running at once.
        viewBinding.progressBar.visibility = View.VISIBLE
        val viewModel = commonViewModel
        CoroutineScope(Dispatchers.IO).launch {
            // The empty check sits inside the lock, so a caller that waited sees the first scan's
            // result instead of scanning again.
            synchronized(CommonViewModel) {
                if (CommonViewModel.videoImportEntModelListVM.isEmpty()) viewModel.loadGalleryVideo()
            }
            // The folder grid appears only once the scan has finished.
            withContext(Dispatchers.Main) { showAlbums() }
        }
    }

    private fun showAlbums() {
        // Stops thumbnail work for a folder that is no longer shown.
        thumbnailJob?.cancel()
        // Rebuilt from importAlbums so that positions match the folder grid.
        albumFolders = importAlbums.map { it.GetAlbumName() }
        albumsAdapter!!.notifyDataSetChanged()
        viewBinding.homeTitle.setText(R.string.lbl_import_photo_album_select_album_topbaar)
        viewBinding.progressBar.visibility = View.INVISIBLE
        viewBinding.recyclerViewAlbum.visibility = View.VISIBLE
        viewBinding.recyclerViewPhoto.visibility = View.GONE
    }

    /**
     * Fills the video grid with the shown videos, each with a JPEG thumbnail made in the cache
     * (kept by MediaStore id, so it is made once).
     */
    fun setThumbnails() {
        thumbnailJob?.cancel()
        // The grid is emptied first, and rows are then added one at a time as their thumbnails
        // become ready.
        galleryVideoAdapter!!.clearFirstList()
        galleryVideoAdapter!!.notifyDataSetChanged()
        // A copy, so the job is unaffected if the shown list changes while it runs.
        val models = ArrayList(videoImportEntModelListShow)
        val dir = File(cacheDir, "ImportVideoThumbnails").apply { mkdirs() }
        thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
            for ((i, model) in models.withIndex()) {
                // Example: id 42 with a path hash of 123 gives 42_123.jpg; a video whose path
                // changes usually gets a new name, and so a new thumbnail.
                var file: File? = File(dir, "${model.GetId()}_${model.GetPath().hashCode()}.jpg")
                if (!file!!.exists()) {
                    val bitmap = videoThumbnail(model.GetPath())
                    // A video with no decodable frame, or a failed save, gives null, and the row
                    // is added through setNewThumbnail without a file.
                    file = if (bitmap != null) galleryVideoAdapter!!.saveToInternalStoragePrivate(bitmap, file.path) else null
                }
                // Checked before touching the adapter, so a cancelled job adds no rows to a
                // rebuilt grid.
                if (!isActive) return@launch
                withContext(Dispatchers.Main) {
                    if (file != null) applyThumbnailFile(model, file, i) else galleryVideoAdapter!!.setNewThumbnail(model, i)
                    // The adapter reports an appended row as a changed one.
                    galleryVideoAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun videoThumbnail(path: String): Bitmap? = try {
        // Decodes one frame at the small MINI_KIND size; any failure gives null.
        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
    } catch (e: Exception) {
        null
    }

    /** The picked videos of the open folder, or every video of the checked folders. */
    private fun importSelected() {
        // The visible grid decides the mode: picked videos of the open folder, or every video in a
        // checked folder.
        val selected = if (viewBinding.recyclerViewPhoto.visibility == View.VISIBLE) {
            videoImportEntModelListShow.filter { it.GetThumbnailSelection() }
        } else {
            val folders = importAlbums.filter { it.GetAlbumFileCheck() }.map { it.GetAlbumName() }.toSet()
            // Matches on the exact parent path, so subfolders are not included. Example: a checked
            // /DCIM/Camera takes /DCIM/Camera/a.mp4 but not /DCIM/Camera/x/b.mp4.
            videoImportEntModelList.filter { File(it.GetPath()).parent in folders }
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.toast_unselectvideomsg_import, Toast.LENGTH_SHORT).show()
            return
        }
        // Thumbnail work stops before the source files are moved away.
        thumbnailJob?.cancel()
        ProgressIndicatorDialog.show(this)
        CommonUtils.IsWorkInProgress = true
        CoroutineScope(Dispatchers.IO).launch {
            // refreshExternalVideos runs only after every selected video has been handled.
            importVideos(selected)
            refreshExternalVideos()
        }
    }

    private fun importVideos(videos: List<ImportEntModel>) {
        val albumDAL = VideoAlbumDatabaseDAL(this)
        // FolderId must name an existing album, whose albumLocation is the destination folder.
        val album = albumDAL.GetAlbumById(CommonUtils.FolderId.toString())
        val videoDAL = VideoDatabaseDAL(this)
        // Thumbnails are kept in the app's private files, apart from the hidden videos.
        val thumbnails = File(filesDir, "VideoThumbnails").apply { mkdirs() }
        for (video in videos) {
            val source = File(video.GetPath())
            // A random name per import, so two videos with the same file name never share a
            // thumbnail.
            val thumbnail = File(thumbnails, UUID.randomUUID().toString() + ".jpg")
            try {
                val preview = File(video.GetThumbnailPath())
                // The grid's cached thumbnail is reused when it exists; otherwise one is made from
                // the video, and if that fails no thumbnail file exists.
                if (video.GetThumbnailPath().isNotEmpty() && preview.exists()) {
                    preview.copyTo(thumbnail, true)
                } else {
                    videoThumbnail(source.path)?.let { galleryVideoAdapter!!.saveToInternalStoragePrivate(it, thumbnail.path) }
                }
                // The returned path of the hidden copy is what gets encrypted and recorded, next
                // to the original absolute path.
                val hidden = Utilities.NSHideFile(this, source, File(album.albumLocation))
                Utilities.NSEncryption(File(hidden))
                Utilities.NSEncryption(thumbnail)
                // An empty thumbnail path is stored when no thumbnail could be made.
                videoDAL.AddVideo(album.id, source.name, hidden, source.absolutePath, if (thumbnail.exists()) thumbnail.path else "")
            } catch (e: Exception) {
                // A failure skips only this video and deletes its thumbnail; the loop goes on with
                // the next one.
                e.printStackTrace()
                thumbnail.delete()
            }
        }
    }

    /** Drops from the device lists the videos that are no longer there (now in the vault). */
    fun GetOnlyExternalsVideos() {
        runOnUiThread {
            // Runs on the main thread because the adapters read these same lists there.
            CommonViewModel.videoImportEntModelListVM.removeAll { !File(it.GetPath()).exists() }
            val folders = CommonViewModel.videoImportEntModelListVM.map { File(it.GetPath()).parent }.toSet()
            // A folder with no remaining videos drops out of the folder grid.
            importAlbums.removeAll { it.GetAlbumName() !in folders }
            videoImportEntModelListShow.removeAll { !File(it.GetPath()).exists() }
            galleryVideoAdapter!!.mList.removeAll { !File(it.GetPath()).exists() }
            // Recomputed so that folder positions line up with the pruned list.
            albumFolders = importAlbums.map { it.GetAlbumName() }
            albumsAdapter!!.notifyDataSetChanged()
            galleryVideoAdapter!!.notifyDataSetChanged()
        }
    }

    /** The import has ended: back to the album's grid. */
    fun workDone() {
        runOnUiThread {
            ProgressIndicatorDialog.dismiss()
            // A screen closed meanwhile (the app was left) does not reopen the vault.
            if (!isFinishing) {
                Toast.makeText(this, R.string.file_imported, Toast.LENGTH_SHORT).show()
                openAlbum()
            }
        }
    }

    private fun openAlbum() {
        SecurityLocksCommonUtils.IsAppDeActive = false
        // Cleared first so the pause caused by opening the album does not count as leaving the
        // app.
        startActivity(Intent(this, VideosGalleryItemsActivity::class.java))
        finish()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // From the video grid, back returns to the folders; from the folders, it leaves for
            // the album.
            if (viewBinding.recyclerViewPhoto.visibility == View.VISIBLE) showAlbums() else openAlbum()
        }
    }

    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        // Listeners stop on every pause, and onResume starts them again.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still set means the app itself was left, so the camera flags are reset, thumbnail work
        // stops and the screen closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            thumbnailJob?.cancel()
            finish()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, which re-arms the finish-on-pause check.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
    }
}
