/*
 * Shows the photo albums as a vertical list and lets the user open, create, rename and delete
 * them, while also watching the sensors for the panic switch. Albums are read from
 * PhotoAlbumDatabaseDAL into mList, which the adapter shares, and each change on disk or in the
 * database is followed by a reload of that list. On resume it registers shake and proximity
 * listeners, reloads the albums and, on the first resume that finds album 1, opens it in
 * PhotosGalleryActivity; on pause it unregisters them. The static flags
 * SecurityLocksCommonUtils.IsAppDeActive and isEditPhotoAlbum decide whether pausing closes this
 * page and whether Back leaves it.
 */
package com.calculator.photovault.ui.photo

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityPhotosVideosAlbumsBinding
import com.calculator.photovault.databinding.AlbumAddEditPopupBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.ui.audio.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.calculator.photovault.viewmodel.CommonViewModel
import com.nostra13.universalimageloader.utils.LibCommonAppClass

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotosAlbumsListActivity : BaseActivity(),
    SensorEventListener,
    AccelerometerListener {
    private val viewBinding by lazy { ActivityPhotosVideosAlbumsBinding.inflate(layoutInflater) }

    /**
     * Stays false until autoMover finds album 1 and opens it; once true, later resumes no longer
     * jump into the gallery.
     */
    var canIClosePage = false
    var _SortBy = 0
    /**
     * The same list instance is handed to the adapter, so getAlbumsFromDatabase clears and refills
     * it in place and then notifies the adapter.
     */
    var mList = ArrayList<PhotoAlbum>()
    var adapter: PhotosAlbumsListAdapter? = null
    private var photoDatabaseDAL: PhotoDatabaseDAL? = null
    private var photoAlbumDatabaseDAL: PhotoAlbumDatabaseDAL? = null
    private var sensorManager: SensorManager? = null
    var position = 0

    private  val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    /**
     * setMainFolders must build the adapter before the first getAlbumsFromDatabase call, because
     * that call notifies it. IsAppDeActive is set true here so that a pause caused by leaving the
     * app finishes this page, while openFolder and Back clear it first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        Log.d("TAG", "onCreate: PhotosAlbumsListActivity")
        setToolbarColorMain(R.color.screen_back, R.color.screen_back
        )
        photoAlbumDatabaseDAL = PhotoAlbumDatabaseDAL(this)
        LibCommonAppClass.IsPhoneGalleryLoad = true
        SecurityLocksCommonUtils.IsAppDeActive = true
        photoDatabaseDAL = PhotoDatabaseDAL(this)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        setMainFolders()
        getAlbumsFromDatabase(_SortBy)
        setClicks()
        // Gallery loading runs on the IO dispatcher in its own scope, so onCreate returns without
        // waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            commonViewModel.loadPhotoGallery()
        }
    }

    private fun setClicks() {
        viewBinding.addButton.setOnClickListener {
            showAddAlbumPopup(null)
        }
        // The callback is registered with this activity as its lifecycle owner. The toolbar back
        // button calls the same dispatcher, so both paths run onBackPressedCallback.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
        viewBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun setMainFolders() {
        adapter = PhotosAlbumsListAdapter(this, mList, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                openFolder(position)
            }

            override fun onLongClickItem(view: View, position: Int) {
                val popUp = PopupWindow(this@PhotosAlbumsListActivity)
                val menuPopupWindowBinding = MenuPopupWindowBinding.inflate(layoutInflater)
                // Only the delete and edit actions stay visible in the long-press menu.
                menuPopupWindowBinding.shareAction.visibility = View.GONE
                menuPopupWindowBinding.unhideAction.visibility = View.GONE
                menuPopupWindowBinding.moveAction.visibility = View.GONE
                popUp.contentView = menuPopupWindowBinding.root
                popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popUp.isFocusable = true
                val model = mList[position]
                // The album with id 1 is the default album and can be neither deleted nor renamed
                menuPopupWindowBinding.deleteAction.setOnClickListener {
                    if (model.id != 1) {
                        showDeleteConfirmDialog(model)
                        popUp.dismiss()
                    } else {
                        Toast.makeText(
                            this@PhotosAlbumsListActivity,
                            R.string.lbl_default_album_notdeleted,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        isEditPhotoAlbum = false
                        popUp.dismiss()
                    }
                }
                menuPopupWindowBinding.editAction.setOnClickListener {
                    if (mList[position].id != 1) {
                        // Setting the flag before the rename dialog opens makes Back clear it
                        // instead of leaving the page; a successful rename clears it again through
                        // getAlbumsFromDatabase.
                        isEditPhotoAlbum = true
                        showAddAlbumPopup(model)
                        popUp.dismiss()
                    } else {
                        Toast.makeText(
                            this@PhotosAlbumsListActivity,
                            R.string.lbl_default_album_notrenamed,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        isEditPhotoAlbum = false
                        popUp.dismiss()
                    }
                }
                popUp.setBackgroundDrawable(
                    ContextCompat.getColor(
                        this@PhotosAlbumsListActivity,
                        android.R.color.transparent
                    ).toDrawable()
                )
                // The menu is placed at the pressed row's screen position, 50 pixels lower: a row
                // whose top-left corner is at (0, 400) gets the menu at (0, 450).
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val point = Point()
                point.x = location[0]
                point.y = location[1]
                popUp.showAtLocation(
                    menuPopupWindowBinding.root, Gravity.NO_GRAVITY, point.x, point.y + 50
                )
            }
        })

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
    }

    // Opens the default album on the first resume; returning from the gallery shows this page
    fun autoMover() {
        // The first resume sets canIClosePage and opens album 1. Later resumes stay on the list,
        // where albums are made, renamed, deleted and opened.
        if (!canIClosePage) {
            for (i in mList.indices) {
                if (mList[i].id == 1) {
                    canIClosePage = true
                    openFolder(i)
                }
            }
        }
    }

    /**
     * Passes the album id to the gallery through the static CommonUtils.FolderId rather than an
     * Intent extra. It clears IsAppDeActive first so onPause does not finish this page when the
     * gallery covers it.
     */
    fun openFolder(position: Int) {
        SecurityLocksCommonUtils.IsAppDeActive = false
        CommonUtils.FolderId = mList[position].id
        Log.d("TAG", "onClickItem: " + CommonUtils.FolderId)
        startActivity(
            Intent(
                this@PhotosAlbumsListActivity,
                PhotosGalleryActivity::class.java
            )
        )
    }

    /**
     * Resets isEditPhotoAlbum, then replaces mList with the albums returned for the given sort
     * value. If opening or reading fails, the message is printed and mList may stay empty; close
     * runs after the try either way.
     */
    fun getAlbumsFromDatabase(SortBy: Int) {
        isEditPhotoAlbum = false
        try {
            mList.clear()
            photoAlbumDatabaseDAL!!.OpenRead()
            mList.addAll(photoAlbumDatabaseDAL!!.GetAlbums(SortBy))
            adapter!!.notifyDataSetChanged()
        } catch (c: Exception) {
            println(c.message)
        }
        photoAlbumDatabaseDAL!!.close()
    }

    /**
     * Switches away only when the flick or shake panic option is on; the force value is not
     * checked.
     */
    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    /**
     * Only shakes and proximity readings act; these two callbacks exist because the listener
     * interfaces require them.
     */
    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 means something is right over the sensor, such as a palm. It
        // triggers the panic switch only when that option is on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0F && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    /**
     * Listeners are removed on every pause. If IsAppDeActive is still true, meaning neither
     * openFolder nor Back cleared it, the camera-from-app flags are reset and the page finishes.
     */
    override fun onPause() {
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            SecurityLocksSPRepository.GetObject(this).SetIsCameraOpenFromInApp(false)
            CommonUtils.isOpenCameraOrGalleryFromApp = false
            finish()
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reloads on every resume so changes made in the gallery show up, then lets autoMover decide
     * whether to jump into the default album. All of this runs before super.onResume.
     */
    override fun onResume() {
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!
            .registerListener(
                this,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        getAlbumsFromDatabase(_SortBy)
        autoMover()
        super.onResume()
    }


    /**
     * Serves both create (model null) and rename (model given); for a rename the title and button
     * text change. Every failure path keeps the dialog open, and only success reloads the list and
     * dismisses it.
     */
    fun showAddAlbumPopup(model: PhotoAlbum?) {
        val builder = AlertDialog.Builder(this)
        val themeBinding = AlbumAddEditPopupBinding.inflate(layoutInflater, null, false)
        builder.setView(themeBinding.root)
        val dialog = builder.create()
        val window = dialog.window
        window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        if (model != null) {
            themeBinding.lblCreateEditAlbum.text = getString(R.string.lbl_Photos_Album_Rename_Album)
            themeBinding.nameInput.setText(model.albumName)
            themeBinding.lblOk.text = getString(R.string.save)
        }
        themeBinding.lblOk.setOnClickListener {
            val newLabel = themeBinding.nameInput.text.toString()
            // An empty name only shows a toast. Spaces are not trimmed, so a name made of spaces
            // passes.
            if (newLabel.isEmpty()) {
                Toast.makeText(
                    this, R.string.lbl_Photos_Album_Create_Album_please_enter,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (model == null) {
                // An album named Trips gets the folder STORAGEPATH, then "/", then PHOTOS followed
                // by Trips. An existing folder at that path counts as a duplicate name.
                val albumPath =
                    StorageOptionsUtils.STORAGEPATH + "/" + StorageOptionsUtils.PHOTOS + newLabel
                val file = File(albumPath)
                if (file.exists()) {
                    val message = "\"$newLabel\" already exist"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else {
                    // The database row is added only after the folder is created, so a failed
                    // mkdirs leaves the database unchanged.
                    if (file.mkdirs()) {
                        AlbumsGalleryItemMethods().addAlbumToDatabase(this, newLabel)
                        Toast.makeText(
                            this,
                            R.string.lbl_Photos_Album_Create_Album_Success,
                            Toast.LENGTH_SHORT
                        ).show()
                        getAlbumsFromDatabase(_SortBy)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            this,
                            "ERROR! Some Error in creating album",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // Renaming requires the album's recorded location to exist; otherwise the click
                // does nothing and the dialog stays open.
                val oldFile = File(model.albumLocation)
                if (oldFile.exists()) {
                    val newFile =
                        File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + newLabel)
                    if (newFile.exists()) {
                        val message = "\"$newLabel\" already exist"
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The folder to move is rebuilt from the current album name and created if
                    // missing, so renameTo has a source to move.
                    val albumFolder =
                        File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS + model.albumName)
                    if (!albumFolder.exists()) {
                        albumFolder.mkdirs()
                    }
                    val success = albumFolder.renameTo(newFile)
                    // The database name changes only when the folder rename succeeded; a failed
                    // rename shows nothing and leaves the dialog open.
                    if (success) {
                        AlbumsGalleryItemMethods().updateAlbumInDatabase(
                            this,
                            model.id,
                            newLabel
                        )
                        Toast.makeText(
                            this,
                            R.string.lbl_Photos_Album_Create_Album_Success_renamed,
                            Toast.LENGTH_SHORT
                        ).show()
                        getAlbumsFromDatabase(_SortBy)
                        dialog.dismiss()
                    }
                }
            }
        }
        themeBinding.lblCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    private fun showDeleteConfirmDialog(model: PhotoAlbum) {
        val builder = AlertDialog.Builder(this)
        val deleteBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        builder.setView(deleteBinding.root)
        val dialog = builder.create()
        val window = dialog.window
        window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Names longer than 9 characters are cut to their first 8 plus two dots, so SummerTrips
        // becomes SummerTr.., while a 9-character name appears whole.
        if (model.albumName.length > 9) {
            val temp = model.albumName.substring(0, 8)
            deleteBinding.dialogTitleTv.text =
                "Are you sure you want to delete $temp.. including its data?"
        } else {
            deleteBinding.dialogTitleTv.text =
                "Are you sure you want to delete " + model.albumName + " including its data?"
        }
        deleteBinding.lblOk.setOnClickListener {
            DeleteAlbum(model)
            dialog.dismiss()
        }
        deleteBinding.lblCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Deletes the database row first and removes the folder only if that worked, so a failed
     * database delete leaves the files in place. An IOException from the file delete is printed
     * and otherwise ignored.
     */
    fun DeleteAlbum(model: PhotoAlbum) {
        val path = File(model.albumLocation)
        if (!DeleteAlbumFromDatabase(model.id)) return
        try {
            Utilities.DeleteAlbum(path, this)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true once DeleteAlbumById returns without throwing. The success toast and the list
     * reload happen inside the try, so any exception skips them and yields false.
     */
    fun DeleteAlbumFromDatabase(id: Int): Boolean {
        var deleted = false
        try {
            photoAlbumDatabaseDAL!!.OpenWrite()
            photoAlbumDatabaseDAL!!.DeleteAlbumById(id)
            deleted = true
            Toast.makeText(
                this,
                R.string.lbl_Photos_Album_delete_success,
                Toast.LENGTH_SHORT
            ).show()
            getAlbumsFromDatabase(_SortBy)
        } catch (c: Exception) {
            println(c.message)
        }
        photoAlbumDatabaseDAL!!.close()
        return deleted
    }

    /**
     * While a rename is pending, Back only clears isEditPhotoAlbum and stays here; otherwise it
     * opens MainActivity and finishes. In both cases IsAppDeActive is cleared first, so onPause
     * skips its reset-and-finish branch.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEditPhotoAlbum) {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    isEditPhotoAlbum = false
                } else {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    startActivity(
                        Intent(
                            this@PhotosAlbumsListActivity,
                            MainActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }

    companion object {
        @JvmField
        var isEditPhotoAlbum = false
    }

    /**
     * Names the two sort orders as constants, while the value passed to the database call is the
     * plain Int held in _SortBy, which starts at 0.
     */
    enum class SortBy {
        Name, Time
    }
}
