/*
 * Lists the account's video albums and keeps the list in step with VideoAlbumDatabaseDAL: it is
 * refilled on create, on resume and after every add, rename or delete. Album changes touch disk
 * and database in a fixed order. The folder is made or renamed first and the row written only if
 * that worked. Deletion drops thumbnails and rows before the folder. A tap hands the album id to
 * the gallery screen through the shared CommonUtils.FolderId. The shared flag
 * SecurityLocksCommonUtils.IsAppDeActive tells onPause whether the screen was left through its own
 * navigation or the app went to the background, in which case the screen closes.
 */
package com.calculator.photovault.ui.video

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityPhotosVideosAlbumsBinding
import com.calculator.photovault.databinding.AlbumAddEditPopupBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.VideoAlbumModel
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.calculator.photovault.viewmodel.CommonViewModel

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video albums (home position 1): open, create, rename and delete. Album 1, "My Videos", can
 * be neither renamed nor deleted. A tap opens the album in VideosGalleryItemsActivity.
 */
class VideosAlbumsListActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityPhotosVideosAlbumsBinding.inflate(layoutInflater) }

    /**
     * Nothing here changes this from 0, so every reload sorts the albums by name.
     */
    var _SortBy = 0
    /**
     * The adapter holds this same list object. The activity only clears and refills it, never
     * replaces it, so the adapter always sees the current albums.
     */
    var mList = ArrayList<VideoAlbumModel>()
    var adapter: VideosAlbumsListAdapter? = null
    private var videoAlbumDatabaseDAL: VideoAlbumDatabaseDAL? = null
    private var sensorManager: SensorManager? = null

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        viewBinding.homeTitle.setText(R.string.videos)
        videoAlbumDatabaseDAL = VideoAlbumDatabaseDAL(this)
        // Set before anything can pause the screen. onPause finishes the activity while this stays
        // true.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Used for the proximity sensor, which is registered in onResume and released in onPause.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        CommonUtils.initImageLoader(this)
        // The adapter must exist before getAlbumsFromDatabase, which dereferences it with !!.
        setMainFolders()
        getAlbumsFromDatabase(_SortBy)
        viewBinding.addButton.setOnClickListener { showAddAlbumPopup(null) }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The device videos offered for import are scanned once per visit (MainActivity clears
        // the lists on resume), on the IO dispatcher; the lock keeps the import screen's scan apart.
        val viewModel = commonViewModel
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(CommonViewModel) {
                if (CommonViewModel.videoImportEntModelListVM.isEmpty()) viewModel.loadGalleryVideo()
            }
        }
    }

    private fun setMainFolders() {
        // Both handlers ignore negative positions, which the adapter passes for a row that is
        // being removed.
        adapter = VideosAlbumsListAdapter(this, mList, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                if (position >= 0) openFolder(position)
            }

            override fun onLongClickItem(view: View, position: Int) {
                if (position < 0) return
                val popUp = PopupWindow(this@VideosAlbumsListActivity)
                val menuBinding = MenuPopupWindowBinding.inflate(layoutInflater)
                // Albums only offer delete and rename, so the shared menu's item actions are
                // hidden.
                menuBinding.shareAction.visibility = View.GONE
                menuBinding.unhideAction.visibility = View.GONE
                menuBinding.moveAction.visibility = View.GONE
                popUp.contentView = menuBinding.root
                popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Focusable, so the popup takes key input and Back closes it before the activity
                // sees the press.
                popUp.isFocusable = true
                // The album is captured when the menu opens, so the actions apply to the row that
                // was pressed even if the list reloads while the menu is up.
                val model = mList[position]
                menuBinding.deleteAction.setOnClickListener {
                    // Id 1 is the default album. It is refused here, before any dialog opens.
                    if (model.id != 1) showDeleteConfirmDialog(model)
                    else Toast.makeText(this@VideosAlbumsListActivity, R.string.lbl_default_album_notdeleted, Toast.LENGTH_SHORT).show()
                    popUp.dismiss()
                }
                menuBinding.editAction.setOnClickListener {
                    if (model.id != 1) showAddAlbumPopup(model)
                    else Toast.makeText(this@VideosAlbumsListActivity, R.string.lbl_default_album_notrenamed, Toast.LENGTH_SHORT).show()
                    popUp.dismiss()
                }
                popUp.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val point = Point(location[0], location[1])
                // The menu is drawn at the pressed row's screen position, 50 pixels lower. For
                // example, a row at (0, 400) puts the menu's top-left corner at (0, 450).
                popUp.showAtLocation(menuBinding.root, Gravity.NO_GRAVITY, point.x, point.y + 50)
            }
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter
    }

    fun openFolder(position: Int) {
        // Cleared so the onPause that follows startActivity does not finish this screen.
        SecurityLocksCommonUtils.IsAppDeActive = false
        // The gallery reads the album id from this shared field, not from the Intent.
        CommonUtils.FolderId = mList[position].id
        startActivity(Intent(this, VideosGalleryItemsActivity::class.java))
    }

    /**
     * The list is cleared first. On an exception the message is printed, the list stays cleared,
     * and close still runs after the try.
     */
    fun getAlbumsFromDatabase(sortBy: Int) {
        try {
            mList.clear()
            videoAlbumDatabaseDAL!!.OpenRead()
            mList.addAll(videoAlbumDatabaseDAL!!.GetAlbums(sortBy))
            // A full rebind, since the whole list was replaced.
            adapter!!.notifyDataSetChanged()
        } catch (c: Exception) {
            println(c.message)
        }
        videoAlbumDatabaseDAL!!.close()
    }

    /**
     * One dialog serves both creating (model is null) and renaming (model is set). The labels
     * change, and the OK handler branches on model.
     */
    fun showAddAlbumPopup(model: VideoAlbumModel?) {
        val builder = AlertDialog.Builder(this)
        val themeBinding = AlbumAddEditPopupBinding.inflate(layoutInflater, null, false)
        builder.setView(themeBinding.root)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        if (model != null) {
            themeBinding.lblCreateEditAlbum.text = getString(R.string.lbl_Photos_Album_Rename_Album)
            themeBinding.nameInput.setText(model.albumName)
            themeBinding.lblOk.text = getString(R.string.save)
        }
        themeBinding.lblOk.setOnClickListener {
            // The name is used as typed, without trimming, so leading or trailing spaces become
            // part of the folder name.
            val newLabel = themeBinding.nameInput.text.toString()
            if (newLabel.isEmpty()) {
                Toast.makeText(this, R.string.lbl_Photos_Album_Create_Album_please_enter, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // For example, "Trips" gives the folder STORAGEPATH + VIDEOS + "Trips".
            val newFile = File(VideoAlbumDatabaseDAL.albumPath(newLabel))
            // The folder's existence is the duplicate check, as for photo albums.
            if (newFile.exists()) {
                // This also fires on a rename to the album's current name, because that folder
                // already exists.
                Toast.makeText(this, "\"$newLabel\" already exist", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (model == null) {
                // mkdirs returns false when the folder could not be made, so no row is added for a
                // folder that does not exist.
                if (newFile.mkdirs()) {
                    videoAlbumDatabaseDAL!!.OpenWrite()
                    videoAlbumDatabaseDAL!!.AddAlbum(newLabel, newFile.path)
                    videoAlbumDatabaseDAL!!.close()
                    Toast.makeText(this, R.string.lbl_Photos_Album_Create_Album_Success, Toast.LENGTH_SHORT).show()
                    // The list reloads and then the dialog closes. On failure the dialog stays
                    // open for another try.
                    getAlbumsFromDatabase(_SortBy)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this, "ERROR! Some Error in creating album", Toast.LENGTH_SHORT).show()
                }
            } else {
                // If the rename below fails, no message is shown and the dialog stays open.
                val albumFolder = File(model.albumLocation)
                // A missing folder is created first, so the rename can still succeed and the row
                // can still be updated.
                if (!albumFolder.exists()) albumFolder.mkdirs()
                // The row (and its videos' paths) changes only when the folder rename succeeded.
                if (albumFolder.renameTo(newFile)) {
                    videoAlbumDatabaseDAL!!.OpenWrite()
                    videoAlbumDatabaseDAL!!.UpdateAlbum(model.id, newLabel, newFile.path)
                    videoAlbumDatabaseDAL!!.close()
                    Toast.makeText(this, R.string.lbl_Photos_Album_Create_Album_Success_renamed, Toast.LENGTH_SHORT).show()
                    getAlbumsFromDatabase(_SortBy)
                    dialog.dismiss()
                }
            }
        }
        themeBinding.lblCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showDeleteConfirmDialog(model: VideoAlbumModel) {
        val builder = AlertDialog.Builder(this)
        val deleteBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        builder.setView(deleteBinding.root)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Names over 9 characters are cut to their first 8 plus "..". For example, "SummerTrips"
        // shows as "SummerTr..", while a 9-character name shows in full.
        val name = if (model.albumName.length > 9) model.albumName.substring(0, 8) + ".." else model.albumName
        deleteBinding.dialogTitleTv.text = "Are you sure you want to delete $name including its data?"
        deleteBinding.lblOk.setOnClickListener {
            // DeleteAlbum runs on the main thread before the dismiss, so the dialog stays up until
            // the deletion has finished.
            DeleteAlbum(model)
            dialog.dismiss()
        }
        deleteBinding.lblCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Deletes the album's rows, the thumbnails of its videos and its folder. */
    fun DeleteAlbum(model: VideoAlbumModel) {
        try {
            // Thumbnails are found through the video rows, so they must be read before
            // DeleteAlbumById removes those rows.
            val videoDatabaseDAL = VideoDatabaseDAL(this)
            // Each delete result is ignored, so a thumbnail that is already missing does not stop
            // the loop.
            videoDatabaseDAL.getVideoByAlbumId(model.id).forEach { File(it.getthumbnail_video_location()).delete() }
            videoAlbumDatabaseDAL!!.OpenWrite()
            videoAlbumDatabaseDAL!!.DeleteAlbumById(model.id)
            videoAlbumDatabaseDAL!!.close()
            Toast.makeText(this, R.string.lbl_Photos_Album_delete_success, Toast.LENGTH_SHORT).show()
        } catch (c: Exception) {
            println(c.message)
            // The row stays, so its files stay too.
            return
        }
        try {
            // The folder goes last, once the rows are gone. An IOException here is only printed,
            // and the list still reloads below.
            Utilities.DeleteAlbum(File(model.albumLocation), this)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        getAlbumsFromDatabase(_SortBy)
    }

    override fun onShake(force: Float) {
        // A shake reported by AccelerometerManager switches apps when either the flick or the
        // shake panic option is on.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 means something covers the sensor. It triggers the switch only
        // when the palm-on-face option is on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0F && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        // Both sensor listeners are released on every pause and registered again in onResume.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still set: the screen was left other than through its own navigation, so it closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            // Also clears the markers that say the camera or gallery was opened from inside the
            // app.
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            finish()
        }
        super.onPause()
    }

    override fun onResume() {
        // Set again on return from an album, whose back navigation cleared it.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Shake detection starts only on devices that have an accelerometer.
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL
        )
        // Reloads so changes made in the gallery, such as moves between albums, show on return.
        getAlbumsFromDatabase(_SortBy)
        super.onResume()
    }

    /**
     * Back goes to MainActivity explicitly and then finishes. The flag is cleared first so that
     * onPause does not treat this as the app going to the background.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SecurityLocksCommonUtils.IsAppDeActive = false
            startActivity(Intent(this@VideosAlbumsListActivity, MainActivity::class.java))
            finish()
        }
    }
}
