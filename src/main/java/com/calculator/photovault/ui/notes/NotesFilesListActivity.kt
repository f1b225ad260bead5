/*
 * Lists the notes of the folder whose id is in NotesCommonUtils.CurrentNotesFolderId, reading rows
 * on an IO coroutine and handing them to NotesFilesListAdapter on the main thread. Tapping a row
 * or the add button opens CreateNoteActivity and finishes this screen, while a long press opens a
 * popup whose delete action goes through a confirmation dialog, deleteNote and a reload. The
 * global flag SecurityLocksCommonUtils.IsAppDeActive is set true in onCreate and cleared before
 * each in-app navigation, and onPause ends the process while it is still true. A proximity
 * listener and the accelerometer are registered in onResume and released in onPause, and they call
 * PanicSwitchMethods.switchApp when the matching panic setting is on.
 */
package com.calculator.photovault.ui.notes

import android.app.AlertDialog
import android.app.Dialog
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
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityNotesFilesListBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.NotesFileDatabasePojo
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.wallet.CommonSharedPreferences
import com.calculator.photovault.utilities.NotesCommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own proximity SensorEventListener and as the AccelerometerListener given to
 * AccelerometerManager, so both panic triggers land in this class.
 */
class NotesFilesListActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private var sensorManager: SensorManager? = null

    lateinit var viewBinding: ActivityNotesFilesListBinding
    private lateinit var filesAdapter: NotesFilesListAdapter
    /**
     * The adapter holds this same instance, so getDataFromDB refills it in place with clear and
     * addAll instead of replacing it, and only on the main thread.
     */
    private val notesFileDBPojoList = ArrayList<NotesFileDatabasePojo>()
    private lateinit var notesFilesDatabaseDAL: NotesFilesDatabaseDAL
    private lateinit var notesFolderDatabaseDAL: NotesFolderDatabaseDAL
    private var notesFolderDBPojoList: List<NotesFolderDatabasePojo> = ArrayList()
    var notesCommonUtils: NotesCommonUtils? = null
    var viewBy = 0
    /**
     * Compared with SortBy ordinals, so 0 sorts by name, 2 by size, and 1 or any other value by
     * modified date.
     */
    var sortBy = 0
    var currentFolderDBInfo: NotesFolderDatabasePojo? = null
    /**
     * Emptied together with isEditable when back is pressed while editing.
     */
    var focusedPosition: MutableList<Int> = mutableListOf()
    /**
     * While true, the next row tap or back press only resets it and does nothing else.
     */
    var isEditable = false
    var dialog: Dialog? = null
    var commonSharedPreference: CommonSharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNotesFilesListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        notesCommonUtils = NotesCommonUtils()

        notesFilesDatabaseDAL = NotesFilesDatabaseDAL(this)
        notesFolderDatabaseDAL = NotesFolderDatabaseDAL(this)

        // to get all notes folders from Database

        notesFolderDBPojoList = notesFolderDatabaseDAL.getAllNotesFolderInfoFromDatabase(("SELECT \t" +
                "     * " +
                "\t\t\t\t\t\t   FROM  TableNotesFolder WHERE NotesFolderIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY NotesFolderModifiedDate DESC"))

        // Placeholder only; getCurrentFolder replaces it with the row loaded from the database.
        currentFolderDBInfo = NotesFolderDatabasePojo()

        // Arms the process exit in onPause; every path here that opens another screen of the app
        // clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true

        getCurrentFolder()

        commonSharedPreference = CommonSharedPreferences.GetObject(this)

        // sortBy is read from the folder row, so getCurrentFolder must run before this line and
        // must return a row, or the non-null assertion throws.
        sortBy = currentFolderDBInfo!!.notesFolderFilesSortBy
        viewBy = commonSharedPreference!!.get_viewByNotesFile()

        viewBinding.homeTitle.text = NotesCommonUtils.CurrentNotesFolder

        filesAdapter = NotesFilesListAdapter(this, notesFileDBPojoList, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // A tap while editing only ends editing mode and does not open the note.
                if (isEditable) {
                    isEditable = false
                    return
                }

                // Set true here and false by the add button, so CreateNoteActivity can tell
                // opening the file named in CurrentNotesFile apart from creating a new one.
                NotesCommonUtils.isEdittingNote = true
                // Cleared before startActivity so that the onPause that follows does not end the
                // process.
                SecurityLocksCommonUtils.IsAppDeActive = false

                NotesCommonUtils.CurrentNotesFile = notesFileDBPojoList[position].notesFileName

                startActivity(Intent(this@NotesFilesListActivity, CreateNoteActivity::class.java))
                finish()
            }

            override fun onLongClickItem(view: View, position: Int) {
                // Inflate the custom layout for the PopupWindow
                // Create the PopupWindow
                val popupWindow = PopupWindow(this@NotesFilesListActivity)

                // Share, edit, unhide and move are hidden, so of this menu's actions only the ones
                // left visible, such as delete, can be used from this screen.
                val popupBinding = MenuPopupWindowBinding.inflate(layoutInflater)
                popupBinding.shareAction.visibility = View.GONE
                popupBinding.editAction.visibility = View.GONE
                popupBinding.unhideAction.visibility = View.GONE
                popupBinding.moveAction.visibility = View.GONE

                popupWindow.contentView = popupBinding.root
                popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

                // Set focusable to true so that the PopupWindow can receive touch events
                popupWindow.isFocusable = true

                // Taken at long-press time, so delete acts on this row even if the list is
                // reloaded before the action is tapped.
                val notesFileDatabasePojo = notesFileDBPojoList[position]

                popupBinding.deleteAction.setOnClickListener {
                    noteDeleteDialog(notesFileDatabasePojo)
                    popupWindow.dismiss()
                }

                // Set background color or drawable to dismiss outside touches
                popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@NotesFilesListActivity, android.R.color.transparent)))

                // Calculate the desired location
                val location = IntArray(2)
                // Screen coordinates of the row's top-left corner, for example a row at (24, 400)
                // puts the popup at (24, 450), 50 px below the row's top rather than below its
                // bottom.
                view.getLocationOnScreen(location)
                val point = Point()
                point.x = location[0]
                point.y = location[1]

                // Set the PopupWindow location under the long pressed item
                popupWindow.showAtLocation(popupBinding.root, Gravity.NO_GRAVITY, point.x, point.y + 50)
            }
        })

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = filesAdapter

        getDataFromDB()

        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        viewBinding.backButton.setOnClickListener(View.OnClickListener {
            onBackPressedDispatcher.onBackPressed()
        })

        viewBinding.addButton.setOnClickListener(View.OnClickListener {
            NotesCommonUtils.isEdittingNote = false
            SecurityLocksCommonUtils.IsAppDeActive = false

            startActivity(Intent(this@NotesFilesListActivity, CreateNoteActivity::class.java))
            finish()
        })
    }

    /**
     * Matches both the folder id and the decoy flag, so a folder id that belongs to the other
     * account mode gives no matching row.
     */
    private fun getCurrentFolder() {
        currentFolderDBInfo = notesFolderDatabaseDAL.getNotesFolderInfoFromDatabase(("SELECT \t" +
                "     * " +
                "\t\t\t\t\t\t   FROM  TableNotesFolder WHERE NotesFolderId = " + NotesCommonUtils.CurrentNotesFolderId +
                " AND NotesFolderIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount))
    }

    private fun getDataFromDB() {
        // Shown before the query starts and hidden only in the main-thread block once the rows
        // arrive.
        viewBinding.progressBar.visibility = View.VISIBLE

        // The query runs off the main thread and only fills the local list; views and the
        // adapter's list are touched after switching back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Read here; the adapter's own list instance is cleared and refilled from it on the
            // main thread, which alone touches that list.
            val loaded = ArrayList<NotesFileDatabasePojo>()

            // Only the ORDER BY differs between the branches: name ignoring case ascending, size
            // largest first, or modified date newest first.
            if (sortBy == SortBy.Name.ordinal) {
                loaded.addAll(notesFilesDatabaseDAL.getAllNotesFileInfoFromDatabase("SELECT \t" +
                        "     * " +
                        "\t\t\t\t\t\t   FROM  TableNotesFile WHERE " +
                        "NotesFolderId = " + NotesCommonUtils.CurrentNotesFolderId + " AND NotesFileIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY " +
                        "NotesFileName COLLATE NOCASE ASC"))
            } else if (sortBy == SortBy.Size.ordinal) {
                loaded.addAll(notesFilesDatabaseDAL.getAllNotesFileInfoFromDatabase("SELECT \t" +
                        "     * " +
                        "\t\t\t\t\t\t   FROM  TableNotesFile WHERE " +
                        "NotesFolderId = " + NotesCommonUtils.CurrentNotesFolderId + " AND NotesFileIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY " +
                        "NotesFileSize DESC"))
            } else {
                // Covers SortBy.Time and any stored value that matches neither name nor size.
                loaded.addAll(notesFilesDatabaseDAL.getAllNotesFileInfoFromDatabase("SELECT \t" +
                        "     * " +
                        "\t\t\t\t\t\t   FROM  TableNotesFile WHERE " +
                        "NotesFolderId = " + NotesCommonUtils.CurrentNotesFolderId + " AND NotesFileIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY " +
                        "NotesFileModifiedDate DESC"))
            }

            withContext(Dispatchers.Main) {
                notesFileDBPojoList.clear()
                notesFileDBPojoList.addAll(loaded)
                viewBinding.progressBar.visibility = View.GONE
                // The whole list was replaced, so the adapter is told to redraw everything.
                filesAdapter.notifyDataSetChanged()
            }
        }
    }

    fun noteDeleteDialog(model: NotesFileDatabasePojo) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding: ConfirmationMessageBoxBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)

        builder.setView(dialogBinding.root)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val messageBeforeFilename = resources.getString(R.string.delete_toast)
        val filename = model.notesFileName

        // Builds a title such as the delete_toast text, a space, then "Shopping ?" when the note
        // is named Shopping.
        dialogBinding.dialogTitleTv.text = "$messageBeforeFilename $filename ?"

        dialogBinding.lblOk.setOnClickListener {
            // True if the file was removed or was already gone; the database row is deleted first
            // either way, so the list is reloaded either way.
            val fileDeleted = deleteNote(model.notesFileId, model.notesFileLocation)
            // The reload is asynchronous, so the toast below appears before the list updates.
            getDataFromDB()

            val message: CharSequence
            if (fileDeleted) {
                message = model.notesFileName + " " + "deleted successfully"
            } else {
                message = model.notesFileName + " could not be deleted"
            }

            Toast.makeText(this@NotesFilesListActivity, message, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }

        dialogBinding.lblCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * A missing file counts as deleted. Any exception is swallowed and the result stays false
     * unless the file delete has already succeeded.
     */
    private fun deleteNote(notesFileId: Int, filePath: String): Boolean {
        // The database row is removed before the file, so if the row delete throws, the file is
        // left in place and false is returned.
        val fileToDelete = File(filePath)
        var fileDeleted = false

        try {
            notesFilesDatabaseDAL.deleteNotesFileFromDatabase("NotesFileId", notesFileId.toString())

            // A file that does not exist counts as deleted, so only a failed delete() of an
            // existing file reports false.
            if (fileToDelete.exists()) {
                fileDeleted = fileToDelete.delete()
            } else {
                fileDeleted = true
            }
            // The note's recording, if it has one, lies beside its text.
            File(filePath.removeSuffix(StorageOptionsUtils.NOTES_FILE_EXTENSION) + CreateNoteActivity.AUDIO_EXTENSION).delete()
        } catch (e: java.lang.Exception) {

        }

        return fileDeleted
    }

    override fun onPause() {
        super.onPause()
        // Undoes the proximity registration made in onResume so no sensor events arrive while
        // paused.
        sensorManager!!.unregisterListener(this)

        // Stops the accelerometer only if onResume actually started it.
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }

        // The flag is still true only if the pause did not come from one of this screen's own
        // navigations, so leaving for anything else finishes the activity and ends the whole
        // process.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        // Registered on every resume and released on every pause, so the two calls stay paired.
        sensorManager!!.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // Only a distance of exactly 0 counts as covered; any other reading is ignored.
            if (event.values[0] == 0f) {
                if (PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                    PanicSwitchMethods.switchApp(this)
                }
            }
        }
    }

    override fun onShake(force: Float) {
        // The flick and shake settings both lead to the same switch, and force is not compared
        // with any threshold here.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {
    }

    enum class ViewBy {
        Detail, List, Tile
    }

    /**
     * Declaration order sets the ordinals 0, 1 and 2 that sortBy is compared with, so reordering
     * these entries changes which query a stored value picks.
     */
    enum class SortBy {
        Name, Time, Size
    }

    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While editing, back only leaves editing mode and stays on this screen.
            if (isEditable) {
                focusedPosition.clear()
                isEditable = false
                return
            }

            // This code will be executed when the user presses the back button

            SecurityLocksCommonUtils.IsAppDeActive = false

            // Back always goes to the folder list explicitly, and the flag was cleared above so
            // that onPause does not end the process.
            startActivity(Intent(this@NotesFilesListActivity, NotesFoldersListActivity::class.java))
            finish()
        }
    }
}
