package com.calculator.photovault.ui.todolist

import android.content.Intent
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityTodoDetailsBinding
import com.calculator.photovault.databinding.TablerowTodoViewBinding
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

/**
 * The tasks of to-do CommonUtils.ToDoListId (named ToDoListName), each with its tick box; a ticked
 * task is struck through. Every tick is saved to the list's file at once and stamps the to-do's
 * modified date. Done and back return to ToDoListActivity.
 */
class ToDoDetailsActivity : BaseActivity(), AccelerometerListener, SensorEventListener {

    private lateinit var viewBinding: ActivityTodoDetailsBinding
    private lateinit var sensorManager: SensorManager
    /**
     * The current ticks in file order; each row's listener replaces its own entry by index, and
     * saveTicks writes the whole list.
     */
    private lateinit var tasks: ArrayList<Pair<String, Boolean>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTodoDetailsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)
        SecurityLocksCommonUtils.IsAppDeActive = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        viewBinding.homeTitle.text = CommonUtils.ToDoListName
        // A null name or a missing or unreadable file gives an empty list and no rows.
        tasks = ToDoFile.read(CommonUtils.ToDoListName)
        tasks.forEachIndexed { index, task ->
            val row = TablerowTodoViewBinding.inflate(layoutInflater, viewBinding.tlTodoTasks, false)
            row.tvText.text = task.first
            row.checkBox.isChecked = task.second
            // Applied before the listener is attached, so setting the initial tick does not
            // trigger a save.
            strike(row.tvText, task.second)
            row.checkBox.setOnCheckedChangeListener { _, isChecked ->
                strike(row.tvText, isChecked)
                // The row's index and text are captured per row; only the tick changes, so the
                // text stays as loaded.
                tasks[index] = Pair(task.first, isChecked)
                // Each tick is written at once, so there is never unsaved state on this screen.
                saveTicks()
            }
            viewBinding.tlTodoTasks.addView(row.root)
        }

        viewBinding.doneButton.setOnClickListener {
            // The ticks are already on disk, so Done only confirms and leaves.
            Toast.makeText(this, R.string.task_saved, Toast.LENGTH_SHORT).show()
            backToList()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back leaves without a prompt because nothing is pending.
            override fun handleOnBackPressed() = backToList()
        })
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun strike(text: TextView, on: Boolean) {
        // Only the strike-through bit is set or cleared, so the other paint flags are kept.
        text.paintFlags = if (on) text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    private fun saveTicks() {
        // Without a list name there is no file to write, so nothing is saved.
        val name = CommonUtils.ToDoListName ?: return
        // A failed write leaves the modified date unchanged.
        if (!ToDoFile.write(name, tasks)) return
        val dal = ToDoDatabaseDAL(this)
        // The row is read again so that the update rewrites its other columns with their stored
        // values; a missing row only skips the date stamp.
        dal.getToDoById(CommonUtils.ToDoListId)?.let {
            it.toDoModifiedDate = VaultDatabaseHelper.now()
            dal.updateToDoInDatabase(it)
        }
    }

    private fun backToList() {
        // Cleared before leaving so that onPause does not treat this as leaving the app.
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(Intent(this, ToDoListActivity::class.java))
        finish()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Still set means the screen was left some other way, so it closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
    }

    override fun onResume() {
        super.onResume()
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A reading of 0 means something is near the sensor, and it switches apps only while
        // palm-on-face is on.
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}
}
