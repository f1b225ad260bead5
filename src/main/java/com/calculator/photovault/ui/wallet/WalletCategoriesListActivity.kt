/*
 * Shows the wallet categories for the current account in a four-column grid and leads either into
 * one category's entries or back to the home screen. onCreate loads the categories on a single
 * background thread, creating the default categories first, then hands the rows to the adapter on
 * the main thread. The shared flag SecurityLocksCommonUtils.IsAppDeActive is set true on entry and
 * cleared only just before a deliberate navigation, so any other pause ends the process. While the
 * screen is resumed, the proximity sensor and the shake detector both call
 * PanicSwitchMethods.switchApp when the matching panic options are on.
 */
package com.calculator.photovault.ui.wallet

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityWalletCategoriesListBinding
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.WalletCommonUtils
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.system.exitProcess

class WalletCategoriesListActivity : AppCompatActivity(), AccelerometerListener,
    SensorEventListener {
    var walletCategoriesDatabaseDAL: WalletCategoriesDatabaseDAL? = null

    private var sensorManager: SensorManager? = null

    var walletCommonUtils: WalletCommonUtils? = null
    private var adapter: WalletListAdapter? = null
    /**
     * The adapter receives this same list object, so it must be filled in place with addAll rather
     * than reassigned, or the adapter would keep showing the old, empty list.
     */
    var categoriesList: MutableList<WalletCategoriesFileDBPojo> = ArrayList()
    /**
     * One worker thread, so loads run one after another in order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    enum class SortBy {
        Name,
        Time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWalletCategoriesListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())

        setToolbarColorMain(R.color.screen_back, R.color.screen_back)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        walletCommonUtils = WalletCommonUtils()
        walletCategoriesDatabaseDAL = WalletCategoriesDatabaseDAL(this)
        // Marks any pause from here on as leaving the app. onPause kills the process while this is
        // still true, and only the two navigations below clear it.
        SecurityLocksCommonUtils.IsAppDeActive = true

        //initialization
        binding.recyclerView.layoutManager =
            GridLayoutManager(this@WalletCategoriesListActivity, 4)
        adapter = WalletListAdapter(
            this@WalletCategoriesListActivity,
            categoriesList
        )
        { position: Int ->
            WalletCommonUtils.WalletCurrentCategoryId = categoriesList[position].categoryFileId
            WalletCommonUtils.walletCurrentCategoryName = categoriesList[position].categoryFileName
            WalletCommonUtils.walletCategoryScrollIndex = position
            SecurityLocksCommonUtils.IsAppDeActive = false

            val intent = Intent(this@WalletCategoriesListActivity, WalletEntriesListActivity::class.java)
            startActivity(intent)
            finish()
        }
        binding.recyclerView.adapter = adapter

        // The categories are read here and appended to the adapter's categoriesList on the main
        // thread, before notifyDataSetChanged.
        executor.execute {
            val loaded = ArrayList<WalletCategoriesFileDBPojo>()
            try {
                walletCommonUtils!!.createDefaultCategories(this@WalletCategoriesListActivity)

                // Keeps only rows whose decoy column equals the current IsFakeAccount value and
                // sorts them by name without regard to case.
                val selectQuery =
                    ("SELECT * FROM TableWalletCategories WHERE WalletCategoriesFileIsDecoy = " + SecurityLocksCommonUtils.IsFakeAccount + " ORDER BY WalletCategoriesFileName COLLATE NOCASE ASC")
                loaded.addAll(walletCategoriesDatabaseDAL!!.getAllCategoriesInfoFromDatabase(selectQuery))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            handler.post {
                categoriesList.addAll(loaded)
                adapter!!.notifyDataSetChanged()
            }
        }

// Handle Back Press using new API
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving through back resets the stored category scroll index to 0, then clears
                // the exit flag before returning to MainActivity.
                WalletCommonUtils.walletCategoryScrollIndex = 0
                SecurityLocksCommonUtils.IsAppDeActive = false
                val intent = Intent(this@WalletCategoriesListActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        // The toolbar button goes through the dispatcher, so it takes exactly the same path as the
        // system back gesture.
        binding.backButton.setOnClickListener { v: View? ->
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the proximity and shake listeners are active
        // only while the screen is in front.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            //Stop Accelerometer Listening
            AccelerometerManager.stopListening()
        }
        // Still true here means the pause did not come from one of the two navigations, for
        // example the Home key, so the activity finishes and the process exits.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AccelerometerManager.isSupported(this)) {
            //Start Accelerometer Listening
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A load still running (it may be writing the default categories) finishes first.
        executor.shutdown()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // A reading of 0 means something is right at the sensor, such as a palm over the
            // phone. It acts only when the palm-on-face option is enabled.
            if ((event.values[0] == 0f) && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                PanicSwitchMethods.switchApp(this)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {
    }

    override fun onShake(force: Float) {
        // The flick option and the shake option both lead to the same app switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }
}
