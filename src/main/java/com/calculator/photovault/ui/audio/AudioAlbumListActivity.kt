/*
 * Runs the audio folder screen. Folders load from AudioAlbumDbDAL on a single background thread
 * and are copied into albums on the main thread, where the adapter reads them. Create and rename
 * change the directory on disk first and only then the database, while delete removes the row and
 * then the files. The shared flag SecurityLocksCommonUtils.IsAppDeActive is cleared before every
 * in-app navigation; if onPause finds it still set, the process exits. Tapping a folder stores its
 * id in CommonUtils.FolderId for AudioFilesListActivity.
 */
package com.calculator.photovault.ui.audio

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityAudioAlbumListBinding
import com.calculator.photovault.databinding.AlbumAddEditPopupBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.AudioAlbumModel
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * The audio folders (play lists) of the current account: open, create, rename, delete. A folder's
 * hidden audio lives in STORAGEPATH + AUDIOS + its name.
 */
class AudioAlbumListActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityAudioAlbumListBinding
    private lateinit var albumDbDAL: AudioAlbumDbDAL
    private lateinit var sensorManager: SensorManager
    /**
     * The adapter holds this list by reference, so it is only cleared and refilled on the main
     * thread, followed by notifyDataSetChanged.
     */
    private val albums = ArrayList<AudioAlbumModel>()
    private lateinit var albumAdapter: AudioAlbumListAdapter

    /**
     * One worker thread, so overlapping reloads run in the order they were requested and finish in
     * that order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAudioAlbumListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        // No remote switch exists for an audio banner, so the ad area stays empty.
        viewBinding.adLayout.visibility = View.INVISIBLE

        // Set early, so that any pause from here on that is not in-app navigation ends the process
        // in onPause.
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        albumDbDAL = AudioAlbumDbDAL(this)

        albumAdapter = AudioAlbumListAdapter(this, albums, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // A negative position, such as RecyclerView's NO_POSITION for a row being removed,
                // would index albums out of range.
                if (position < 0) return
                // Cleared so that the onPause caused by opening the folder screen does not exit
                // the app.
                SecurityLocksCommonUtils.IsAppDeActive = false
                CommonUtils.FolderId = albums[position].id
                startActivity(Intent(this@AudioAlbumListActivity, AudioFilesListActivity::class.java))
            }

            override fun onLongClickItem(view: View, position: Int) {
                if (position < 0) return
                // The row's view only positions the menu; edit and delete act on the model taken
                // from albums.
                showMenu(view, albums[position])
            }
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = albumAdapter

        viewBinding.addButton.setOnClickListener { addEditAlbumPopup(null) }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        getAlbumsFromDatabase()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Clears the flag, then waits for the interstitial ad call to complete before opening
        // MainActivity and closing this screen.
        override fun handleOnBackPressed() {
            SecurityLocksCommonUtils.IsAppDeActive = false
            AdsHandler.show_inter_ad(this@AudioAlbumListActivity, false) {
                startActivity(Intent(this@AudioAlbumListActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Reads on the worker thread and swaps the list on the main thread; the progress indicator
     * stays visible until that swap runs.
     */
    private fun getAlbumsFromDatabase() {
        viewBinding.progressIndicator.visibility = View.VISIBLE
        executor.execute {
            val loaded = albumDbDAL.getAlbums()
            handler.post {
                albums.clear()
                albums.addAll(loaded)
                albumAdapter.notifyDataSetChanged()
                viewBinding.progressIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * The long-press menu is reduced to edit and delete. It opens at the pressed row's screen
     * position moved 50 pixels down: a row at (0, 400) shows the menu at (0, 450).
     */
    private fun showMenu(view: View, album: AudioAlbumModel) {
        val popupWindow = PopupWindow(this)
        val menuBinding = MenuPopupWindowBinding.inflate(layoutInflater)
        menuBinding.shareAction.visibility = View.GONE
        menuBinding.unhideAction.visibility = View.GONE
        menuBinding.moveAction.visibility = View.GONE
        popupWindow.contentView = menuBinding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        menuBinding.editAction.setOnClickListener {
            addEditAlbumPopup(album)
            popupWindow.dismiss()
        }
        menuBinding.deleteAction.setOnClickListener {
            deleteAlertDialog(album)
            popupWindow.dismiss()
        }
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        popupWindow.showAtLocation(menuBinding.root, Gravity.NO_GRAVITY, location[0], location[1] + 50)
    }

    /**
     * Serves both create (album null) and rename (album given); only the title, the button text,
     * the starting name and the method called differ.
     */
    private fun addEditAlbumPopup(album: AudioAlbumModel?) {
        val popupBinding = AlbumAddEditPopupBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(popupBinding.root).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (album != null) {
            popupBinding.nameInput.setText(album.playListName)
            popupBinding.lblCreateEditAlbum.text = getString(R.string.edit_folder)
            popupBinding.lblOk.text = getString(R.string.save)
        } else {
            popupBinding.lblCreateEditAlbum.text = getString(R.string.add_folder)
        }
        popupBinding.lblOk.setOnClickListener {
            val name = popupBinding.nameInput.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.lbl_Photos_Album_Create_Album_please_enter, Toast.LENGTH_SHORT).show()
            } else if (name.contains('/')) {
                Toast.makeText(this, R.string.special_characters_not_allowed, Toast.LENGTH_SHORT).show()
            } else {
                // The disk work for create and rename runs here on the main thread, unlike the
                // list load.
                val success = if (album != null) renameAlbum(album, name) else createAlbum(name)
                // Every failure is reported as "folder exists", even when the directory could not
                // be made or renamed.
                val msg = if (!success) R.string.note_folder_exists
                else if (album != null) R.string.note_folder_renamed_successfully
                else R.string.note_folder_created_successfully
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                // On failure the dialog stays open so another name can be entered.
                if (success) {
                    getAlbumsFromDatabase()
                    dialog.dismiss()
                }
            }
        }
        popupBinding.lblCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * For the name "Work" the directory is STORAGEPATH + "/Audios/Work".
     */
    private fun albumDir(name: String) = File(StorageOptionsUtils.STORAGEPATH + AudioAlbumDbDAL.AUDIOS + name)

    /** False when a folder of that name is already on disk or cannot be made. */
    private fun createAlbum(name: String): Boolean {
        val dir = albumDir(name)
        // An existing directory counts as a duplicate even if no row points at it. The row is
        // written only after mkdirs succeeds.
        if (dir.exists() || !dir.mkdirs()) return false
        albumDbDAL.addAlbum(name, dir.path)
        return true
    }

    private fun renameAlbum(album: AudioAlbumModel, name: String): Boolean {
        // An unchanged name succeeds without touching the disk or the database.
        if (name == album.playListName) return true
        val from = File(album.playListLocation)
        val to = albumDir(name)
        if (to.exists()) return false
        // A missing source directory is recreated so that renameTo has something to move and the
        // row can still take the new name and path.
        if (!from.exists()) from.mkdirs()
        // The database changes only after the disk rename succeeded, so the row and the directory
        // keep the same name.
        if (!from.renameTo(to)) return false
        albumDbDAL.updateAlbum(album.id, name, to.path)
        return true
    }

    private fun deleteAlertDialog(album: AudioAlbumModel) {
        val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.dialogTitleTv.text =
            "Are you sure you want to delete " + album.playListName + " including its data?"
        dialogBinding.lblOk.setOnClickListener {
            // The row goes first. A failure while deleting files is only logged, and the success
            // toast and the reload follow either way.
            albumDbDAL.deleteAlbumById(album.id)
            try {
                Utilities.DeleteAlbum(File(album.playListLocation), this)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Toast.makeText(this, R.string.lbl_Photos_Album_delete_success, Toast.LENGTH_SHORT).show()
            getAlbumsFromDatabase()
            dialog.dismiss()
        }
        dialogBinding.lblCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onShake(force: Float) {
        // With either panic option enabled, a shake hands off to PanicSwitchMethods.switchApp.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A proximity reading of 0 means the sensor is covered; that triggers the switch only when
        // the palm option is on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onPause() {
        // Listeners are released first, ahead of the flag check that may end the process.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Leaving other than through the app's own navigation closes the vault.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
            System.exit(0)
        }
        super.onPause()
    }

    override fun onDestroy() {
        // shutdown lets tasks already queued run but accepts no new ones.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        // Coming back from the folder screen, which cleared the flag on its way out.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Registered on every resume because onPause removes them each time.
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }
}
