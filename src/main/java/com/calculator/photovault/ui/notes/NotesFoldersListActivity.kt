/*
 * Shows the current account's notes folders in a list and lets the user open, create, rename,
 * recolor and delete them, keeping a directory under the private notes path and a TableNotesFolder
 * row in step for each. onCreate makes sure the default folder exists, then loads the rows on an
 * IO coroutine into the list the adapter draws from; each successful create, rename or delete
 * reloads that list the same way. Every query filters by SecurityLocksCommonUtils.IsFakeAccount,
 * so decoy and real accounts see separate rows, while their directories share one parent path.
 * While resumed, the activity listens to the proximity sensor and the accelerometer and calls
 * PanicSwitchMethods.switchApp when the matching panic setting is on. onPause finishes the
 * activity while IsAppDeActive is still true.
 */
package com.calculator.photovault.ui.notes

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.ads.AdsHelper
import com.calculator.photovault.databinding.ActivityNotesFoldersListBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.DialogAddNotesFolderBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.NotesFileDatabasePojo
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.wallet.CommonSharedPreferences
import com.calculator.photovault.utilities.FileManagerUtils
import com.calculator.photovault.utilities.NotesCommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.getprivatePathNote
import com.calculator.photovault.utilities.extensions.isOnline

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesFoldersListActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    /**
     * Only the ordinal is used, compared with the stored Int: Name is 0 and Time is 1, and any
     * other stored value gets the modified-date order.
     */
    enum class SortBy {
        Name, Time
    }

    /**
     * While true, the next item click or back press only sets it back to false, with no
     * navigation.
     */
    private var isEditable = false
    private var sensorManager: SensorManager? = null
    /**
     * Backing list shared with the adapter; it is changed only on the main thread in
     * getFoldersFromDB, and adapter positions index straight into it.
     */
    private val notesFolderPojoList: MutableList<NotesFolderDatabasePojo> = ArrayList()
    lateinit var notesFolderAdapter: NotesFolderListAdapter
    private lateinit var notesFolderDatabaseDAL: NotesFolderDatabaseDAL
    private lateinit var notesFilesDatabaseDAL: NotesFilesDatabaseDAL
    private lateinit var notesCommonUtils: NotesCommonUtils
    /**
     * Read once in onCreate, so a changed preference takes effect only when the screen is created
     * again.
     */
    private var sortBy = 0
    private lateinit var commonSharedPreferences: CommonSharedPreferences
    lateinit var viewBinding: ActivityNotesFoldersListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNotesFoldersListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        notesCommonUtils = NotesCommonUtils()
        notesFolderDatabaseDAL = NotesFolderDatabaseDAL(this)
        notesFilesDatabaseDAL = NotesFilesDatabaseDAL(this)
        // While this stays true, onPause finishes the activity; the paths that navigate away on
        // purpose set it to false first.
        SecurityLocksCommonUtils.IsAppDeActive = true

        // The banner loads only when the remote switch is on and the device is online; otherwise
        // the slot is INVISIBLE, which keeps its layout space, unlike GONE.
        if (getRemoteIdSwitch("bannerNotesScreen") && isOnline())
            AdsHelper.loadAdaptiveBannerAds(
                this,
                viewBinding.adLayout,
                getString(R.string.banner_id),
                false
            )
        else
            viewBinding.adLayout.visibility = View.INVISIBLE

        commonSharedPreferences = CommonSharedPreferences.GetObject(this)
        sortBy =
            commonSharedPreferences.get_sortByNotesFolder() //it defines sorting type.

        notesFolderAdapter = NotesFolderListAdapter(
            this@NotesFoldersListActivity,
            notesFolderPojoList, object : OnClickItemListener {
                // Builds a popup with only the delete and edit actions, placed just below the
                // pressed row.
                override fun onLongClickItem(view: View, position: Int) {
                    val popupWindow = PopupWindow(this@NotesFoldersListActivity)
                    val popUpWindowBinding =
                        MenuPopupWindowBinding.inflate(layoutInflater)
                    popUpWindowBinding.shareAction.visibility = View.GONE
                    popUpWindowBinding.unhideAction.visibility = View.GONE
                    popUpWindowBinding.moveAction.visibility = View.GONE
                    popupWindow.contentView = popUpWindowBinding.root
                    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.isFocusable = true
                    // The folder is captured when the popup opens, so both actions work on that
                    // object even if the list is reloaded before the tap.
                    val folder = notesFolderPojoList[position]
                    popUpWindowBinding.deleteAction.setOnClickListener {
                        // Matches the literal name, so the default folder is protected only while
                        // its stored name equals this string.
                        if(folder.notesFolderName == "My Notes")
                        {
                            Toast.makeText(
                                this@NotesFoldersListActivity,
                                "Default folder can not be deleted",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        showDeleteConfirmDialog(folder)
                        popupWindow.dismiss()
                    }
                    popUpWindowBinding.editAction.setOnClickListener {
                        if(folder.notesFolderName == "My Notes")
                        {
                            Toast.makeText(
                                this@NotesFoldersListActivity,
                                "Default folder can not be renamed",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        addEditFolderDialog(folder)
                        popupWindow.dismiss()
                    }
                    popupWindow.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this@NotesFoldersListActivity, android.R.color.transparent
                            )
                        )
                    )
                    // With NO_GRAVITY the coordinates are measured from the screen origin: a row
                    // whose top-left is at (0, 400) puts the popup at (0, 450).
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val point = Point()
                    point.x = location[0]
                    point.y = location[1]
                    popupWindow.showAtLocation(
                        popUpWindowBinding.root,
                        Gravity.NO_GRAVITY, point.x, point.y + 50
                    )
                }

                // Opens the tapped folder unless the click only clears isEditable.
                override fun onClickItem(view: View, position: Int) {
                    if (isEditable) {
                        isEditable = !isEditable
                        return
                    }

                    SecurityLocksCommonUtils.IsAppDeActive = false
                    // The chosen folder reaches NotesFilesListActivity through static fields
                    // rather than Intent extras, so both must be set before startActivity.
                    NotesCommonUtils.CurrentNotesFolder = notesFolderPojoList[position].notesFolderName
                    NotesCommonUtils.CurrentNotesFolderId = notesFolderPojoList[position].notesFolderId
                    startActivity(
                        Intent(
                            this@NotesFoldersListActivity,
                            NotesFilesListActivity::class.java
                        )
                    )
                    finish()
                }
            })
        viewBinding.recyclerView
            .layoutManager = LinearLayoutManager(
            this@NotesFoldersListActivity,
            RecyclerView.VERTICAL, false
        )
        viewBinding.recyclerView.adapter = notesFolderAdapter

        // Runs before the first load so that the default folder row is already in the table when
        // it is queried.
        checkIsDefaultFolderCreated()
        getFoldersFromDB()

        /*For deleting the Recording from Private Directory*/
        val privatePath = File(filesDir, "Recordings")
        // The Recordings directory under filesDir is cleared each time this screen is created; an
        // IOException is only logged, so the screen still opens.
        try {
            if (privatePath.exists()) {
                FileManagerUtils.deleteDirectory(privatePath)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Registered with this activity as lifecycle owner, so the system back gesture and the
        // back button at 196 both end up in handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        viewBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.addButton.setOnClickListener {
            addEditFolderDialog(null)
        }
    }

    /**
     * Enabled from construction; as a property initializer it is built before onCreate runs, so it
     * exists when it is registered there.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEditable) {
                isEditable = !isEditable
            } else {
                // Starts MainActivity and finishes this one instead of returning to whatever
                // screen is below in the back stack.
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(
                    Intent(
                        this@NotesFoldersListActivity,
                        MainActivity::class.java
                    )
                )
                finish()
            }
        }
    }

    /**
     * A null model opens the dialog in create mode; otherwise it edits that folder. The color is
     * saved as the picker's ARGB Int written in decimal, so opaque white, 0xFFFFFFFF, is stored as
     * "-1".
     */
    private fun addEditFolderDialog(model: NotesFolderDatabasePojo?) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = DialogAddNotesFolderBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogBinding.getRoot())
        val mDialog = builder.create()
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The saturation/value bar and the opacity bar are attached so that they change the
        // picker's color too.
        dialogBinding.folderColorPicker.addSVBar(dialogBinding.svbar)
        dialogBinding.folderColorPicker.addOpacityBar(dialogBinding.opacitybar)
        dialogBinding.folderColorPicker.requestFocus()

        // Start the picker and the preview with the default folder color (an edited folder's own below)
        dialogBinding.folderColorPicker.color =
            ContextCompat.getColor(this, R.color.ColorLightBlue)
        dialogBinding.folderColorPicker.setOldCenterColor(
            ContextCompat.getColor(
                this,
                R.color.ColorLightBlue
            )
        )
        dialogBinding.ivSelectedColor.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.ColorLightBlue
            )
        )

        // Keeps the preview in sync with the picked color
        dialogBinding.folderColorPicker.setOnColorChangedListener { color ->
            dialogBinding.ivSelectedColor.setBackgroundColor(
                color
            )
        }

        if (model != null) {
            // The stored color is parsed with toIntOrNull, so a null or non-numeric value leaves
            // the light-blue default set above.
            model.notesFolderColor?.toIntOrNull()?.let {
                dialogBinding.folderColorPicker.color = it
                dialogBinding.folderColorPicker.setOldCenterColor(it)
                dialogBinding.ivSelectedColor.setBackgroundColor(it)
            }
            dialogBinding.etFolderName.setText(model.notesFolderName)
            dialogBinding.lblCreateEditAlbum.text = resources.getString(R.string.edit_folder)
            dialogBinding.lblOk.text = getString(R.string.save)
        } else {
            dialogBinding.lblCreateEditAlbum.text = getString(R.string.add_folder)
            dialogBinding.lblOk.text = getString(R.string.create)
        }

        dialogBinding.lblOk.setOnClickListener {
            // trim { it <= ' ' } removes leading and trailing spaces and control characters, so an
            // input of "   " becomes "" and gets the "Enter folder Name!" toast.
            val folderName = dialogBinding.etFolderName.text.toString().trim { it <= ' ' }
            val folderColor = dialogBinding.folderColorPicker.color.toString()
            if (folderName != "" && folderName.length != 0) {
                var isCreated = false
                val msg: String
                if (model != null) {
                    // renameFolder shows its own toast for most outcomes, which appears before the
                    // one shown here.
                    isCreated = renameFolder(model, folderName, folderColor)
                    msg = if (isCreated) getString(R.string.note_folder_renamed_successfully) else getString(
                        R.string.note_folder_exists
                    )

                } else {
                    isCreated = createFolder(folderName, folderColor)
                    msg = if (isCreated) getString(R.string.note_folder_created_successfully) else getString(
                        R.string.note_folder_exists
                    )

                }
                Toast.makeText(
                    this@NotesFoldersListActivity,
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
                // On failure the dialog stays open, so the user can try another name without
                // typing it again.
                if (isCreated) {
                    getFoldersFromDB()
                    mDialog.dismiss()
                }
            } else {
                Toast.makeText(
                    this@NotesFoldersListActivity,
                    "Enter folder Name!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialogBinding.lblCancel.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Makes sure the default folder has a directory and a row for the current account; the
     * directory is shared by both accounts, while the row is per account.
     */
    private fun checkIsDefaultFolderCreated() {
        val file = File(
            getprivatePathNote() + StorageOptionsUtils.NOTES, resources.getString(
                R.string.my_notes
            )
        )
        if (!file.exists()) {
            file.mkdirs()
        }

        //region|Default Folder Name|
        val folderName = resources.getString(R.string.my_notes)
        val folderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount

        /*Looks up the default folder of the current account*/
        val selectQueryBuilder = "SELECT " +
                "\t     * " +
                "\t\t\t\t\t\t   FROM  " +
                "TableNotesFolder" +
                " WHERE " +
                "NotesFolderName" +
                " = '" +
                folderName +
                "'" +
                " AND " +
                "NotesFolderIsDecoy" +
                " = " +
                folderIsDecoy

        //endregion

        /*Checking if folder is already created or not*/

        val isFolderAlreadyExist = notesFolderDatabaseDAL.IsFolderAlreadyExist(selectQueryBuilder)
        // The default folder gets file sort 1 and a light-blue color stored as a decimal Int
        // string, the same form that addEditFolderDialog writes.
        if (!isFolderAlreadyExist) { // if folder not already exist.
            val dateCreated = notesCommonUtils.currentDate
            val folderInfo = NotesFolderDatabasePojo()
            folderInfo.notesFolderName = resources.getString(R.string.my_notes)
            folderInfo.notesFolderLocation = file.absolutePath
            folderInfo.notesFolderCreatedDate = dateCreated
            folderInfo.notesFolderModifiedDate = dateCreated
            folderInfo.notesFolderFilesSortBy = 1
            folderInfo.notesFolderColor =
                resources.getColor(R.color.ColorLightBlue).toString()
            folderInfo.notesFolderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
            notesFolderDatabaseDAL.addNotesFolderInfoInDatabase(folderInfo)
        }
    }

    /**
     * Shows the progress bar until the coroutine has swapped in the new rows.
     */
    private fun getFoldersFromDB() {
        viewBinding.progressBar.visibility = View.VISIBLE
        // The folders are read on the IO dispatcher; the adapter's list is emptied and refilled
        // from them, and the adapter told, on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val loaded = ArrayList<NotesFolderDatabasePojo>()
            // Sort 0 orders by name with NOCASE, so "apple", "Banana", "cherry" come out in that
            // order; any other value lists the most recently modified folder first.
            if (sortBy == SortBy.Name.ordinal) {

                /*It will get all folders from database in ascending order by folder name*/
                val selectQueryBuilder = (
                        "SELECT " +
                                "\t     * " +
                                "\t\t\t\t\t\t   FROM  " +
                                "TableNotesFolder" +
                                " WHERE " +
                                "NotesFolderIsDecoy" +
                                " = " +
                                SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY " +
                                "NotesFolderName" +
                                " COLLATE NOCASE ASC")

                if (notesFolderDatabaseDAL != null) {
                    loaded.addAll(
                        notesFolderDatabaseDAL
                            .getAllNotesFolderInfoFromDatabase(selectQueryBuilder)
                    )
                }
            } else {
                //region|Get folders from database|
                /*It will get all folders from database in descending order by modified date*/
                val selectQueryBuilder = (
                        "SELECT " +
                                "\t     * " +
                                "\t\t\t\t\t\t   FROM  " +
                                "TableNotesFolder" +
                                " WHERE " +
                                "NotesFolderIsDecoy" +
                                " = " +
                                SecurityLocksCommonUtils.IsFakeAccount +
                                " ORDER BY " +
                                "NotesFolderModifiedDate" +
                                " DESC")

                //endregion
                if (notesFolderDatabaseDAL != null) {
                    loaded.addAll(
                        notesFolderDatabaseDAL
                            .getAllNotesFolderInfoFromDatabase(selectQueryBuilder)
                    )
                }
            }
            withContext(Dispatchers.Main) {
                notesFolderPojoList.clear()
                notesFolderPojoList.addAll(loaded)
                viewBinding.progressBar.visibility = View.GONE
                notesFolderAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns true only when a new row was inserted; any thrown exception also gives false, which
     * the dialog reports as "folder exists".
     */
    private fun createFolder(folderName: String?, folderColor: String?): Boolean {
        val file = File(
            getprivatePathNote() + StorageOptionsUtils.NOTES,
            folderName!!
        )
        // Single quotes are doubled for the SQL literal, so a name like Kid's becomes 'Kid''s' in
        // the query.
        val folderNameAndIsDecoy = StringBuilder()
        folderNameAndIsDecoy
            .append("NotesFolderName")
            .append(" = '")
            .append(folderName.replace("'", "''"))
            .append("'")
            .append(" AND ")
            .append("NotesFolderIsDecoy")
            .append(" = ")
            .append(SecurityLocksCommonUtils.IsFakeAccount)
        val selectQueryBuilder = "SELECT " +
                "\t     * " +
                "\t\t\t\t\t\t   FROM  " +
                "TableNotesFolder" +
                " WHERE " +
                folderNameAndIsDecoy
        val currentDate = notesCommonUtils.currentDate
        return try {
            // The directory is made before the duplicate check, so it is created even when false
            // is returned. The row is inserted only when no row of the current account already has
            // this name and the directory was not there before: the folder path has no account in
            // it, so a directory of that name is the other account's folder.
            val isDirTaken = file.exists()
            if (!file.exists()) {
                file.mkdirs()
            }
            val notesFolderDatabasePojo = NotesFolderDatabasePojo()
            notesFolderDatabasePojo.notesFolderName = folderName
            notesFolderDatabasePojo.notesFolderLocation = file.absolutePath
            notesFolderDatabasePojo.notesFolderCreatedDate = currentDate
            notesFolderDatabasePojo.notesFolderModifiedDate = currentDate
            notesFolderDatabasePojo.notesFolderFilesSortBy = 1
            notesFolderDatabasePojo.notesFolderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
            notesFolderDatabasePojo.notesFolderColor = folderColor
            val isFolderAlreadyExist = notesFolderDatabaseDAL
                .IsFolderAlreadyExist(selectQueryBuilder)
            // For example, if the real account has "Work" and the decoy account tries "Work",
            // there is no decoy row, but the directory exists, so the result is false.
            if (isFolderAlreadyExist == false && !isDirTaken) {
                notesFolderDatabaseDAL
                    .addNotesFolderInfoInDatabase(notesFolderDatabasePojo)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Has three outcomes: same name (color and date update only), a directory rename followed by a
     * row update, or false with a toast.
     */
    private fun renameFolder(
        folderInfoPojo: NotesFolderDatabasePojo,
        newFolderName: String,
        folderColor: String
    ): Boolean {

        //get the old file/directory
        val file = File(folderInfoPojo.notesFolderLocation)
        val renamedFile = File(
            this@NotesFoldersListActivity.getprivatePathNote() +
                    StorageOptionsUtils.NOTES,
            newFolderName
        )
        // Same-name path: the directory is not touched, but the color, the modified date, the
        // recomputed location and all the note file paths are rewritten. This is how a color-only
        // edit is saved.
        if (newFolderName == folderInfoPojo.notesFolderName) {
            folderInfoPojo.notesFolderName = newFolderName
            folderInfoPojo.notesFolderLocation = renamedFile.absolutePath
            folderInfoPojo.notesFolderModifiedDate = notesCommonUtils.currentDate
            folderInfoPojo.notesFolderColor = folderColor
            folderInfoPojo.notesFolderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
            notesFolderDatabaseDAL.updateNotesFolderFromDatabase(
                folderInfoPojo, "NotesFolderId",
                folderInfoPojo.notesFolderId.toString()
            )

            /*update all files path*/
            val folderIdToRename = folderInfoPojo.notesFolderId
            updateNotesFolderPath(
                folderIdToRename, newFolderName,
                renamedFile.absolutePath
            )
            Toast.makeText(
                this@NotesFoldersListActivity,
                resources.getString(R.string.note_folder_renamed_successfully),
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        // If the old directory is missing, or its row does not belong to the current account, the
        // method falls through to the "exists" toast and returns false.
        if (file.exists()) {
            val folderIdToRename = folderInfoPojo.notesFolderId
            val folderIdDecoy = SecurityLocksCommonUtils.IsFakeAccount
            var selectQuery = (
                    "SELECT " +
                            "\t     * " +
                            "\t\t\t\t\t\t   FROM  " +
                            "TableNotesFolder" +
                            " WHERE " +
                            "NotesFolderId" +
                            " = " +
                            folderIdToRename +
                            " AND " +
                            "NotesFolderIsDecoy" +
                            " = " +
                            folderIdDecoy)
            // Confirms that the row being renamed belongs to the current account before checking
            // for a name clash.
            if (notesFolderDatabaseDAL.IsFolderAlreadyExist(selectQuery)) {

                /*Now checking that album with renamed name is already exist*/

                val folderName = newFolderName.replace("'", "''")
                val folderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
                selectQuery = (
                        "SELECT " +
                                "\t     * " +
                                "\t\t\t\t\t\t   FROM  " +
                                "TableNotesFolder" +
                                " WHERE " +
                                "NotesFolderName" +
                                " = '" +
                                folderName +
                                "'" +
                                " AND " +
                                "NotesFolderIsDecoy" +
                                " = " +
                                folderIsDecoy)


                /*Folder Already exists*/if (notesFolderDatabaseDAL.IsFolderAlreadyExist(
                        selectQuery
                    )
                ) {

                    //if File already exists:
                    Toast.makeText(
                        this@NotesFoldersListActivity,
                        resources.getString(R.string.note_folder_exists),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
                // The row and file paths are rewritten only after the directory rename succeeds,
                // so stored paths follow the disk. The folder path has no account in it, so a
                // directory of the new name is the other account's folder and is not replaced.
                if (!renamedFile.exists() && file.renameTo(renamedFile)) {
                    folderInfoPojo.notesFolderName = newFolderName
                    folderInfoPojo.notesFolderLocation = renamedFile.absolutePath
                    folderInfoPojo.notesFolderModifiedDate = notesCommonUtils.currentDate
                    folderInfoPojo.notesFolderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
                    folderInfoPojo.notesFolderColor = folderColor
                    notesFolderDatabaseDAL.updateNotesFolderFromDatabase(
                        folderInfoPojo, "NotesFolderId",
                        folderInfoPojo.notesFolderId.toString()
                    )

                    /*update all files path*/
                    updateNotesFolderPath(
                        folderIdToRename, newFolderName,
                        renamedFile.absolutePath
                    )
                    return true
                }
                Toast.makeText(
                    this@NotesFoldersListActivity,
                    resources.getString(R.string.note_folder_exists),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        Toast.makeText(
            this@NotesFoldersListActivity,
            resources.getString(R.string.note_folder_exists),
            Toast.LENGTH_SHORT
        )
            .show()
        return false
    }

    /**
     * The title reads the delete prompt followed by the folder name and " ?".
     */
    private fun showDeleteConfirmDialog(mFolderInfo: NotesFolderDatabasePojo) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogBinding.getRoot())
        val mDialog = builder.create()
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.dialogTitleTv.text = (resources.getString(R.string.delete_toast) + " "
                + mFolderInfo.notesFolderName + " ?")
        dialogBinding.lblOk.setOnClickListener {
            // The dialog closes after either outcome, but the list is reloaded only on success.
            if (deleteFolder(mFolderInfo.notesFolderId, mFolderInfo.notesFolderLocation)) {
                Toast.makeText(
                    this@NotesFoldersListActivity,
                    resources.getString(R.string.note_folder_deleted_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                getFoldersFromDB()
            } else {
                Toast.makeText(
                    this@NotesFoldersListActivity,
                    resources.getString(R.string.note_folder_not_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            }
            mDialog.dismiss()
        }
        dialogBinding.lblCancel.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * The row is removed first if it belongs to the current account. The return value reflects
     * only the directory delete, and File.delete removes a directory only when it is empty, so it
     * is true only when every child was removed.
     */
    private fun deleteFolder(folderId: Int, path: String?): Boolean {
        val file = File(path)
        var selectQuery =
            "SELECT \t     * \t\t\t\t\t\t   FROM  " +
                    "TableNotesFolder" +
                    " WHERE " +
                    "NotesFolderId" +
                    " = " +
                    folderId +
                    " AND " +
                    "NotesFolderIsDecoy" +
                    " = " +
                    SecurityLocksCommonUtils.IsFakeAccount
        if (notesFolderDatabaseDAL.IsFolderAlreadyExist(selectQuery)) {
            notesFolderDatabaseDAL.deleteNotesFolderFromDatabase(
                "NotesFolderId",
                folderId.toString()
            )
        }
        // The file rows are deleted by folder id, so the first existing child clears all of them,
        // and an empty directory leaves them as they are.
        if (file.isDirectory) {
            val fileList = file.listFiles()
            for (f in fileList) {
                if (f.exists()) {
                    f.delete()
                    notesFilesDatabaseDAL.deleteNotesFileFromDatabase(
                        "NotesFolderId",
                        folderId.toString()
                    )
                }
            }
        }
        return file.delete()
    }

    private fun updateNotesFolderPath(folderId: Int, newFolderName: String, newPath: String) {
        var notesFilePojoList = arrayListOf<NotesFileDatabasePojo>()
        val folderIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
        val selectQuery = (
                "SELECT " +
                        "\t     * " +
                        "\t\t\t\t\t\t   FROM  " +
                        "TableNotesFile" +
                        " WHERE " +
                        "NotesFolderId" +
                        " = " +
                        folderId +
                        " AND " +
                        "NotesFileIsDecoy" +
                        " = " +
                        folderIsDecoy)
        notesFilePojoList = notesFilesDatabaseDAL
            .getAllNotesFileInfoFromDatabase(selectQuery)
        for (notesFileDatabasePojo in notesFilePojoList) {
            notesFileDatabasePojo.notesFileLocation = newPath +
                    File.separator +
                    notesFileDatabasePojo.notesFileName +
                    StorageOptionsUtils.NOTES_FILE_EXTENSION
            // Each update is keyed by NotesFolderId with the folder id as its value.
            notesFilesDatabaseDAL.updateNotesFileLocationInDatabase(
                notesFileDatabasePojo, "NotesFolderId",
                folderId.toString()
            )
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Removes the listeners that onResume adds, so the sensors are active only while the screen is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        sensorManager!!.unregisterListener(this)
        // Stop the shake listener
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Finishes when the screen is left by any path that has not cleared the flag, for example
        // when another app comes to the front.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
    }

    /**
     * Registers both listeners again on each resume, matching their removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * values[0] is the reported distance; 0f means something is against the sensor, such as a
     * palm, and with palm-on-face enabled that triggers the switch.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                PanicSwitchMethods.switchApp(this)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    /**
     * Either the flick or the shake setting triggers the same switch; the force value is not used.
     */
    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}
}
