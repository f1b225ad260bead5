/*
 * Lists document folders kept in a database and on storage, and lets the user open, create, rename
 * and delete them, with shake and proximity panic switches active while the screen is shown.
 * Folder rows flow from getFoldersFromDatabase, which reads on a background thread and refills
 * documentFolderModels on the main thread; the adapter holds that same list. Taps and long presses
 * come back through the adapter's listener: a tap opens the folder or, in search mode, a document,
 * while a long press opens a rename/delete menu whose actions reload the list. The companion flags
 * isEdit and albumPosition and the global SecurityLocksCommonUtils.IsAppDeActive are shared state,
 * and onPause reads the last one to decide whether to end the process. Sensors are registered in
 * onResume and unregistered in onPause.
 */
package com.calculator.photovault.ui.documents

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.ads.AdsHelper
import com.calculator.photovault.databinding.ActivityDocuementFoldersListBinding
import com.calculator.photovault.databinding.AlbumAddEditPopupBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.DocumentFolderModel
import com.calculator.photovault.models.DocumentModel
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.storageoption.AppSettingsSPRepository
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.nostra13.universalimageloader.utils.LibCommonAppClass

import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.Executors

/**
 * Implements AccelerometerListener for shake events and SensorEventListener for the proximity
 * sensor; both lead to PanicSwitchMethods.switchApp when the matching panic option is on.
 */
class DocumentFoldersListActivity : AppCompatActivity(), AccelerometerListener, SensorEventListener {

    private lateinit var viewBinding: ActivityDocuementFoldersListBinding

    /**
     * Built in onCreate around documentFolderModels itself, so that list must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old instance.
     */
    var folderAdapter: DocumentFoldersListAdapter? = null
    var documentFolderModels: ArrayList<DocumentFolderModel> = arrayListOf()
    /**
     * While true, a tap's position is looked up in documentList instead of documentFolderModels,
     * and back leaves search mode by reloading folders.
     */
    var isSearch = false
    var documentList: ArrayList<DocumentModel> = arrayListOf()

    private lateinit var documentFolderDbDAL: DocumentFolderDbDAL
    var appSettingsSPRepository: AppSettingsSPRepository? = null
    /**
     * Both are written by the long-press handler; albumId takes whatever CommonUtils.FolderId
     * holds at that moment, not the pressed folder's id.
     */
    var itemPosition = 0
    var albumId = 0
    private lateinit var sensorManager: SensorManager

    /**
     * One worker thread, so folder reloads queue up and run one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper so results from the executor can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDocuementFoldersListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        this@DocumentFoldersListActivity.setToolbarColorMain(R.color.screen_back, R.color.screen_back
        )

        // The banner loads only when the remote switch named "bannerDocScreen" is on and the
        // device is online; otherwise the slot is made INVISIBLE, which still keeps its layout
        // space.
        if (this@DocumentFoldersListActivity.getRemoteIdSwitch("bannerDocScreen") && this@DocumentFoldersListActivity.isOnline()
        ) {
            AdsHelper.loadAdaptiveBannerAds(
                this@DocumentFoldersListActivity,
                viewBinding.adLayout,
                getString(R.string.banner_id),
                false
            )
        } else {
            viewBinding.adLayout.visibility = View.INVISIBLE
        }

        LibCommonAppClass.IsPhoneGalleryLoad = true
        // Set to true here so that any pause not preceded by an internal navigation (which clears
        // the flag) makes onPause finish and exit the process.
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        documentFolderDbDAL = DocumentFolderDbDAL(this@DocumentFoldersListActivity)
        appSettingsSPRepository =
            AppSettingsSPRepository.GetObject(this@DocumentFoldersListActivity)

        // Ignored while a long-press menu has the screen in edit mode.
        viewBinding.addButton.setOnClickListener(View.OnClickListener {
            if (!isEdit) {
                addEditAlbumPopup(null)
            }
        })

        folderAdapter = DocumentFoldersListAdapter(this@DocumentFoldersListActivity, documentFolderModels, object :
            OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Stored in the companion so the tapped row index is available outside this
                // listener.
                albumPosition = position
                // A tap during edit mode only leaves edit mode; nothing is opened.
                if (isEdit) {
                    isEdit = false
                } else if (isSearch) {
                    isSearch = false
                    // In search mode the position refers to documentList, and the stored record is
                    // fetched again by id so its current location is used.
                    var id = documentList[position].id
                    val documentsDbDAL = DocumentsDbDAL(this@DocumentFoldersListActivity)
                    documentsDbDAL.openRead()
                    val document =
                        documentsDbDAL.getDocumentById(id.toString())
                    documentsDbDAL.close()
                    val documentLocation =
                        document.folderLockDocumentLocation
                    val filename =
                        Utilities.FileName(documentLocation)

                    // IF Media Opened From Search List
                    //Rename temp file
                    var orignalfilename = if (filename.contains("#")) {
                        // Names containing '#' are mapped back to their original extension by the
                        // utility; other names are used unchanged.
                        Utilities.ChangeFileExtentionToOrignal(filename)
                    } else {
                        filename
                    }
                    val file = File(documentLocation)
                    val newfile =
                        File(file.parent + "/" + orignalfilename)
                    // The file is renamed within its own directory, and the new path is what
                    // CopyTempFile opens.
                    file.renameTo(newfile)
                    CopyTempFile(newfile.absolutePath)
                } else {
                    // Cleared before starting the next screen so the resulting onPause does not
                    // exit the process.
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    // The chosen folder is passed to DocumentsListActivity through this shared
                    // field, not through intent extras.
                    CommonUtils.FolderId = documentFolderModels[position].id
                    startActivity(
                        Intent(
                            this@DocumentFoldersListActivity,
                            DocumentsListActivity::class.java
                        )
                    )
                }
            }

            override fun onLongClickItem(view: View, position: Int) {
                // Captured now so the menu actions work on the pressed folder even if the list is
                // reloaded while the menu is open.
                val currentAlb = documentFolderModels[position]
                albumPosition = position
                // A long press toggles edit mode, but the popup's dismiss listener sets it back to
                // false whenever the menu closes.
                if (isEdit) {
                    isEdit = false
                } else {
                    isEdit = true
                    itemPosition = position
                    albumId = CommonUtils.FolderId
                }

                val popupWindow = PopupWindow(this@DocumentFoldersListActivity)
                val menuBinding =
                    MenuPopupWindowBinding.inflate(layoutInflater)
                // Share, unhide and move are hidden for folders; edit and delete stay wired below.
                menuBinding.shareAction.setVisibility(View.GONE)
                menuBinding.unhideAction.setVisibility(View.GONE)
                menuBinding.moveAction.setVisibility(View.GONE)


                popupWindow.setContentView(menuBinding.getRoot())
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.setFocusable(true)
                // Closing the menu ends the edit mode its long press started.
                popupWindow.setOnDismissListener { isEdit = false }

                // The folder with id 1 is the default folder and cannot be deleted; on refusal the
                // menu stays open.
                menuBinding.deleteAction.setOnClickListener { view ->
                    if (currentAlb.id == 1) {
                        Toast.makeText(
                            this@DocumentFoldersListActivity,
                            R.string.lbl_default_folder_notdeleted,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The confirmation dialog is shown first; dismissing the popup then runs
                        // its dismiss listener, which clears edit mode.
                        deleteAlertDialog(currentAlb)
                        popupWindow.dismiss()
                    }
                }

                // The default folder with id 1 cannot be renamed either; the message differs from
                // the delete case.
                menuBinding.editAction.setOnClickListener { view ->
                    if (currentAlb.id == 1) {
                        Toast.makeText(
                            this@DocumentFoldersListActivity,
                            R.string.lbl_default_folder_notrenamed,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        addEditAlbumPopup(currentAlb)
                        popupWindow.dismiss()
                    }
                }

                popupWindow.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            this@DocumentFoldersListActivity,
                            android.R.color.transparent
                        )
                    )
                )
                // getLocationOnScreen fills index 0 with x and index 1 with y of the pressed row.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // NO_GRAVITY makes x and y absolute screen coordinates, so the menu opens 50 px
                // below the top-left corner of the pressed row.
                popupWindow.showAtLocation(
                    menuBinding.getRoot(),
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + 50
                )
            }
        })
        viewBinding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this@DocumentFoldersListActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        viewBinding.recyclerView.setAdapter(folderAdapter)
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started.
        onBackPressedDispatcher.addCallback(this@DocumentFoldersListActivity, onBackPressedCallback)

        viewBinding.backButton.setOnClickListener(View.OnClickListener {
            onBackPressedDispatcher.onBackPressed()
        })

        // First load; later loads follow create, rename, delete and leaving search.
        getFoldersFromDatabase()
    }

    /**
     * Back is handled in priority order: first it leaves edit mode, then search mode (reloading
     * the folder list), and only then does it leave the screen.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEdit) {
                    isEdit = false
                    return
                }
                if (isSearch) {
                    isSearch = false
                    getFoldersFromDatabase()
                } else {
                    // Cleared so the pause caused by going to MainActivity does not exit the
                    // process.
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    // MainActivity is started and this screen finished only inside the callback,
                    // after the interstitial step completes.
                    AdsHandler.show_inter_ad(
                        this@DocumentFoldersListActivity, false
                    ) {
                        startActivity(
                            Intent(
                                this@DocumentFoldersListActivity, MainActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            }
        }

    fun getFoldersFromDatabase() {
        viewBinding.progressIndicator.visibility = View.VISIBLE
        // Any reload also ends edit mode.
        isEdit = false
        // The folders are read on the single background thread; the list is refilled and the
        // adapter told about the change only through the main-thread handler. The one-thread
        // executor makes overlapping reloads run one after another instead of interleaving.
        executor.execute {
            var folders = listOf<DocumentFolderModel>()
            try {
                documentFolderDbDAL.openRead()
                // If openRead or getFolders throws, folders stays the empty list, so the screen
                // shows no folders rather than stale ones.
                folders = documentFolderDbDAL.getFolders(0)
            } catch (e: Exception) {
                println(e.message)
            }
            // Closed whether or not the read threw.
            documentFolderDbDAL.close()
            handler.post {
                documentFolderModels.clear()
                documentFolderModels.addAll(folders)
                // folderAdapter is assigned in onCreate before the first call, so it is set when
                // this runs.
                folderAdapter!!.notifyDataSetChanged()
                viewBinding.progressIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * A null model means create a new folder; a non-null one means rename it, with its name
     * prefilled and the button labelled save.
     */
    fun addEditAlbumPopup(albumsListMediaModel: DocumentFolderModel?) {
        val dialogBuilder = AlertDialog.Builder(this@DocumentFoldersListActivity)
        val addEditAlbumBinding = AlbumAddEditPopupBinding.inflate(layoutInflater, null, false)
        dialogBuilder.setView(addEditAlbumBinding.getRoot())
        val dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (albumsListMediaModel != null) {
            addEditAlbumBinding.nameInput.setText(albumsListMediaModel.folderName)
            addEditAlbumBinding.lblCreateEditAlbum.text = getString(R.string.edit_folder)
            addEditAlbumBinding.lblOk.text = getString(R.string.save)
        } else {
            addEditAlbumBinding.lblCreateEditAlbum.text = getString(R.string.add_folder)
        }
        addEditAlbumBinding.lblOk.setOnClickListener(View.OnClickListener {
            val albumName = addEditAlbumBinding.nameInput.text.toString()

            // Only an empty string is rejected; a name of spaces passes through to createFolder or
            // renameFolder.
            if (albumName.isEmpty()) {
                Toast.makeText(
                    this@DocumentFoldersListActivity,
                    R.string.lbl_Photos_Album_Create_Album_please_enter,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val msg: String
                var success = false
                // Both failure branches show the same folder-exists message, whichever step
                // actually failed.
                if (albumsListMediaModel != null) {
                    if (renameFolder(albumsListMediaModel, albumName)) {
                        msg = getString(R.string.note_folder_renamed_successfully)
                        success = true
                    } else {
                        msg = getString(R.string.note_folder_exists)
                    }
                } else {
                    if (createFolder(albumName)) {
                        msg = getString(R.string.note_folder_created_successfully)
                        success = true
                    } else {
                        msg = getString(R.string.note_folder_exists)
                    }
                }
                Toast.makeText(this@DocumentFoldersListActivity, msg, Toast.LENGTH_SHORT).show()
                // On failure the dialog stays open so the user can try another name.
                if (success) {
                    getFoldersFromDatabase()
                    dialog.dismiss()
                }
            }
        })
        addEditAlbumBinding.lblCancel.setOnClickListener { view ->
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Returns true only after the directory is made and the database row added; an existing
     * directory or a failed mkdirs returns false with no row written. For example, with albumName
     * "Tax" the directory is STORAGEPATH + "/" + DOCUMENTS + "Tax".
     */
    private fun createFolder(albumName: String): Boolean {
        val fileLocation =
            StorageOptionsUtils.STORAGEPATH + "/" + StorageOptionsUtils.DOCUMENTS + albumName
        val FolderLockAlbum = File(fileLocation)
        if (!FolderLockAlbum.exists()) {
            // Create a new folder in SD Card
            val result = FolderLockAlbum.mkdirs()
            if (result) {
                val folderGalleryMethods = DocumentsFolderGalleryMethods()
                folderGalleryMethods.addFolderToDatabase(
                    this@DocumentFoldersListActivity, albumName
                )
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when the stored folderLocation exists, the target name is free, the
     * directory rename succeeds and the row is updated; any failed check returns false with no
     * change to the database.
     */
    private fun renameFolder(
        albumsListMediaModel: DocumentFolderModel, albumName: String
    ): Boolean {
        var FromAlbumLocation = File(albumsListMediaModel.folderLocation)
        if (FromAlbumLocation.exists()) {
            val ToAlbumLocation = File(
                StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS + albumName
            )
            if (!ToAlbumLocation.exists()) {
                // Make sure the current folder exists in SDcard before renaming
                FromAlbumLocation = File(
                    StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS + albumsListMediaModel.folderName
                )
                // The source is rebuilt from the folder name under the storage path and created
                // when missing, so renameTo has a directory to move.
                if (!FromAlbumLocation.exists()) FromAlbumLocation.mkdirs()
                val result = FromAlbumLocation.renameTo(ToAlbumLocation)

                // rename Folder Name
                if (result) {
                    val folderGalleryMethods = DocumentsFolderGalleryMethods()
                    // The database row is renamed only after the directory rename has succeeded.
                    folderGalleryMethods.updateAlbumInDatabase(
                        this@DocumentFoldersListActivity,
                        albumsListMediaModel.id,
                        albumName
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Asks before deleting a folder and its files; names longer than 9 characters are cut to 8 and
     * followed by "...". For example "Tax Papers" (10 characters) becomes "Tax Pape...", while a
     * 9-character name is shown in full.
     */
    fun deleteAlertDialog(currentAlb: DocumentFolderModel) {
        val dialogBuilder = AlertDialog.Builder(this@DocumentFoldersListActivity)
        val confirmBinding =
            ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        dialogBuilder.setView(confirmBinding.getRoot())
        val dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (currentAlb.folderName.length > 9) {
            var smallname = currentAlb.folderName
            smallname = smallname.substring(0, 8)
            confirmBinding.dialogTitleTv.text =
                "Are you sure you want to delete " + smallname + "... including its data?"
        } else {
            confirmBinding.dialogTitleTv.text =
                "Are you sure you want to delete " + currentAlb.folderName + " including its data?"
        }
        confirmBinding.lblOk.setOnClickListener(View.OnClickListener {
            // Delete Album
            DeleteAlbum(currentAlb)
            dialog.dismiss()
        })
        confirmBinding.lblCancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        }
        )
        dialog.show()
    }

    /**
     * The database row is removed first, which also triggers a reload, and then the files; if file
     * deletion throws IOException it is only logged, and the row stays deleted.
     */
    fun DeleteAlbum(albumsListMediaModel: DocumentFolderModel) {
        val AlbumLocation = File(albumsListMediaModel.folderLocation)
        // Delete main folder from database
        DeleteAlbumFromDatabase(albumsListMediaModel.id)
        try {
            Utilities.DeleteAlbum(AlbumLocation, this@DocumentFoldersListActivity)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The toast and reload sit inside the try, so a failing open or delete skips both; close runs
     * either way.
     */
    fun DeleteAlbumFromDatabase(AlbumId: Int) {
        try {
            documentFolderDbDAL.openWrite()
            documentFolderDbDAL.deleteFolderById(AlbumId)
            Toast.makeText(
                this@DocumentFoldersListActivity,
                R.string.lbl_Photos_Album_delete_success,
                Toast.LENGTH_SHORT
            ).show()
            getFoldersFromDatabase()
        } catch (e: java.lang.Exception) {
            println(e.message)
        }
        documentFolderDbDAL.close()
    }

    /**
     * Prepares a stored document and hands it to another app for viewing.
     */
    fun CopyTempFile(path: String?) {
        val file = File(path)

        // Decrypt File
        try {
            Utilities.NSDecryption(file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The MIME type is guessed from the file name alone and may be null when the extension is
        // unknown.
        val mimeType =
            URLConnection.guessContentTypeFromName(file.absolutePath)
        // ACTION_VIEW with a file: URI asks the system to pick a viewer app for this path.
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setDataAndType(
            Uri.parse(
                "file://" + file.absolutePath
            ), mimeType
        )
        startActivity(viewIntent)
    }

    /**
     * Kept in the companion so the flags are shared by every instance and outlive a single
     * activity object.
     */
    companion object {
        var albumPosition = 0

        var isEdit = false
    }

    /**
     * Either the flick or the shake panic option is enough to switch away from the app.
     */
    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(
            this@DocumentFoldersListActivity
        )
    }

    /**
     * When Sensor changes
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Only proximity events matter here; a reading of exactly 0 is what the sensor reports
        // when something covers it, and the switch then fires only if palm-on-face is enabled.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                PanicSwitchMethods.switchApp(this@DocumentFoldersListActivity)
            }
        }
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Sensors are released first; then, if IsAppDeActive is still true because no internal
     * navigation cleared it, the activity finishes and the whole process exits.
     */
    override fun onPause() {
        sensorManager.unregisterListener(this@DocumentFoldersListActivity)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening();
        }
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
            System.exit(0)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * shutdown lets a queued folder read finish but accepts no new tasks.
     */
    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    /**
     * Registers the accelerometer, when the device supports it, and the proximity sensor at normal
     * rate; onPause undoes both.
     */
    override fun onResume() {
        if (AccelerometerManager.isSupported(this@DocumentFoldersListActivity)) {
            //Start Accelerometer Listening
            AccelerometerManager.startListening(this@DocumentFoldersListActivity);
        }
        sensorManager.registerListener(
            this@DocumentFoldersListActivity,
            sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        super.onResume()
    }
}
