/*
 * Shows one album's hidden videos in a three-column grid and runs share, move and unhide on them.
 * The album id comes from CommonUtils.FolderId, and LoadVideosFromDB reads the album and its rows.
 * Moves and unhides run on the IO dispatcher and return to the main thread through actionDone,
 * which reloads the grid. The selection is each VideoModel's file-check flag: a menu action checks
 * the pressed item, acts on every checked item, and the flags are cleared afterwards. As on the
 * album list, IsAppDeActive tells onPause whether to close the screen and remove the temporary
 * share copies.
 */
package com.calculator.photovault.ui.video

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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityPhotosVideosGalleryBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.VideoModel
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.scaleWithSpeed

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Grid of the hidden videos of album CommonUtils.FolderId. A tap plays the video; a long press
 * opens a share/move/unhide menu that acts on the checked videos.
 */
class VideosGalleryItemsActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityPhotosVideosGalleryBinding.inflate(layoutInflater) }
    /**
     * Holds the native-ad callback this screen installed, so onDestroy can clear the shared
     * callback only while it is still this one.
     */
    private var adListener: ((String) -> Unit)? = null
    var galleryVideoListAdapter: GalleryVideoListAdapter? = null
    /**
     * The adapter holds this same list, and it is refilled in place, so click positions index it
     * directly.
     */
    var mList: MutableList<VideoModel> = ArrayList()
    var albumName: String? = null
    private var folderLocation: String? = null
    private var _albumNameArrayForMove: List<String>? = null
    /**
     * True while the long-press menu is open. Taps do not start playback while it is set.
     */
    var isEditMode = false
    private var videoAlbumDatabaseDAL: VideoAlbumDatabaseDAL? = null
    private var videoDatabaseDAL: VideoDatabaseDAL? = null
    private var sensorManager: SensorManager? = null

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SecurityLocksCommonUtils.IsAppDeActive = false
            // Reset to 0. If it is read again before a new album is tapped, GetAlbumById maps it
            // to the default album.
            CommonUtils.FolderId = 0
            // finish and the cleanup run in show_inter_ad's callback, not straight away.
            AdsHandler.show_inter_ad(this@VideosGalleryItemsActivity, false) {
                finish()
                // Deleting the copies after finish() still works, because finish only schedules
                // the close.
                deleteTemporaryCopies()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        videoAlbumDatabaseDAL = VideoAlbumDatabaseDAL(this)
        videoDatabaseDAL = VideoDatabaseDAL(this)
        galleryVideoListAdapter = GalleryVideoListAdapter(this, mList, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Plays only outside edit mode and for a real position. playHiddenVideo is given
                // the video's vault path.
                if (!isEditMode && position >= 0) playHiddenVideo(mList[position].folderLockVideoLocation)
            }

            override fun onLongClickItem(view: View, position: Int) {
                if (position < 0) return
                // Set before the popup shows and cleared by its dismiss listener, so a tap while
                // the menu is up does not also start playback.
                isEditMode = true
                val popupWindow = PopupWindow(this@VideosGalleryItemsActivity)
                val binding = MenuPopupWindowBinding.inflate(layoutInflater)
                // Only the item actions are shown; deleting and renaming albums belong to the
                // album list.
                binding.deleteAction.visibility = View.GONE
                binding.editAction.visibility = View.GONE
                popupWindow.contentView = binding.root
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.isFocusable = true
                popupWindow.setOnDismissListener { isEditMode = false }
                val currentItem = mList[position]
                binding.shareAction.setOnClickListener {
                    // Each action checks the pressed item first, because share, move and unhide
                    // all work on the checked set.
                    currentItem.SetFileCheck(true)
                    shareVideos(currentItem)
                    popupWindow.dismiss()
                }
                binding.moveAction.setOnClickListener {
                    currentItem.SetFileCheck(true)
                    moveVideos()
                    popupWindow.dismiss()
                }
                binding.unhideAction.setOnClickListener {
                    currentItem.SetFileCheck(true)
                    unHideVideos(currentItem)
                    popupWindow.dismiss()
                }
                popupWindow.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val anchorPoint = Point(location[0], location[1])
                popupWindow.showAtLocation(binding.root, Gravity.NO_GRAVITY, anchorPoint.x, anchorPoint.y + 50)
            }
        })
        // Three columns of cells a third of the grid width tall, as in the photo grid.
        viewBinding.recyclerView.layoutManager = object : GridLayoutManager(this, 3) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Forces each cell's height to a third of the grid width and then accepts the
                // params. For example, a grid 1080 px wide gives 356 px cells. It runs whenever
                // RecyclerView checks a child's layout params.
                lp?.height = (width * .33).toInt()
                return true
            }
        }
        viewBinding.recyclerView.adapter = galleryVideoListAdapter
        viewBinding.addButton.setOnClickListener {
            // Cleared so onPause does not treat opening the import screen as the app going to the
            // background. finish then closes this screen.
            SecurityLocksCommonUtils.IsAppDeActive = false
            startActivity(Intent(this, ImportAlbumsGalleryVideoActivity::class.java))
            finish()
        }
        viewBinding.addLargeButton.setOnClickListener { viewBinding.addButton.performClick() }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        LoadVideosFromDB()
    }

    /** Reads album CommonUtils.FolderId (title, folder) and its videos, and shows the add buttons. */
    fun LoadVideosFromDB() {
        videoAlbumDatabaseDAL!!.OpenRead()
        // An id that matches no album gives the default album. FolderId is therefore written back
        // from the result, so the video query and later moves use the album that is actually
        // shown.
        val album = videoAlbumDatabaseDAL!!.GetAlbumById(CommonUtils.FolderId.toString())
        videoAlbumDatabaseDAL!!.close()
        CommonUtils.FolderId = album.id
        albumName = album.albumName
        folderLocation = album.albumLocation
        viewBinding.homeTitle.text = albumName
        mList.clear()
        videoDatabaseDAL!!.OpenRead()
        // Rows arrive most recently modified first, the order the grid shows.
        mList.addAll(videoDatabaseDAL!!.getVideoByAlbumId(CommonUtils.FolderId))
        videoDatabaseDAL!!.close()
        viewBinding.progressBar.visibility = View.GONE
        // An empty album gets the large animated add button instead of the small one. The ad
        // callback reads this visibility to choose the large or small template.
        if (mList.size > 0) {
            viewBinding.addLargeButton.visibility = View.GONE
            viewBinding.addButton.visibility = View.VISIBLE
        } else {
            viewBinding.addLargeButton.visibility = View.VISIBLE
            viewBinding.addLargeButton.scaleWithSpeed(700)
            viewBinding.addButton.visibility = View.GONE
        }
        galleryVideoListAdapter!!.notifyDataSetChanged()
        // Runs on every reload, so the ad setup repeats after each move or unhide.
        loadNativeAds()
    }

    private fun loadNativeAds() {
        // Native ads load only when this screen's remote switch is on and the device is online.
        // Otherwise the ad area is hidden.
        if (getRemoteIdSwitch("showVideoItemNative") && isOnline()) {
            loadNativeAd(getString(R.string.video_native_id)) {
                // A failed load hides the ad spinner.
                if (!it) viewBinding.clAdProgress.visibility = View.GONE
            }
            // nativeAdLisnter is a shared top-level callback that the last screen to set it
            // receives. That is why its identity is also kept in adListener.
            nativeAdLisnter = {
                if (viewBinding.addLargeButton.isVisible) {
                    viewBinding.templateViewLarge.visibility = View.VISIBLE
                    viewBinding.templateViewSmall.visibility = View.GONE
                    viewBinding.templateViewLarge.setNativeAd(ApplicationClass.mAdmobNative)
                } else {
                    viewBinding.templateViewSmall.visibility = View.VISIBLE
                    viewBinding.templateViewLarge.visibility = View.GONE
                    viewBinding.templateViewSmall.setNativeAd(ApplicationClass.mAdmobNative)
                }
                viewBinding.clAdProgress.visibility = View.GONE
            }
            adListener = nativeAdLisnter
            // An ad that has already loaded is shown at once instead of waiting for the callback.
            if (ApplicationClass.mAdmobNative != null) nativeAdLisnter?.invoke("")
        } else {
            viewBinding.fullSmallNative.visibility = View.GONE
        }
    }

    private fun checkedVideos() = mList.filter { it.GetFileCheck() }

    private fun uncheckAll() = mList.forEach { it.SetFileCheck(false) }

    /** Shares decrypted copies of the checked videos, made in the cache on the IO dispatcher. */
    fun shareVideos(item: VideoModel) {
        // The checked set is taken on the main thread before the work starts, so later taps do not
        // change what is shared.
        val checked = checkedVideos()
        ProgressIndicatorDialog.show(this)
        CoroutineScope(Dispatchers.IO).launch {
            val uris = ArrayList<Uri>()
            for (video in checked) {
                try {
                    // Each video is copied into temporaryCopiesDir and exposed through
                    // FileProvider. A failed copy is logged and left out, so the share still holds
                    // the others.
                    val copy = Utilities.CopyTemporaryFile(this@VideosGalleryItemsActivity, video.folderLockVideoLocation, temporaryCopiesDir().path)
                    uris.add(FileProvider.getUriForFile(this@VideosGalleryItemsActivity, FILE_PROVIDER_AUTHORITY, File(copy)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                ProgressIndicatorDialog.dismiss()
                item.SetFileCheck(false)
                // With no copies, nothing is shared and no chooser opens.
                if (uris.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    // Cleared so the pause caused by the chooser does not close this screen.
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    startActivity(Intent.createChooser(intent, "Share Via"))
                }
            }
        }
    }

    /** Opens the move sheet with the account's other video albums. */
    fun moveVideos() {
        videoDatabaseDAL!!.OpenRead()
        // Names of the account's other albums, in name order. The sheet shows this list and
        // reports back a position in it.
        _albumNameArrayForMove = videoDatabaseDAL!!.getMoveAlbumNames(CommonUtils.FolderId)
        videoDatabaseDAL!!.close()
        // With no other album to move to, the selection is cleared and a toast explains why.
        if (_albumNameArrayForMove!!.isEmpty()) {
            uncheckAll()
            Toast.makeText(this, getString(R.string.toast_OneAlbum), Toast.LENGTH_SHORT).show()
        } else {
            MoveAlbumBottomSheet(_albumNameArrayForMove!!).show(supportFragmentManager, "Video Move")
        }
    }

    /** Called by MoveAlbumBottomSheet with the chosen album's position: moves the checked videos. */
    fun moveToAlbum(position: Int) {
        // Works on the names saved by moveVideos, which are the ones the sheet showed. A stale or
        // out-of-range position does nothing.
        val names = _albumNameArrayForMove ?: return
        if (position !in names.indices) return
        val checked = checkedVideos()
        ProgressIndicatorDialog.show(this)
        CoroutineScope(Dispatchers.IO).launch {
            // Tells actionDone to show the move toast.
            CommonUtils.isMove = true
            videoAlbumDatabaseDAL!!.OpenRead()
            // The target album is looked up by name, so the name must still match a row. If it
            // does not, nothing moves.
            val album = videoAlbumDatabaseDAL!!.GetAlbum(names[position])
            videoAlbumDatabaseDAL!!.close()
            if (album != null) {
                for (video in checked) {
                    try {
                        val name = File(video.folderLockVideoLocation).name
                        var dest = File(album.albumLocation, name)
                        var i = 1
                        // A name clash in the target folder gets a counter prefix. For example,
                        // clip.mp4 becomes 1_clip.mp4, then 2_clip.mp4 if that also exists.
                        while (dest.exists()) dest = File(album.albumLocation, "${i++}_$name")
                        // The row changes only after the file has moved, so a failed move leaves
                        // the video in this album, unchanged.
                        if (Utilities.MoveFileWithinDirectories(video.folderLockVideoLocation, dest.path)) {
                            video.folderLockVideoLocation = dest.path
                            video.albumId = album.id
                            videoDatabaseDAL!!.OpenWrite()
                            videoDatabaseDAL!!.updateVideoLocation(video)
                            videoDatabaseDAL!!.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The grid then shows the target album, as after a photo move.
                CommonUtils.FolderId = album.id
            }
            // Back on the main thread for the UI. actionDone reloads the grid from FolderId.
            withContext(Dispatchers.Main) { actionDone() }
        }
    }

    /** Asks to restore the checked videos when there is room for them on the device. */
    fun unHideVideos(currentItem: VideoModel) {
        val checked = checkedVideos()
        val files = ArrayList(checked.map { it.folderLockVideoLocation })
        // If free space is not larger than the videos' total size, the pressed item is unchecked
        // and nothing else happens, with no message. Free space exactly equal to that size is also
        // refused.
        if (CommonUtils.GetTotalFree() <= CommonUtils.GetFileSize(files)) {
            currentItem.SetFileCheck(false)
            return
        }
        val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialogBinding.dialogTitleTv.text = "Are you sure you want to restore (${checked.size}) video(s)?"
        dialogBinding.lblOk.setOnClickListener {
            // The dialog is dismissed before unHide, which shows its own progress dialog.
            dialog.dismiss()
            unHide()
        }
        dialogBinding.lblCancel.setOnClickListener {
            currentItem.SetFileCheck(false)
            dialog.dismiss()
        }
        dialog.show()
    }

    /** Decrypts each checked video back to its original path and drops its row and thumbnail. */
    fun unHide() {
        val checked = checkedVideos()
        ProgressIndicatorDialog.show(this)
        CoroutineScope(Dispatchers.IO).launch {
            // Tells actionDone to show the unhide toast.
            CommonUtils.isUnHide = true
            for (video in checked) {
                // The row and the thumbnail are removed only when the file was restored to its
                // original path. A video that fails stays hidden and listed.
                if (Utilities.NSUnHideFile(this@VideosGalleryItemsActivity, video.folderLockVideoLocation, video.originalVideoLocation)) {
                    videoDatabaseDAL!!.OpenWrite()
                    videoDatabaseDAL!!.deleteVideoById(video.id)
                    videoDatabaseDAL!!.close()
                    File(video.getthumbnail_video_location()).delete()
                }
                // Unchecked whatever the result.
                video.SetFileCheck(false)
            }
            withContext(Dispatchers.Main) { actionDone() }
        }
    }

    /** Ends a move or unhide: toast, clear the flag, reload the album. */
    private fun actionDone() {
        ProgressIndicatorDialog.dismiss()
        when {
            CommonUtils.isUnHide -> {
                CommonUtils.isUnHide = false
                Toast.makeText(this, getString(R.string.toast_unhide), Toast.LENGTH_LONG).show()
            }
            CommonUtils.isMove -> {
                CommonUtils.isMove = false
                Toast.makeText(this, getString(R.string.toast_move), Toast.LENGTH_SHORT).show()
            }
        }
        // Clears every selection, including any item an action left checked.
        uncheckAll()
        // Skips the reload once the screen is finishing, for example after onPause closed it
        // during the work.
        if (!isFinishing) LoadVideosFromDB()
    }

    override fun onShake(force: Float) {
        // The same panic check as on the album list: a shake switches apps when the flick or shake
        // option is on.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 with the palm-on-face option on switches apps.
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
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still true means the app went to the background rather than to a screen this one opened.
        // The progress dialog and the share copies are then dropped and the screen closes.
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
        // Set again on return from the player or the share chooser, which cleared it.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Edit mode is reset on every return, so taps play videos again.
        isEditMode = false
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
    }
}
