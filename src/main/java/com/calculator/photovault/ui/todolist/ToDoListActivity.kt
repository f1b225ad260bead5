/*
 * Shows the user's to-do lists in a vertical list. The rows come from the to-do table, filtered by
 * whether the current session is the decoy account and ordered by a saved sort preference. Tapping
 * an entry stores its name and id in CommonUtils statics and opens the details screen. A long
 * press shows a popup whose edit and delete actions are wired here; delete removes the backing
 * file before the database row, then restarts this screen. Every in-app navigation clears
 * SecurityLocksCommonUtils.IsAppDeActive before leaving, because onPause finishes the activity
 * while the flag is true. While resumed, proximity and shake events can trigger the panic switch.
 */
package com.calculator.photovault.ui.todolist

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.ads.AdsHelper
import com.calculator.photovault.databinding.ActivityToDoListBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.databinding.MenuPopupWindowBinding
import com.calculator.photovault.models.ToDoDatabasePojo
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.wallet.CommonSharedPreferences
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

import java.io.File

@Suppress("DEPRECATION")
class ToDoListActivity : AppCompatActivity(), AccelerometerListener,
    SensorEventListener {

    var todoDatabaseDAL: ToDoDatabaseDAL? = null
    private lateinit var sensorManager: SensorManager
    var securityLocksSPRepository: SecurityLocksSPRepository? = null
    var commonSharedPreferences: CommonSharedPreferences? = null
    /**
     * Holds a SortBy ordinal read from preferences in onCreate. getData maps it to an ORDER BY
     * clause, and any value outside 0..2 falls back to name order.
     */
    var sortBy: Int = 0
    var viewBy: Int = 0
    var IsSortingDropdown = false
    /**
     * This is the same list instance handed to the adapter, so getData fills it in place before
     * notifying. Click handlers index it by adapter position.
     */
    var toDoList: ArrayList<ToDoDatabasePojo> = ArrayList()
    var adapter: ToDoListAdapter? = null

    /**
     * Ordinals are compared with the stored int: Name is 0, CreatedTime is 1 and ModifiedTime is
     * 2.
     */
    enum class SortBy {
        Name, CreatedTime, ModifiedTime
    }

    enum class ViewBy {
        Detail, List, Tile
    }

    private var viewBinding: ActivityToDoListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityToDoListBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)
        this.setToolbarColorMain(
            R.color.screen_back,
            R.color.screen_back
        )

        // The banner loads only when the remote switch is on and the device is online. Otherwise
        // the ad area is set INVISIBLE, which keeps its layout space.
        if (getRemoteIdSwitch("bannerTodoScreen") && this.isOnline()) {

            AdsHelper.loadAdaptiveBannerAds(
                this,
                viewBinding!!.adLayout,
                getString(R.string.banner_id),
                false
            )

        } else {
            viewBinding?.adLayout?.visibility = View.INVISIBLE
        }

        todoDatabaseDAL = ToDoDatabaseDAL(this)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        securityLocksSPRepository = SecurityLocksSPRepository.GetObject(this)
        commonSharedPreferences = CommonSharedPreferences.GetObject(this)
        // Starts true so that a pause not caused by an in-app navigation finishes this screen in
        // onPause. Each navigation below resets it to false first.
        SecurityLocksCommonUtils.IsAppDeActive = true


        // If preferences are unavailable, sortBy and viewBy stay 0, and getData treats 0 as name
        // order.
        if (commonSharedPreferences != null) {
            sortBy = commonSharedPreferences!!.get_sortByToDoFile()
            viewBy = commonSharedPreferences!!.get_viewByToDoFile()
        }

        //add todo list button
        viewBinding!!.addButton.setOnClickListener {
            // Cleared so that the onPause caused by this launch does not count as leaving the app.
            // The screen is then finished explicitly.
            SecurityLocksCommonUtils.IsAppDeActive = false
            startActivity(Intent(this, CreateToDoActivity::class.java))
            finish()
        }


        //to do list adapter
        adapter = ToDoListAdapter(this, toDoList, object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                view.isSelected = true
                SecurityLocksCommonUtils.IsAppDeActive = false
                CommonUtils.ToDoListEdit = false
                CommonUtils.ToDoListName = toDoList[position].toDoFileName
                Log.d("TAG", "onClickItem: ToDoListName" + CommonUtils.ToDoListName)
                CommonUtils.ToDoListId = toDoList[position].toDoId
                Log.d("TAG", "onClickItem: ToDoListName" + CommonUtils.ToDoListId)
                startActivity(Intent(this@ToDoListActivity, ToDoDetailsActivity::class.java))
                finish()
            }

            override fun onLongClickItem(view: View, position: Int) {

                // Share, unhide and move are hidden in the shared menu layout, leaving edit and
                // delete as the actions this screen wires up.
                val popupWindow = PopupWindow(this@ToDoListActivity)
                val popupBinding = MenuPopupWindowBinding.inflate(layoutInflater)
                popupBinding.shareAction.visibility = View.GONE
                popupBinding.unhideAction.visibility = View.GONE
                popupBinding.moveAction.visibility = View.GONE
                popupWindow.contentView = popupBinding.root
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.isFocusable = true

                // The entry is captured once when the popup opens, so both actions act on the row
                // that was long-pressed.
                val toDo = toDoList[position]

                popupBinding.deleteAction.setOnClickListener {

                    deleteToDo(toDo)
                    popupWindow.dismiss()
                }

                popupBinding.editAction.setOnClickListener {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    CommonUtils.ToDoListEdit = true
                    CommonUtils.ToDoListName = toDo.toDoFileName
                    CommonUtils.ToDoListId = toDo.toDoId
                    startActivity(
                        Intent(this@ToDoListActivity, CreateToDoActivity::class.java)
                    )
                    finish()

                }

                // A background drawable is set so the focusable popup can be dismissed by touching
                // outside it.
                popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@ToDoListActivity, android.R.color.transparent)))
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val anchorPoint = Point()
                anchorPoint.x = location[0]
                anchorPoint.y = location[1]
                // Places the popup at the pressed row's top-left screen position, shifted 50 px
                // down. For example, a row at (0, 400) puts the popup at (0, 450).
                popupWindow.showAtLocation(
                    popupBinding.root, Gravity.NO_GRAVITY,
                    anchorPoint.x, anchorPoint.y + 50
                )

            }

        })


        viewBinding!!.recyclerView.layoutManager =
            LinearLayoutManager(this@ToDoListActivity, RecyclerView.VERTICAL, false)
        viewBinding!!.recyclerView.adapter = adapter

        // getData appends without clearing the list, so a second call would duplicate rows. After
        // a deletion the activity restarts instead of reloading.
        getData()


        viewBinding!!.backButton.setOnClickListener {
            // The toolbar back button runs the same handler as the system back gesture.
            onBackPressedCallback.handleOnBackPressed()
        }


        // Registered with this activity as lifecycle owner, so the callback only intercepts back
        // presses while the activity is started.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


    }


    /**
     * Back returns to MainActivity with a fade rather than popping the task stack, then finishes
     * this screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SecurityLocksCommonUtils.IsAppDeActive = false
            startActivity(Intent(this@ToDoListActivity, MainActivity::class.java))
            finish()
            overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
    }


    fun getData() {
        if (sortBy == SortBy.CreatedTime.ordinal) {
            val todoListQuery =
                "SELECT * FROM  TableToDo WHERE ToDoIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY ToDoCreatedDate DESC"
            toDoList.addAll(todoDatabaseDAL!!.getAllToDoInfoFromDatabase(todoListQuery))
        } else if (sortBy == SortBy.ModifiedTime.ordinal) {
            val todoListQuery = "SELECT * FROM  TableToDo WHERE ToDoIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY ToDoModifiedDate DESC"
            toDoList.addAll(todoDatabaseDAL!!.getAllToDoInfoFromDatabase(todoListQuery))
        } else if (sortBy == SortBy.Name.ordinal) {
            val todoListQuery =
                "SELECT * FROM  TableToDo WHERE ToDoIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY ToDoName COLLATE NOCASE ASC"
            toDoList.addAll(todoDatabaseDAL!!.getAllToDoInfoFromDatabase(todoListQuery))
        } else {
            val todoListQuery =
                "SELECT * FROM  TableToDo WHERE ToDoIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY ToDoName COLLATE NOCASE ASC"
            toDoList.addAll(todoDatabaseDAL!!.getAllToDoInfoFromDatabase(todoListQuery))
        }
        // The whole dataset is refreshed because rows are appended in bulk.
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Shows a confirmation dialog. On OK it deletes the entry's file, then its row, then restarts
     * the screen so the list is rebuilt from the database.
     */
    fun deleteToDo(task: ToDoDatabasePojo) {

        val alertDialogBuilder = AlertDialog.Builder(this@ToDoListActivity)

        val dialogBinding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        alertDialogBuilder.setView(dialogBinding.root)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.dialogTitleTv.text = getString(R.string.delete_todo)

        dialogBinding.lblOk.setOnClickListener {

            try {
                alertDialog.dismiss()

                val filePath =
                    StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.TODOLIST + task.toDoFileName + StorageOptionsUtils.NOTES_FILE_EXTENSION
                val file = File(filePath)

                // The row is removed only when the file exists and File.delete succeeds. Otherwise
                // the dialog closes with no change and no message.
                if (file.exists()) {
                    if (file.delete()) {
                        ToDoDatabaseDAL(this@ToDoListActivity).deleteToDoFileFromDatabase(
                            "ToDoId",
                            task.toDoId.toString()
                        )

                        SecurityLocksCommonUtils.IsAppDeActive = false
                        // The flag is cleared first so the restart is not treated as leaving the
                        // app, and a fresh instance reloads the list.
                        startActivity(
                            Intent(
                                this@ToDoListActivity, ToDoListActivity::class.java
                            )
                        )
                        finish()
                        Toast.makeText(this@ToDoListActivity, getString(R.string.task_deleted), Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (exception: Exception) {
                // Any failure while deleting is only printed, and the list is left as it was.
                exception.printStackTrace()
            }


        }

        dialogBinding.lblCancel.setOnClickListener { alertDialog.dismiss() }



        alertDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Both sensor sources are stopped while paused, so panic triggers fire only while this
        // screen is in the foreground.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }

        // Still true means the pause did not come from an in-app navigation, so the screen is
        // closed.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause and re-registers both sensor sources on every resume.
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }

        val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val mySensor = event.sensor

        if (mySensor.type == Sensor.TYPE_PROXIMITY) {
            // A proximity reading of 0 means something is covering the sensor. This triggers the
            // app switch only when the palm-on-face option is on.
            if (event.values[0] == 0f) {
                if (PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                    PanicSwitchMethods.switchApp(this)
                }
            }
        }
    }


    /**
     * Accuracy changes and raw acceleration values are not used; only shake events matter here.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}
    override fun onShake(force: Float) {
        // Either the flick or the shake option enabled is enough for any shake to switch apps.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }


}
