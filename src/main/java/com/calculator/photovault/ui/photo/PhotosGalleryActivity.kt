/*
 * Shows the photos of one vault album, chosen by CommonUtils.FolderId, in a three-column grid and
 * handles adding, sharing, moving and restoring them. onCreate looks up the album's name and
 * location, wires the adapter and buttons, then calls LoadPhotosFromDB, which refills mList from
 * PhotoDatabaseDAL and then loads the native ad. A long press checks one item through
 * SetFileCheck; share, move and unhide then act on every checked item in mList. That work runs on
 * a single-thread executor and returns to the main thread through handler, where actionDone picks
 * its branch from CommonUtils flags and may restart this activity. Shared flags, chiefly
 * SecurityLocksCommonUtils.IsAppDeActive, decide in onPause whether the screen closes itself.
 */
package com.calculator.photovault.ui.photo

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.databinding.ActivityPhotosVideosGalleryBinding
import com.calculator.photovault.databinding.CameraGalleryPhotoDialogBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.models.PhotoModel
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.video.FILE_PROVIDER_AUTHORITY
import com.calculator.photovault.ui.video.MoveAlbumBottomSheet
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.dialogProgressLoading
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.scaleWithSpeed
import com.nostra13.universalimageloader.utils.LibCommonAppClass

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onCreate sets IsAppDeActive to true, and every in-app path to another screen (viewer, importer,
 * camera, share chooser, back) clears it first; if it is still true at onPause, the activity
 * finishes.
 */
class PhotosGalleryActivity() : BaseActivity() {
    /**
     * Holds the callback this instance placed in the shared nativeAdLisnter, so onDestroy can
     * check by identity whether the shared slot still points at it.
     */
    private var adListener: ((String) -> Unit)? = null
    private var viewBinding: ActivityPhotosVideosGalleryBinding? = null
    var galleryImagesAdapter: GalleryCameraPhotoListAdapter? = null
    /**
     * Vault paths of the checked photos as of the last SelectedCount call; unHidePhotos sums their
     * sizes against free space.
     */
    private val files = ArrayList<String>()
    /**
     * This same list object is handed to galleryImagesAdapter, so it is cleared and refilled in
     * place, never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    var mList: MutableList<PhotoModel> = ArrayList()
    /**
     * Count of checked items at the last SelectedCount call; it appears in the restore
     * confirmation title.
     */
    var selectCount = 0
    var albumName: String? = null
    /**
     * Album location read from the database in onCreate; passed to the full-screen viewer and as
     * the source folder to Move.
     */
    protected var folderLocation: String? = null
    var moveToFolderLocation: String? = null
    /**
     * Assigned in movePhotos; reading it before that call throws, because it is lateinit.
     */
    lateinit var _albumNameArray: Array<String>
    /**
     * Album names offered in the move sheet; moveToAlbum indexes into it and returns at once while
     * it is null.
     */
    var _albumNameArrayForMove: List<String>? = null
    var isEditMode = false
    private var photoAlbumDatabaseDAL: PhotoAlbumDatabaseDAL? = null
    private var photoDatabaseDAL: PhotoDatabaseDAL? = null
    private var m_photoAlbum: PhotoAlbum? = null

    /**
     * File created by createImageFile for the camera app to write into; the result callback either
     * hides it or deletes it on cancel.
     */
    var cacheDirs: File? = null
    var IsSortingDropdown = false
    private var sensorManager: SensorManager? = null
    /**
     * One worker thread, so move, unhide and share copying run one at a time in submission order;
     * each posts its completion back through handler.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shared by every instance; each show*Progress call replaces it, and hideProgress and onPause
     * dismiss whatever it holds.
     */
    companion object {
        var myProgressDialog: Dialog? = null
    }

    /**
     * Resets the current folder to id 0 and the default album name before leaving; finish and
     * DeleteTemporaryPhotos run only in the callback handed to AdsHandler.show_inter_ad.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SecurityLocksCommonUtils.IsAppDeActive = false
            CommonUtils.FolderId = 0
            CommonUtils.PhotoFolderName = PhotoAlbumDatabaseDAL.DEFAULT_ALBUM
            AdsHandler.show_inter_ad(this@PhotosGalleryActivity, false){
                finish()
                DeleteTemporaryPhotos()
            }
        }
    }

    /**
     * The flick and shake settings both lead to the same app switch; the force value plays no
     * part.
     */
    public override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {
    }

    /**
     * values[0] is the distance the proximity sensor reports; only an exact 0 counts as the sensor
     * being covered, and only with the palm-on-face setting on.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (sensorEvent.values[0] == 0f) {
                if (PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                    PanicSwitchMethods.switchApp(this)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Order matters here: the adapter and layout manager are attached and the album is looked up
     * before LoadPhotosFromDB runs, since that method reads viewBinding and the adapter.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewBinding = ActivityPhotosVideosGalleryBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding!!.root)
        Log.d("TAG", "onCreate: PhotosGalleryActivity")
        LibCommonAppClass.IsPhoneGalleryLoad = true
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        photoAlbumDatabaseDAL = PhotoAlbumDatabaseDAL(this)
        photoDatabaseDAL = PhotoDatabaseDAL(this)
        galleryImagesAdapter = GalleryCameraPhotoListAdapter(
            this,
            mList,
            object : OnClickItemListener {
                override fun onClickItem(view: View, position: Int) {
                    val currentItem = mList[position]
                    // Taps do nothing while isEditMode is set. A long press sets it, and closing
                    // its menu or onResume clears it.
                    if (!isEditMode) {
                        // If the grid has no layout manager yet, the tap is dropped; otherwise the
                        // first visible position is saved so the grid can be restored later.
                        val layoutManager = viewBinding!!.recyclerView.layoutManager as GridLayoutManager?
                        if (layoutManager == null) {
                            return
                        }
                        CommonUtils.PhotoThumbnailCurrentPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        SecurityLocksCommonUtils.IsAppDeActive = false
                        CommonUtils.IsCameFromAppGallery = true
                        val intent = Intent(
                            this@PhotosGalleryActivity,
                            FullScreenImageViewActivity::class.java
                        )
                        // The viewer gets the tapped photo's vault path, its list index, album id,
                        // name and location, plus a fixed sort value of 1.
                        intent.putExtra("IMAGE_URL", currentItem.folderLockPhotoLocation)
                        intent.putExtra("IMAGE_POSITION", position)
                        intent.putExtra("ALBUM_ID", currentItem.albumId)
                        intent.putExtra("ALBUM_NAME", albumName)
                        intent.putExtra("ALBUM_LOCATION", folderLocation)
                        intent.putExtra("_SortBy", 1)
                        startActivity(intent)
                        // This activity finishes as soon as the viewer starts, so it does not stay
                        // on the back stack.
                        finish()
                    }
                }

                override fun onLongClickItem(view: View, position: Int) {
                    // Set before the popup opens so that taps on the grid are ignored while the
                    // menu is up.
                    isEditMode = true

                    val popupWindow = PopupWindow(this@PhotosGalleryActivity)
                    val binding: MenuPopupWindowBinding =
                        MenuPopupWindowBinding.inflate(layoutInflater)

                    // Only share, move and unhide stay visible in this menu.
                    binding.deleteAction.visibility = View.GONE
                    binding.editAction.visibility = View.GONE

                    popupWindow.contentView = binding.root
                    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.isFocusable = true
                    popupWindow.setOnDismissListener { isEditMode = false }

                    // Each action checks only this item, then calls a method that walks all of
                    // mList and acts on every item whose check is set.
                    val currentItem = mList[position]

                    // SharePhotos clears this item's check only when at least one file was copied
                    // for sharing.
                    binding.shareAction.setOnClickListener {
                        currentItem.SetFileCheck(true)
                        SharePhotos(currentItem)
                        popupWindow.dismiss()
                    }
                    // movePhotos reports an error instead of opening the sheet when the folder has
                    // no other album to move into.
                    binding.moveAction.setOnClickListener {
                        currentItem.SetFileCheck(true)
                        movePhotos()
                        popupWindow.dismiss()
                    }
                    binding.unhideAction.setOnClickListener {
                        currentItem.SetFileCheck(true)
                        unHidePhotos(currentItem)
                        popupWindow.dismiss()
                    }


                    popupWindow.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this@PhotosGalleryActivity,
                                android.R.color.transparent
                            )
                        )
                    )

                    // Show at the long-pressed item's screen position, 50px lower
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val anchorPoint = Point()
                    anchorPoint.x = location[0]
                    anchorPoint.y = location[1]
                    popupWindow.showAtLocation(binding.root, Gravity.NO_GRAVITY, anchorPoint.x, anchorPoint.y + 50)
                }
            }
        )
        // Three columns; checkLayoutParams is overridden to force every cell's height before
        // layout.
        viewBinding!!.recyclerView.layoutManager = object : GridLayoutManager(this, 3) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Height is a third of the RecyclerView width, so cells come out close to square:
                // a width of 1080 px gives 1080 × .33 = 356.4, stored as 356 px. Returning true
                // accepts any params.
                val height = width * .33
                lp?.height = height.toInt()
                return true
            }
        }
        viewBinding!!.recyclerView.adapter = galleryImagesAdapter
        // The album row is read with a short open, read, close cycle; its name becomes the title
        // and CommonUtils.PhotoFolderName.
        photoAlbumDatabaseDAL!!.OpenRead()
        val photoAlbum = photoAlbumDatabaseDAL!!.GetAlbumById(CommonUtils.FolderId.toString())
        photoAlbumDatabaseDAL!!.close()
        albumName = photoAlbum.albumName
        CommonUtils.PhotoFolderName = albumName
        folderLocation = photoAlbum.albumLocation
        viewBinding!!.homeTitle.text = albumName
        // Both add buttons lead to the same camera-or-gallery chooser dialog.
        viewBinding!!.addButton.setOnClickListener {
            val chooser = CameraGalleryPhotoDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(this).setView(chooser.root).create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            chooser.cameraButton.setOnClickListener {
                dialog.dismiss()
                openCameraIntent()
            }
            chooser.galleryButton.setOnClickListener {
                dialog.dismiss()
                // Cleared so the pause caused by opening the importer does not trigger the
                // self-finish in onPause; this screen then finishes on its own.
                SecurityLocksCommonUtils.IsAppDeActive = false
                CommonUtils.IsCameFromPhotoAlbum = false
                startActivity(Intent(this, ImportAlbumsGalleryItemActivity::class.java))
                finish()
            }
            dialog.show()
        }
        // The large button appears only while the album is empty and simply forwards to addButton.
        viewBinding!!.addLargeButton.setOnClickListener {
            viewBinding!!.addButton.performClick()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Runs after every listener is in place; it also starts the native ad load.
        LoadPhotosFromDB()

        viewBinding!!.backButton.setOnClickListener {  onBackPressedDispatcher.onBackPressed() }

    }

    /**
     * Called at the end of each LoadPhotosFromDB. If the remote switch is off or the device is
     * offline, the whole ad area is hidden.
     */
    private fun loadNativeAds() {
        if (getRemoteIdSwitch("showPhotoListNative") && isOnline()) {
            val adsID = getString(R.string.photo_native_id)
            // A false result from the load hides the ad progress view; a successful load is
            // handled by the listener below.
            loadNativeAd(adsID){
                if (!it) {
                    viewBinding!!.clAdProgress.visibility = View.GONE
                }
            }
            // The template is chosen from the add button state: the large one when the album is
            // empty and addLargeButton shows, the small one otherwise.
            nativeAdLisnter = {
                Log.d("TAG", "onCreate: nativeAdLisnter")
                if (viewBinding!!.addLargeButton.isVisible) {
                    viewBinding!!.templateViewLarge.visibility = View.VISIBLE
                    viewBinding!!.templateViewSmall.visibility = View.GONE
                    viewBinding!!.templateViewLarge.setNativeAd(ApplicationClass.mAdmobNative)
                } else {
                    viewBinding!!.templateViewSmall.visibility = View.VISIBLE
                    viewBinding!!.templateViewLarge.visibility = View.GONE
                    viewBinding!!.templateViewSmall.setNativeAd(ApplicationClass.mAdmobNative)
                }

                viewBinding!!.clAdProgress.visibility = View.GONE
            }
            adListener = nativeAdLisnter
            // If a native ad is already held in ApplicationClass.mAdmobNative, the listener runs
            // at once instead of waiting for the loader.
            if (ApplicationClass.mAdmobNative != null){
                nativeAdLisnter?.invoke("")
            }
        }else{
            viewBinding!!.fullSmallNative.visibility = View.GONE
        }

    }

    /**
     * Album names are fetched first, then the check for a selected item is made. An empty name
     * list means there is nowhere to move, so every check in mList is cleared and a toast is
     * shown.
     */
    fun movePhotos() {
        photoDatabaseDAL!!.OpenWrite()
        _albumNameArray = photoDatabaseDAL!!.getAlbumNames(CommonUtils.FolderId)
        if (!IsFileCheck()) {
            Toast.makeText(this, getString(R.string.toast_unselectphotomsg_move), Toast.LENGTH_SHORT).show()
            return
        }
        if (_albumNameArray.isNotEmpty()) {
            getAlbumNameFromDB()
        } else {
            mList.forEach { it.SetFileCheck(false) }
            Toast.makeText(this, getString(R.string.toast_OneAlbum), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds the move list for the current folder and shows MoveAlbumBottomSheet over it; the
     * sheet's choice comes back through moveToAlbum.
     */
    private fun getAlbumNameFromDB() {
        try {
            photoDatabaseDAL!!.OpenWrite()
            // The list built here backs the bottom sheet, and moveToAlbum later indexes into
            // it by the chosen position.
            _albumNameArrayForMove = photoDatabaseDAL!!.getMoveAlbumNames(CommonUtils.FolderId)

            val bottomSheet = MoveAlbumBottomSheet(_albumNameArrayForMove!!)
            bottomSheet.show(supportFragmentManager, "Video Move")
        } catch (e: Exception) {
            println(e.message)
            if (photoDatabaseDAL == null) return
        }
        // Reached after success and after a caught exception, so the DAL is closed either way.
        photoDatabaseDAL!!.close()
    }

    /**
     * Takes an index into _albumNameArrayForMove. isMove is set before Move so the posted
     * actionDone takes the move branch; an exception from Move is caught and actionDone is still
     * posted.
     */
    public fun moveToAlbum(position: Int) {
        if (_albumNameArrayForMove == null) return
        SelectedCount()
        showMoveProgress()
        CommonUtils.IsWorkInProgress = true
        executor.execute {
            try {
                CommonUtils.isMove = true
                // Target is STORAGEPATH + PHOTOS + the chosen album name, joined with no added
                // separator.
                moveToFolderLocation =
                    StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + _albumNameArrayForMove!![position]
                Move(
                    folderLocation,
                    moveToFolderLocation!!,
                    _albumNameArrayForMove!![position]
                )
                CommonUtils.IsWorkInProgress = false
            } catch (e: Exception) {
            }
            handler.post {
                actionDone()
                CommonUtils.IsWorkInProgress = false
            }
        }
    }

    /**
     * Looks up the target album by title, then moves each checked photo into targetFolder. A name
     * containing "#" is kept as is; any other name first goes through
     * Utilities.ChangeFileExtention.
     */
    fun Move(sourceFolder: String?, targetFolder: String, albumTitle: String?) {
        val album = GetAlbum(albumTitle)
        for (currentItem in mList) {
            if (currentItem.GetFileCheck()) {
                val photoName =
                    if (currentItem.photoName.contains("#")) currentItem.photoName else Utilities.ChangeFileExtention(
                        currentItem.photoName
                    )!!
                val dest = "$targetFolder/$photoName"
                try {
                    val success =
                        Utilities.MoveFileWithinDirectories(currentItem.folderLockPhotoLocation, dest)
                    // Only a successful move updates the row; a failed one leaves both the file
                    // record and FolderId as they were.
                    if (success) {
                        updatePhotoLocationInDatabase(
                            currentItem,
                            dest,
                            album!!.id
                        )
                        // FolderId becomes the target album, so the restart in actionDone opens
                        // the album the photos went to.
                        CommonUtils.FolderId = album.id
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Changes the in-memory model first, then writes the new location and album id to its row.
     */
    fun updatePhotoLocationInDatabase(photoModel: PhotoModel, newLocation: String?, albumId: Int) {
        photoModel.folderLockPhotoLocation = newLocation
        photoModel.albumId = albumId
        try {
            photoDatabaseDAL!!.OpenWrite()
            photoDatabaseDAL!!.updatePhotoLocation(photoModel)
        } catch (e: Exception) {
            e.printStackTrace()
            if (photoDatabaseDAL == null) return
        }
        photoDatabaseDAL!!.close()
    }

    /**
     * Refreshes selection data, then asks for confirmation only when free space is strictly larger
     * than the selected files' total size; if it is not, no dialog appears.
     */
    fun unHidePhotos(currentItem: PhotoModel) {
        if (!IsFileCheck()) {
            Toast.makeText(this, getString(R.string.toast_unselectphotomsg_unhide), Toast.LENGTH_SHORT).show()
        } else {
            SelectedCount()
            val totalFreeSpace = CommonUtils.GetTotalFree()
            val selectedFileSize = CommonUtils.GetFileSize(files)
            if (totalFreeSpace > selectedFileSize) {
                val builder = AlertDialog.Builder(this)
                val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
                builder.setView(dialogBinding.root)
                val dialog = builder.create()
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                // For example, three checked photos give "restore (3) photo(s)".
                val title = "Are you sure you want to restore ($selectCount) photo(s)?"
                dialogBinding.dialogTitleTv.text = title
                dialogBinding.lblOk.setOnClickListener {
                    unHide()
                    dialog.dismiss()
                }
                // Cancel clears the check only on the long-pressed item, not on any others.
                dialogBinding.lblCancel.setOnClickListener {
                    currentItem.SetFileCheck(false)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Worker-thread restore: each checked photo is copied back from its vault path to its original
     * location with NSUnHideFile, its row is deleted only on success, and its check is cleared
     * either way.
     */
    fun unHide() {
        showUnhideProgress()
        executor.execute {
            try {
                // Set before the loop so actionDone takes the unhide branch.
                CommonUtils.isUnHide = true
                CommonUtils.IsWorkInProgress = true
                for (photoModel in mList) {
                    if (photoModel.GetFileCheck()) {
                        val success = Utilities.NSUnHideFile(
                            this@PhotosGalleryActivity,
                            photoModel.folderLockPhotoLocation,
                            photoModel.getOriginalPhotoLocation()
                        )
                        if (success) {
                            DeleteFromDatabase(photoModel.id)
                        }
                        photoModel.SetFileCheck(false)
                    }
                }
                CommonUtils.IsWorkInProgress = false
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // hideProgress runs here and again inside actionDone; the second call finds the dialog
            // already closed and does nothing.
            handler.post {
                hideProgress()
                actionDone()
            }
        }
    }

    /**
     * The first set flag among isUnHide, isDelete and isMove picks the branch; that flag is reset,
     * a toast is shown, and while no work is marked in progress the activity restarts itself with
     * CLEAR_TASK.
     */
    private fun actionDone() {
        when {
            CommonUtils.isUnHide -> {
                // Handle un-hide action
                if (Build.VERSION.SDK_INT < StorageOptionsUtils.Kitkat) {
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            "file://${Environment.getExternalStorageDirectory()}".toUri()
                        )
                    )
                } else {
                    refreshGalleryForKitkat()
                }
                CommonUtils.isUnHide = false
                Toast.makeText(this, getString(R.string.toast_unhide), Toast.LENGTH_LONG).show()
                hideProgress()
                // Reloads the list before the restart check, so the grid is current even when no
                // restart happens.
                LoadPhotosFromDB()
                // onPause sets IsWorkInProgress to true, so a screen paused while the work ran
                // skips this restart.
                if (!CommonUtils.IsWorkInProgress) {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    val intent = Intent(this, PhotosGalleryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }
            CommonUtils.isDelete -> {
                // Handle delete action
                CommonUtils.isDelete = false
                Toast.makeText(this, getString(R.string.toast_delete), Toast.LENGTH_SHORT).show()
                hideProgress()
                if (!CommonUtils.IsWorkInProgress) {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    val intent = Intent(this, PhotosGalleryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }
            CommonUtils.isMove -> {
                // Handle move action
                CommonUtils.isMove = false
                Toast.makeText(this, getString(R.string.toast_move), Toast.LENGTH_SHORT).show()
                hideProgress()
                if (!CommonUtils.IsWorkInProgress) {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    val intent = Intent(this, PhotosGalleryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }
        }
        // Runs after every branch, so the next operation starts from a cleared state.
        CommonUtils.IsWorkInProgress = false
    }

    /**
     * Stops at the first checked item; an empty list gives false.
     */
    fun IsFileCheck(): Boolean {
        for (i in mList.indices) {
            if (mList[i].GetFileCheck()) return true
        }
        return false
    }

    fun DeleteFromDatabase(photoId: Int) {
        try {
            photoDatabaseDAL!!.OpenWrite()
            photoDatabaseDAL!!.deletePhotoById(photoId)
        } catch (e: Exception) {
            println(e.message)
        } finally {
            // Closes in finally, after success or a logged failure.
            if (photoDatabaseDAL != null) photoDatabaseDAL!!.close()
        }
    }

    /**
     * Recomputes both values from scratch: five items with two checked leave two paths in files
     * and selectCount at 2.
     */
    fun SelectedCount() {
        files.clear()
        selectCount = 0
        for (i in mList.indices) {
            if (mList[i].GetFileCheck()) {
                files.add(mList[i].folderLockPhotoLocation)
                selectCount++
            }
        }
    }

    /**
     * Copies each checked photo with CopyTemporaryFile on the worker thread and wraps the returned
     * path in a FileProvider content URI; photos whose copy throws are skipped.
     */
    fun SharePhotos(item: PhotoModel) {
        showCopyFilesProcessForShareProgress()
        executor.execute {
            // Cleared so the pause caused by the share chooser does not make onPause finish this
            // screen.
            SecurityLocksCommonUtils.IsAppDeActive = false
            val uris = ArrayList<Uri?>()
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.setType("image/*")
            var fPath = StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS
            for (photoModel in mList) {
                if (photoModel.GetFileCheck()) {
                    try {
                        fPath = Utilities.CopyTemporaryFile(
                            this@PhotosGalleryActivity,
                            photoModel.folderLockPhotoLocation, fPath
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                    uris.add(
                        FileProvider.getUriForFile(
                            this@PhotosGalleryActivity,
                            FILE_PROVIDER_AUTHORITY,
                            File(fPath)
                        )
                    )
                }
            }
            handler.post {
                hideProgress()
                // With no copies made, no chooser opens and the item stays checked.
                if (uris.isNotEmpty()) {
                    item.SetFileCheck(false)
                    val chooser = Intent.createChooser(intent, "Share Via")
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    startActivity(chooser)
                }
            }
        }
    }

    /**
     * Each call makes a new DAL and replaces the field; the result is also kept in m_photoAlbum.
     * An exception yields null after closing the DAL.
     */
    fun GetAlbum(name: String?): PhotoAlbum? {
        photoAlbumDatabaseDAL = PhotoAlbumDatabaseDAL(this)
        try {
            photoAlbumDatabaseDAL!!.OpenRead()
            m_photoAlbum = photoAlbumDatabaseDAL!!.GetAlbum(name)
            return m_photoAlbum
        } catch (e: Exception) {
            println(e.message)
            if (photoAlbumDatabaseDAL == null) return null
            photoAlbumDatabaseDAL!!.close()
            return null
        }
    }

    /**
     * Deletes plain files sitting directly under STORAGEPATH + PHOTOS; subfolders and their
     * contents are left alone.
     */
    fun DeleteTemporaryPhotos() {
        val file = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + "/")
        if (file.exists()) {
            for (file1 in file.listFiles()!!) {
                if (file1.isFile) {
                    file1.delete()
                }
            }
        }
    }

    /**
     * Clears mList, then queries the current FolderId inside a coroutine on the main dispatcher,
     * so the query runs on the main thread.
     */
    fun LoadPhotosFromDB() {
        viewBinding!!.progressBar.visibility = View.VISIBLE
        mList.clear()

        CoroutineScope(Dispatchers.Main).launch {
            photoDatabaseDAL!!.OpenRead()
            mList.addAll(photoDatabaseDAL!!.getPhotoByAlbumId(CommonUtils.FolderId))
            photoDatabaseDAL!!.close()

            viewBinding!!.progressBar.visibility = View.GONE

            // An empty album swaps the small add button for the large animated one; loadNativeAds
            // reads that visibility to pick its template.
            if (mList.size > 0) {
                viewBinding!!.addLargeButton.visibility = View.GONE
                viewBinding!!.addButton.visibility = View.VISIBLE
            } else {
                viewBinding!!.addLargeButton.visibility = View.VISIBLE
                viewBinding!!.addLargeButton.scaleWithSpeed(700)
                viewBinding!!.addButton.visibility = View.GONE
            }
            Log.d("TAG", "LoadPhotosFromDB: ")
            galleryImagesAdapter!!.notifyDataSetChanged()
            loadNativeAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }

    /**
     * Marks work as in progress so a pending actionDone will not restart the screen, dismisses the
     * shared dialog and stops every sensor listener.
     */
    public override fun onPause() {
        CommonUtils.IsWorkInProgress = true
        if (myProgressDialog != null && myProgressDialog!!.isShowing) {
            myProgressDialog!!.dismiss()
        }
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still set means the user left without going through an in-app screen; the camera flags
        // are reset and the activity finishes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            finish()
        }
        super.onPause()
    }

    /**
     * Resets UI modes so a screen brought back to the front starts with taps active.
     */
    override fun onResume() {
        super.onResume()
        IsSortingDropdown = false
        isEditMode = false
    }

    /**
     * Clears both the memory and disk caches of the shared image loader each time the screen
     * stops.
     */
    override fun onStop() {
        CommonUtils.imageLoader.clearMemoryCache()
        CommonUtils.imageLoader.clearDiskCache()
        super.onStop()
    }

    /**
     * Registered as a property initializer, which puts it in place before the activity starts, as
     * the Activity Result API requires.
     */
    private val takePhotoLauncherIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Restored to true so leaving the app from here again makes onPause close the screen.
            SecurityLocksCommonUtils.IsAppDeActive = true
            if (it.resultCode != RESULT_OK) {
                // A cancelled or failed capture only removes the empty temp file.
                cacheDirs?.delete()
                return@registerForActivityResult
            }
            var hidePhotoPath: String = ""
            // The captured file is moved into this album's vault folder by NSHideFile, and the
            // returned path is encrypted in place. An IOException resets the path to "" so no row
            // is added; other exceptions and errors are only logged.
            try {
                val file = File("${StorageOptionsUtils.STORAGEPATH}${StorageOptionsUtils.PHOTOS}$albumName")
                hidePhotoPath = Utilities.NSHideFile(
                    this@PhotosGalleryActivity,
                    cacheDirs,
                    file
                )
                val fileToEncrypt = File(hidePhotoPath)
                Utilities.NSEncryption(fileToEncrypt)
            } catch (e: IOException) {
                e.printStackTrace()
                hidePhotoPath = ""
            } catch (e: Exception) {
                Log.d("TAG", "onActivityResult: ")
            } catch (e: Error) {
                Log.d("TAGs", "onActivityResult: ")
            }
            if (hidePhotoPath != "") {
                // The row stores the folder id, the temp file's name and its original absolute
                // path, then the grid reloads.
                val addItem = AlbumsGalleryItemMethods()
                addItem.addPhotoToDatabase(
                    this@PhotosGalleryActivity,
                    CommonUtils.FolderId,
                    cacheDirs!!.name,
                    hidePhotoPath,
                    cacheDirs!!.absolutePath
                )
                Toast.makeText(this@PhotosGalleryActivity, R.string.toast_saved, Toast.LENGTH_SHORT)
                    .show()
                LoadPhotosFromDB()
            }
        }

    /**
     * If no app handles the capture intent, nothing happens beyond setting the in-app camera
     * flags.
     */
    fun openCameraIntent() {
        SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(true)
        CommonUtils.isOpenCameraOrGalleryFromApp = true
        val takePictureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        if (takePictureIntent.resolveActivity(application.packageManager) != null) {
            try {
                // The camera writes into this file through a FileProvider URI passed as the output
                // extra.
                cacheDirs = createImageFile()
                takePictureIntent.putExtra(
                    "output", FileProvider.getUriForFile(
                        applicationContext,
                        FILE_PROVIDER_AUTHORITY,
                        cacheDirs!!
                    )
                )
                // Cleared so the pause caused by the camera app does not make onPause finish this
                // screen.
                SecurityLocksCommonUtils.IsAppDeActive = false
                takePhotoLauncherIntent.launch(takePictureIntent)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }



    /**
     * Prefix is IMG_ plus a yyyyMMdd_HHmmss timestamp and an underscore; File.createTempFile adds
     * unique characters before .jpg, so two shots in the same second still get different names.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val imageName = "IMG_${
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )
        }_"
        // The file is created in the public Pictures directory, not in app storage.
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        return image
    }

    private fun showIsImportingProgress() {
        myProgressDialog = dialogProgressLoading("Please be patient... this may take a few moments..." )
    }

    /**
     * This variant and the move and share variants call show() at once; each replaces the shared
     * myProgressDialog.
     */
    fun showUnhideProgress() {
        myProgressDialog = dialogProgressLoading("Please be patient... this may take a few moments..." ).apply { show() }
    }

    fun showDeleteProgress() {
        myProgressDialog = dialogProgressLoading("Please be patient... this may take a few moments..." )
    }

    fun showMoveProgress() {
        myProgressDialog = dialogProgressLoading("Please be patient... this may take a few moments..." ).apply { show() }
    }

    private fun showCopyFilesProcessForShareProgress() {
        myProgressDialog = dialogProgressLoading("Please be patient... this may take a few moments..." ).apply { show() }
    }

    /**
     * Dismisses only a dialog that is showing; an exception from dismiss is logged.
     */
    private fun hideProgress() {
        if (myProgressDialog != null && myProgressDialog!!.isShowing) {
            try {
                myProgressDialog!!.dismiss()
            } catch (e: Exception) {
                Log.d("TAG", "hideProgress: ")
            }
        }
    }

    // Used from StorageOptionsUtils.Kitkat on, instead of the MEDIA_MOUNTED broadcast
    fun refreshGalleryForKitkat() {
        // Asks the media scanner to scan the external storage root.
        val contentUri = Uri.fromFile(Environment.getExternalStorageDirectory())
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = contentUri
        sendBroadcast(scanIntent)
    }

}
