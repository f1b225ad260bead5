/*
 * Builds one grid from every hidden photo and video and routes taps and long presses on it to
 * viewing, sharing, restoring or deleting. loadItems fills list and sources in step, so a position
 * in one always names the same item in the other; openItem, unHide and delete all index by that
 * shared position. A long press opens a popup whose actions check the pressed item and hand the
 * share, restore or delete work to the IO dispatcher, and actionDone reloads the grid afterwards.
 * The shared IsAppDeActive flag decides whether a pause closes the screen: it is cleared before
 * handing off to another screen and set again in onResume.
 */
package com.calculator.photovault.ui.gallery

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityGalleryItemsListBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.GalleryModel
import com.calculator.photovault.models.PhotoModel
import com.calculator.photovault.models.VideoModel
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.photo.FullScreenImageViewActivity
import com.calculator.photovault.ui.photo.PhotoAlbumDatabaseDAL
import com.calculator.photovault.ui.photo.PhotoDatabaseDAL
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.video.FILE_PROVIDER_AUTHORITY
import com.calculator.photovault.ui.video.VideoAlbumDatabaseDAL
import com.calculator.photovault.ui.video.VideoDatabaseDAL
import com.calculator.photovault.ui.video.deleteTemporaryCopies
import com.calculator.photovault.ui.video.playHiddenVideo
import com.calculator.photovault.ui.video.temporaryCopiesDir
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every hidden photo and video of the account in one grid (home position 2). A tap shows a photo
 * full screen or plays a video; a long press shares, unhides or deletes the checked items.
 */
class GalleryItemsListActivity : BaseActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val viewBinding by lazy { ActivityGalleryItemsListBinding.inflate(layoutInflater) }
    /**
     * Grid models shown by the adapter, which holds this same list, so it is refilled in place and
     * never replaced; each entry's _isCheck marks it for share, restore or delete.
     */
    private val list = ArrayList<GalleryModel>()

    /** The PhotoModel or VideoModel behind each grid item, by position. */
    private val sources = ArrayList<Any>()
    /**
     * The callback this screen stored into the shared nativeAdLisnter, kept so onDestroy clears
     * that listener only while it is still this one.
     */
    private var adListener: ((String) -> Unit)? = null
    /**
     * Set in onCreate before loadItems runs, which unwraps it with !!.
     */
    private var adapter: GalleryItemsListAdapter? = null
    /**
     * True while the long-press popup is up, and taps do not open items then; cleared when the
     * popup is dismissed and on every resume.
     */
    private var isEditMode = false
    /**
     * Used to register this screen for the proximity sensor while it is resumed.
     */
    private var sensorManager: SensorManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        viewBinding.homeTitle.setText(R.string.gallery)
        // Until cleared, any pause of this screen closes it (see onPause).
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        // Negative positions are ignored, since openItem and showMenu index straight into sources
        // and list.
        adapter = GalleryItemsListAdapter(this, list, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (!isEditMode && position >= 0) openItem(position)
            }

            override fun onLongClickItem(view: View, position: Int) {
                if (position >= 0) showMenu(view, position)
            }
        })
        viewBinding.recyclerView.layoutManager = GalleryItemsGridLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The system back gesture and the toolbar button both go through onBackPressedCallback.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        loadItems()
        loadNativeAds()
    }

    /** Reads the photos of every photo album and the videos of every video album. */
    private fun loadItems() {
        // Cleared first so a reload after actionDone does not duplicate items.
        list.clear()
        sources.clear()
        val photoDAL = PhotoDatabaseDAL(this)
        // Photos are added first, album by album, then videos, so the grid shows every photo
        // before any video.
        for (album in PhotoAlbumDatabaseDAL(this).GetAlbums(0)) {
            for (photo in photoDAL.getPhotoByAlbumId(album.id)) {
                sources.add(photo)
                // Photo models set only the vault path; _isVideo is set only in the video branch
                // below, and share uses it to pick the MIME type.
                list.add(GalleryModel().apply { _folderLockgalleryfileLocation = photo.folderLockPhotoLocation })
            }
        }
        val videoDAL = VideoDatabaseDAL(this)
        for (album in VideoAlbumDatabaseDAL(this).GetAlbums(0)) {
            for (video in videoDAL.getVideoByAlbumId(album.id)) {
                sources.add(video)
                list.add(GalleryModel().apply {
                    _isVideo = true
                    _folderLockgalleryfileLocation = video.folderLockVideoLocation
                    // The thumbnail path lets the grid show a still image for the video.
                    _thumbnail_video_location = video.getthumbnail_video_location()
                })
            }
        }
        // The empty view shows only when no album held any item.
        viewBinding.noVideView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // A whole-list refresh, since any number of items may have changed.
        adapter!!.notifyDataSetChanged()
    }

    private fun loadNativeAds() {
        // Ads load only when the remote switch showGalleryItemNative is on and the device is
        // online; otherwise the ad container is hidden.
        if (getRemoteIdSwitch("showGalleryItemNative") && isOnline()) {
            loadNativeAd(getString(R.string.photo_native_id)) {
                // On false only the progress view is hidden; the ad itself is shown by
                // nativeAdLisnter.
                if (!it) viewBinding.clAdProgress.visibility = View.GONE
            }
            // The shared listener shows the cached native ad in the small template and hides the
            // progress view; its String argument is ignored.
            nativeAdLisnter = {
                viewBinding.templateViewSmall.visibility = View.VISIBLE
                viewBinding.templateViewSmall.setNativeAd(ApplicationClass.mAdmobNative)
                viewBinding.clAdProgress.visibility = View.GONE
            }
            adListener = nativeAdLisnter
            // An ad already cached is shown at once instead of waiting for the listener to fire.
            if (ApplicationClass.mAdmobNative != null) nativeAdLisnter?.invoke("")
        } else {
            viewBinding.fullSmallNative.visibility = View.GONE
        }
    }

    private fun openItem(position: Int) {
        // sources keeps the typed records, so the branch picks by record type rather than by the
        // grid model's _isVideo.
        when (val source = sources[position]) {
            is VideoModel -> playHiddenVideo(source.folderLockVideoLocation)
            is PhotoModel -> {
                // Cleared so the pause caused by opening the viewer does not finish this screen;
                // onResume sets it again on return.
                SecurityLocksCommonUtils.IsAppDeActive = false
                CommonUtils.IsCameFromAppGallery = false
                // The viewer swipes through the photo's album; it finds the photo by IMAGE_URL.
                startActivity(
                    Intent(this, FullScreenImageViewActivity::class.java)
                        .putExtra("IMAGE_URL", source.folderLockPhotoLocation)
                        .putExtra("ALBUM_ID", source.albumId)
                )
            }
        }
    }

    private fun showMenu(view: View, position: Int) {
        // Blocks tap-to-open for as long as the popup is up.
        isEditMode = true
        val popupWindow = PopupWindow(this)
        val binding = MenuPopupWindowBinding.inflate(layoutInflater)
        // Only share, unhide and delete are offered here.
        binding.editAction.visibility = View.GONE
        binding.moveAction.visibility = View.GONE
        popupWindow.contentView = binding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, with the background set below, so an outside touch or back dismisses the
        // popup, which in turn clears isEditMode.
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener { isEditMode = false }
        // Each action first checks the pressed item, so checkedCount() in the prompt counts it
        // along with any items already checked.
        val item = list[position]
        binding.shareAction.setOnClickListener {
            item._isCheck = true
            share(item)
            popupWindow.dismiss()
        }
        binding.unhideAction.setOnClickListener {
            item._isCheck = true
            // With two other items already checked, the prompt reads (3).
            confirm(item, "Are you sure you want to restore (${checkedCount()}) item(s)?") { dialog ->
                ProgressIndicatorDialog.show(this)
                // The confirmation dialog is passed on, still open, to the unhide helper.
                CoroutineScope(Dispatchers.IO).launch { unHideGalleryFilesAndNotify(this@GalleryItemsListActivity, item, dialog) }
            }
            popupWindow.dismiss()
        }
        binding.deleteAction.setOnClickListener {
            item._isCheck = true
            confirm(item, "Are you sure you want to delete (${checkedCount()}) item(s)?") { dialog ->
                dialog.dismiss()
                ProgressIndicatorDialog.show(this)
                CoroutineScope(Dispatchers.IO).launch { deleteGalleryFilesAndNotify(this@GalleryItemsListActivity) }
            }
            popupWindow.dismiss()
        }
        popupWindow.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val point = Point(location[0], location[1])
        // Shown 50 pixels below the top-left corner of the pressed item, in screen coordinates.
        popupWindow.showAtLocation(binding.root, Gravity.NO_GRAVITY, point.x, point.y + 50)
    }

    private fun checkedCount() = list.count { it._isCheck }

    /** A confirmation box; Cancel unchecks the pressed item. */
    private fun confirm(item: GalleryModel, title: String, onOk: (AlertDialog) -> Unit) {
        // Items checked before this prompt stay checked on Cancel; only the pressed one is
        // unchecked.
        val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialogBinding.dialogTitleTv.text = title
        // OK only runs onOk; closing the dialog is left to the caller's block.
        dialogBinding.lblOk.setOnClickListener { onOk(dialog) }
        dialogBinding.lblCancel.setOnClickListener {
            item._isCheck = false
            dialog.dismiss()
        }
        dialog.show()
    }

    /** Shares decrypted copies of the checked items, made in the cache on the IO dispatcher. */
    private fun share(item: GalleryModel) {
        // The checked set is captured on the main thread before work moves to IO; it always holds
        // at least the pressed item.
        val checked = list.filter { it._isCheck }
        ProgressIndicatorDialog.show(this)
        CoroutineScope(Dispatchers.IO).launch {
            val uris = ArrayList<Uri>()
            for (model in checked) {
                try {
                    // Each item is copied into the temporary copies directory and exposed through
                    // the FileProvider authority; an item that fails is skipped so the rest are
                    // still shared.
                    val copy = Utilities.CopyTemporaryFile(this@GalleryItemsListActivity, model._folderLockgalleryfileLocation, temporaryCopiesDir().path)
                    uris.add(FileProvider.getUriForFile(this@GalleryItemsListActivity, FILE_PROVIDER_AUTHORITY, File(copy)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val type = when {
                checked.all { it._isVideo } -> "video/*"
                checked.none { it._isVideo } -> "image/*"
                else -> "*/*"
            }
            // The read grant lets the receiving app open the content URIs, which are passed
            // alongside rather than put in the intent here.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType(type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            withContext(Dispatchers.Main) {
                // Every other item is unchecked on the main thread, leaving only the pressed one
                // checked.
                list.forEach { if (it !== item) it._isCheck = false }
                // Cleared only when something will be shared, so the chooser's pause does not
                // finish this screen; with no URIs the flag stays set.
                if (uris.isNotEmpty()) SecurityLocksCommonUtils.IsAppDeActive = false
                shareGalleryFilesAndNotify(uris, item, intent, this@GalleryItemsListActivity)
            }
        }
    }

    /** Restores the checked items to their original paths and drops their rows (runs on IO). */
    fun unHide() {
        // Walks list and sources by the same index, acting only on checked items.
        for (i in list.indices) {
            if (!list[i]._isCheck) continue
            when (val source = sources[i]) {
                is PhotoModel -> if (Utilities.NSUnHideFile(this, source.folderLockPhotoLocation, source.originalPhotoLocation)) {
                    PhotoDatabaseDAL(this).deletePhotoById(source.id)
                }
                is VideoModel -> if (Utilities.NSUnHideFile(this, source.folderLockVideoLocation, source.originalVideoLocation)) {
                    VideoDatabaseDAL(this).deleteVideoById(source.id)
                    // The vault thumbnail is removed too, since only the video file itself is
                    // restored.
                    File(source.getthumbnail_video_location()).delete()
                }
            }
        }
    }

    /** Deletes the checked items' files (and video thumbnails) and their rows (runs on IO). */
    fun delete() {
        // Unlike unHide, rows are removed whatever the file deletes return.
        for (i in list.indices) {
            if (!list[i]._isCheck) continue
            when (val source = sources[i]) {
                is PhotoModel -> {
                    File(source.folderLockPhotoLocation).delete()
                    PhotoDatabaseDAL(this).deletePhotoById(source.id)
                }
                is VideoModel -> {
                    File(source.folderLockVideoLocation).delete()
                    File(source.getthumbnail_video_location()).delete()
                    VideoDatabaseDAL(this).deleteVideoById(source.id)
                }
            }
        }
    }

    /** Ends an unhide or delete (main thread): toast, clear the flag the helper set, reload. */
    fun actionDone() {
        when {
            // isUnHide is tested first, so if both flags are set only the unhide toast shows.
            CommonUtils.isUnHide -> Toast.makeText(this, R.string.toast_unhide, Toast.LENGTH_LONG).show()
            CommonUtils.isDelete -> Toast.makeText(this, R.string.toast_delete, Toast.LENGTH_SHORT).show()
        }
        // Both flags are cleared whichever one was set.
        CommonUtils.isUnHide = false
        CommonUtils.isDelete = false
        // No reload once the screen is finishing, for example after a pause closed it while the
        // work ran.
        if (!isFinishing) loadItems()
    }

    override fun onShake(force: Float) {
        // Either the flick or the shake panic option makes a shake trigger the switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 means something covers the sensor; with the palm-on-face option
        // on, that triggers the switch.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }

    override fun onPause() {
        // Sensors stop on every pause, whether or not the screen closes.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still set means the pause did not come from a handoff this screen made, so it resets the
        // camera flags, hides any progress dialog, deletes decrypted share copies and finishes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            ProgressIndicatorDialog.dismiss()
            deleteTemporaryCopies()
            finish()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set again on return from the viewer, the player or the share chooser, which cleared it.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Edit mode from a popup left open when the screen paused is dropped.
        isEditMode = false
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        // The proximity sensor feeds onSensorChanged only while this screen is resumed.
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Cleared first so the pause from starting MainActivity skips onPause's cleanup, which
            // this handler does itself.
            SecurityLocksCommonUtils.IsAppDeActive = false
            deleteTemporaryCopies()
            startActivity(Intent(this@GalleryItemsListActivity, MainActivity::class.java))
            finish()
        }
    }
}
