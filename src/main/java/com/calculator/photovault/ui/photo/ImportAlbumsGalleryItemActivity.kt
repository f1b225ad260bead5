/*
 * Shows two grids that swap visibility: the device's photo folders, then the photos of one tapped
 * folder, both drawn from CommonViewModel's shared lists. Which grid is visible decides what
 * Import gathers and what Back does. Import snapshots the choice into toImport and works through
 * it on IO, hiding each photo into the album's location, encrypting it, recording it and counting
 * successes in imported. actionDone then prunes the shared lists of files that are gone and opens
 * the album, while pause and resume arm and disarm the panic switch as on the other vault screens.
 */
package com.calculator.photovault.ui.photo

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports device photos into photo album CommonUtils.FolderId. The device's photo folders are
 * shown first; a tap opens a folder's photos to pick from, and a checked folder imports all of
 * its photos. Each photo is moved into the album folder under its "#" name, encrypted and
 * recorded.
 */
class ImportAlbumsGalleryItemActivity : BaseActivity() {
    var viewBinding: ActivityImportAlbumListBinding? = null
    var adapter: AlbumsImportListAdapter? = null
    var galleryImagesAdapter: GalleryItemAdapter? = null
    /**
     * Getters over the shared lists, not copies, so removals made elsewhere show here, and
     * removals made here reach every screen.
     */
    private val importAlbums: ArrayList<ImportAlbum> get() = CommonViewModel.importAlbumsVM
    val photoImportEntModelList: List<ImportEntModel> get() = CommonViewModel.photoImportEntModelListVM
    /**
     * The photos shown in the photo grid, which galleryImagesAdapter draws and taps tick or
     * untick.
     */
    val photoImportEntModelListShow = ArrayList<ImportEntModel>()

    /** The folder path of each album, by album position. */
    var albumFolders: List<String> = emptyList()
    /**
     * The count of photos that went through without an error in the latest import.
     */
    private var imported = 0
    private var sensorManager: SensorManager? = null

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityImportAlbumListBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        adapter = AlbumsImportListAdapter(this, importAlbums, false, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Negative positions are ignored, since they name no folder.
                if (position < 0) return
                viewBinding!!.homeTitle.setText(R.string.lbl_import_photo_album_select_photo_topbaar)
                refreshPhotoSelection(this@ImportAlbumsGalleryItemActivity, position)
                viewBinding!!.recyclerViewAlbum.visibility = View.GONE
                viewBinding!!.recyclerViewPhoto.visibility = View.VISIBLE
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding!!.recyclerViewAlbum.layoutManager = GridLayoutManager(this, 2)
        viewBinding!!.recyclerViewAlbum.adapter = adapter
        galleryImagesAdapter = GalleryItemAdapter(this, photoImportEntModelListShow, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (position < 0) return
                val model = photoImportEntModelListShow[position]
                // Flips only this photo's tick and rebinds just its cell.
                model.SetThumbnailSelection(!model.GetThumbnailSelection())
                galleryImagesAdapter!!.notifyItemChanged(position)
            }

            override fun onLongClickItem(view: View, position: Int) {}
        })
        viewBinding!!.recyclerViewPhoto.layoutManager = ImportGridLayoutManager(this)
        viewBinding!!.recyclerViewPhoto.adapter = galleryImagesAdapter
        viewBinding!!.importButton.setOnClickListener { importSelected() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding!!.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // PhotosAlbumsListActivity scans the device photos; they are scanned here only when that
        // scan left nothing (e.g. after the process was restarted).
        viewBinding!!.progressBar.visibility = View.VISIBLE
        // The view model is resolved here, on the main thread, before the IO block uses it.
        val viewModel = commonViewModel
        CoroutineScope(Dispatchers.IO).launch {
            // Locked on the shared object, so two screens starting together do not both fill the
            // same list.
            synchronized(CommonViewModel) {
                if (CommonViewModel.photoImportEntModelListVM.isEmpty()) viewModel.loadPhotoGallery()
            }
            // Adapters and views are touched only after returning to the main thread.
            withContext(Dispatchers.Main) {
                showAlbums()
                photoImportEntModelListShow.clear()
                if (albumFolders.isNotEmpty()) loadPhotoList(this@ImportAlbumsGalleryItemActivity)
            }
        }
    }

    private fun showAlbums() {
        // An album's name is its folder path, which selectedPhotos compares with each photo's
        // parent folder.
        albumFolders = importAlbums.map { it.GetAlbumName() }
        adapter!!.notifyDataSetChanged()
        viewBinding!!.homeTitle.setText(R.string.lbl_import_photo_album_select_album_topbaar)
        viewBinding!!.progressBar.visibility = View.INVISIBLE
        viewBinding!!.recyclerViewAlbum.visibility = View.VISIBLE
        viewBinding!!.recyclerViewPhoto.visibility = View.GONE
    }

    /** The picked photos of the open folder, or every photo of the checked folders. */
    private fun selectedPhotos(): List<ImportEntModel> =
        if (viewBinding!!.recyclerViewPhoto.visibility == View.VISIBLE) {
            photoImportEntModelListShow.filter { it.GetThumbnailSelection() }
        } else {
            // A checked folder /a/b takes /a/b/x.jpg but not /a/b/c/y.jpg, since only the direct
            // parent is compared.
            val folders = importAlbums.filter { it.GetAlbumFileCheck() }.map { it.GetAlbumName() }.toSet()
            photoImportEntModelList.filter { File(it.GetPath()).parent in folders }
        }

    /**
     * Set on the main thread before the IO work starts and read only by that work, so later taps
     * do not change a running import.
     */
    private var toImport: List<ImportEntModel> = emptyList()

    private fun importSelected() {
        toImport = selectedPhotos()
        // If nothing is picked, only a toast appears, with no dialog and no background work.
        if (toImport.isEmpty()) {
            Toast.makeText(this, R.string.toast_unselectphotomsg_import, Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog stays up until actionDone dismisses it.
        ProgressIndicatorDialog.show(this)
        CommonUtils.IsWorkInProgress = true
        CoroutineScope(Dispatchers.IO).launch { importOnlyPhotosSdCard(this@ImportAlbumsGalleryItemActivity) }
    }

    /** Hides, encrypts and records each photo picked for import (runs on IO). */
    fun ImportOnlyPhotosSDCard() {
        // The album row is looked up by FolderId's text; its location is where every photo goes.
        val album = PhotoAlbumDatabaseDAL(this).GetAlbumById(CommonUtils.FolderId.toString())
        val methods = AlbumsGalleryItemMethods()
        // Reset for each run, so the toast in actionDone reflects only this import.
        imported = 0
        for (photo in toImport) {
            val source = File(photo.GetPath())
            // A failure on one photo is logged and skipped; the remaining photos still import, and
            // imported does not count the failed one.
            try {
                // The returned path is the photo's new place, which is then encrypted and
                // recorded.
                val hidden = Utilities.NSHideFile(this, source, File(album.albumLocation))
                Utilities.NSEncryption(File(hidden))
                // source still holds the device path, which is kept as the original location along
                // with the file name.
                methods.addPhotoToDatabase(this, album.id, source.name, hidden, source.absolutePath)
                imported++
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The import has ended: the device lists drop the hidden photos, and the album opens. */
    fun actionDone() {
        // Moved to the main thread, since it changes lists that the adapters draw.
        runOnUiThread {
            // Imported photos no longer exist at their device paths, so they leave the shared
            // list.
            CommonViewModel.photoImportEntModelListVM.removeAll { !File(it.GetPath()).exists() }
            val folders = CommonViewModel.photoImportEntModelListVM.map { File(it.GetPath()).parent }.toSet()
            // A folder whose photos were all imported, say all 3 of 3, has no parent left in the
            // set, so the folder is dropped.
            importAlbums.removeAll { it.GetAlbumName() !in folders }
            photoImportEntModelListShow.removeAll { !File(it.GetPath()).exists() }
            albumFolders = importAlbums.map { it.GetAlbumName() }
            adapter!!.notifyDataSetChanged()
            galleryImagesAdapter!!.notifyDataSetChanged()
            ProgressIndicatorDialog.dismiss()
            // A screen closed meanwhile (the app was left) does not reopen the vault.
            if (!isFinishing) {
                if (imported > 0) Toast.makeText(this, R.string.file_imported, Toast.LENGTH_SHORT).show()
                openAlbum()
            }
        }
    }

    private fun openAlbum() {
        // Cleared so the finish below counts as an in-app move, not as leaving the app.
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(Intent(this, PhotosGalleryActivity::class.java))
        finish()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // From a folder's photos, Back returns to the folder grid; from the folder grid, it
            // opens the album.
            if (viewBinding!!.recyclerViewPhoto.visibility == View.VISIBLE) showAlbums() else openAlbum()
        }
    }

    override fun onShake(force: Float) {
        // Either toggle enables the switch, as flick and shake share the manager's single
        // threshold.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only a proximity reading of 0 counts as a palm.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        // Sensors are released on every pause.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // If the flag is still armed, the app is being left: the in-app camera and gallery flags
        // are reset and the screen closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            finish()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-armed on every return; in-app moves clear it before leaving.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
    }
}
