package com.calculator.photovault.ui.todolist

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityCreateTodoBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.TablerowTodoAddBinding
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.models.ToDoDatabasePojo
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.notes.showNoteColorPicker
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

/**
 * Creates a to-do list, or edits to-do CommonUtils.ToDoListId (named ToDoListName) when
 * CommonUtils.ToDoListEdit is set: its title, colour and task rows (add, delete, move up/down; a
 * task keeps its tick). Save writes the list's file (ToDoFile) and its TableToDo row; save and back
 * return to ToDoListActivity.
 */
class CreateToDoActivity : BaseActivity(), AccelerometerListener, SensorEventListener {

    private lateinit var viewBinding: ActivityCreateTodoBinding
    private lateinit var sensorManager: SensorManager
    private lateinit var toDoDatabaseDAL: ToDoDatabaseDAL
    /**
     * The to-do being edited; null while creating, and that null decides between insert and update
     * in saveToDo.
     */
    private var toDo: ToDoDatabasePojo? = null
    /**
     * The colour as a decimal integer string, the form applyColor and the list adapter parse; null
     * until one is loaded or picked.
     */
    private var toDoColor: String? = null
    /**
     * Task row bindings in the order they are shown; deleting and moveRow keep it in step with
     * tlTodoTasks, whose indices it mirrors.
     */
    private val rows = ArrayList<TablerowTodoAddBinding>()
    /**
     * The state() snapshot taken after loading, which back compares against.
     */
    private var initialState = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCreateTodoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        // Set so that onPause finishes this screen unless backToList has cleared it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        toDoDatabaseDAL = ToDoDatabaseDAL(this)

        if (CommonUtils.ToDoListEdit) toDo = toDoDatabaseDAL.getToDoById(CommonUtils.ToDoListId)
        val current = toDo
        if (current != null) {
            viewBinding.homeTitle.setText(R.string.edit_task)
            viewBinding.titleInput.setText(current.toDoFileName)
            toDoColor = current.toDoColor
            // A missing or unreadable file gives no rows here; the check below then supplies one
            // blank row.
            ToDoFile.read(current.toDoFileName).forEach { addRow(it.first, it.second) }
        } else {
            viewBinding.homeTitle.setText(R.string.create_task)
        }
        // Ensures there is always at least one row to type into, for a new list or an empty file.
        if (rows.isEmpty()) addRow("", false)
        applyColor()
        // Taken after the blank row and the colour are in place; blank rows are filtered out of
        // state(), so an untouched screen compares equal and back leaves without asking.
        initialState = state()

        // The new row's text field takes focus so typing goes straight into it.
        viewBinding.tvAddTask.setOnClickListener { addRow("", false).etText.requestFocus() }
        // The picker callback stores the choice and retints the button; the choice reaches the
        // database only through Save.
        viewBinding.colorButton.setOnClickListener { showNoteColorPicker(toDoColor) { toDoColor = it; applyColor() } }
        viewBinding.saveButton.setOnClickListener { saveToDo() }
        // Registered with this activity as owner, so it is removed with the activity; the
        // on-screen back button goes through the same dispatcher and so gets the same
        // unsaved-changes check.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Nothing changed, so the screen leaves without a dialog.
            if (state() == initialState) {
                backToList()
                return
            }
            val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(this@CreateToDoActivity).setView(dialogBinding.root).create()
            // A transparent window background lets the inflated layout's own shape show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBinding.dialogTitleTv.setText(R.string.discard_changes)
            dialogBinding.lblOk.setOnClickListener {
                dialog.dismiss()
                backToList()
            }
            dialogBinding.lblCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    private fun backToList() {
        // Cleared so that the next opening of this screen starts in create mode unless edit mode
        // is set again.
        CommonUtils.ToDoListEdit = false
        // Cleared before startActivity so that onPause, which this navigation triggers, does not
        // treat the move as leaving the app.
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(Intent(this, ToDoListActivity::class.java))
        finish()
    }

    /** The tick of a row is kept in its root's tag. */
    private fun addRow(text: String, checked: Boolean): TablerowTodoAddBinding {
        // Inflated without attaching; addView below attaches it after it joins rows.
        val row = TablerowTodoAddBinding.inflate(layoutInflater, viewBinding.tlTodoTasks, false)
        row.etText.setText(text)
        // Nothing on this screen changes the tag, so tasks() hands back each loaded task's tick
        // unchanged and a new row saves as open.
        row.root.tag = checked
        // Removes the row from both the list and the table, so the two keep matching indices for
        // moveRow.
        row.ivRowDel.setOnClickListener {
            rows.remove(row)
            viewBinding.tlTodoTasks.removeView(row.root)
        }
        row.ivRowUp.setOnClickListener { moveRow(row, -1) }
        row.ivRowDown.setOnClickListener { moveRow(row, 1) }
        rows.add(row)
        viewBinding.tlTodoTasks.addView(row.root)
        return row
    }

    /**
     * Moves a row one place up (delta -1) or down (+1) in both rows and the table, and the view is
     * reinserted at the same index it has in rows. Example: with three rows, moving index 2 down
     * gives to = 3, which is out of range, so nothing happens; moving index 2 up removes it and
     * reinserts it at 1.
     */
    private fun moveRow(row: TablerowTodoAddBinding, delta: Int) {
        val from = rows.indexOf(row)
        val to = from + delta
        if (from < 0 || to < 0 || to >= rows.size) return
        rows.removeAt(from)
        rows.add(to, row)
        viewBinding.tlTodoTasks.removeView(row.root)
        viewBinding.tlTodoTasks.addView(row.root, to)
    }

    /**
     * Each row becomes (trimmed text, tick), and blank rows are dropped, so they are neither saved
     * nor counted as changes. Example: rows " Milk ", "" and "Eggs" give two tasks, Milk and Eggs.
     */
    private fun tasks() = rows.map { Pair(it.etText.text.toString().trim(), it.root.tag as Boolean) }.filter { it.first.isNotEmpty() }

    /**
     * Joins the fields with a NUL separator so text cannot shift from one field into the next; a
     * null colour prints as "null" in both snapshots.
     */
    private fun state() = viewBinding.titleInput.text.toString() + "\u0000" + toDoColor + "\u0000" + tasks()

    private fun saveToDo() {
        val title = viewBinding.titleInput.text.toString().trim()
        val tasks = tasks()
        // The checks run in order; the first failure shows its toast and keeps the screen open.
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.enter_title, Toast.LENGTH_SHORT).show()
            return
        }
        if (title.contains('/')) {
            Toast.makeText(this, R.string.special_characters_not_allowed, Toast.LENGTH_SHORT).show()
            return
        }
        if (tasks.isEmpty()) {
            Toast.makeText(this, R.string.add_item_todo_list, Toast.LENGTH_SHORT).show()
            return
        }
        val old = toDo
        // True for a new list, since equals with a null argument gives false, and for a real
        // rename; a change only in letter case is not a rename, so the file check below is skipped
        // because the existing file is this list's own.
        val renamed = !title.equals(old?.toDoFileName, ignoreCase = true)
        // The file path has no account in it, so a name the other account uses is taken as well.
        if (toDoDatabaseDAL.isToDoNameTaken(title, old?.toDoId ?: 0) || (renamed && ToDoFile.of(title).exists())) {
            Toast.makeText(this, R.string.note_file_exists, Toast.LENGTH_SHORT).show()
            return
        }
        // Any change of spelling, a case-only one included, deletes the old file before the new
        // one is written.
        if (old != null && old.toDoFileName != title) ToDoFile.of(old.toDoFileName).delete()
        // If the write fails, the screen stays open with no database change and no message.
        if (!ToDoFile.write(title, tasks)) return
        val now = VaultDatabaseHelper.now()
        // A new to-do gets its creation time and the active account's flag, the value
        // isToDoNameTaken filters on.
        val pojo = old ?: ToDoDatabasePojo().apply {
            toDoCreatedDate = now
            toDoIsDecoy = SecurityLocksCommonUtils.IsFakeAccount
        }
        pojo.toDoFileName = title
        pojo.toDoModifiedDate = now
        pojo.toDoColor = toDoColor
        if (old == null) toDoDatabaseDAL.addToDoInfoInDatabase(pojo) else toDoDatabaseDAL.updateToDoInDatabase(pojo)
        Toast.makeText(this, R.string.task_saved, Toast.LENGTH_SHORT).show()
        backToList()
    }

    private fun applyColor() {
        // A missing or non-numeric colour leaves the button's tint as it was.
        toDoColor?.toIntOrNull()?.let { viewBinding.colorButton.setColorFilter(it) }
    }

    override fun onPause() {
        super.onPause()
        // Sensors are released on every pause and registered again in onResume, so events arrive
        // only while the screen is in front.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // The flag is still set only if the screen was left some way other than backToList, so it
        // closes instead of staying in the back stack.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
    }

    override fun onResume() {
        super.onResume()
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        // The proximity sensor feeds the palm-on-face check in onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A reading of 0 means something is against the sensor; it switches apps only while that
        // option is on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onShake(force: Float) {
        // Flick and shake both arrive through onShake, so either setting enables it.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}
}
