/*
 * Shows the list of lock kinds, sends the user to the screen that sets the chosen kind, and then
 * finishes itself. onCreate builds the rows from SecurityLocksMethods and turns a tapped row into
 * an Intent. Every exit goes through leave, which clears the shared IsAppDeActive flag before
 * starting the next screen. onResume sets that flag and starts the shake and proximity listeners.
 * onPause stops the listeners and finishes the activity if the flag is still set, so a pause that
 * leave did not cause closes this screen. A shake, or a covered proximity sensor, calls
 * PanicSwitchMethods.switchApp when the matching panic setting is on.
 */
package com.calculator.photovault.ui.securitylocks

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivitySecurityLocksBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.calculator.CalculatorPinSettingActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * Chooses the kind of lock: a row opens the screen that sets a new credential of that kind. The
 * row is told by its title, so the mapping holds whatever rows the list has.
 */
class SecurityLocksActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivitySecurityLocksBinding
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySecurityLocksBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Kept in a field so that onResume and onPause register and unregister the listener on the
        // same manager.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        viewBinding.homeTitle.setText(R.string.lblsetting_SecurityCredentials_topbaar_SelectSecurityCredentials)

        // The click listener captures this same list, so a position indexes the entry the adapter
        // shows in that row.
        val list = SecurityLocksMethods().getSecurityCredentialsDetail(this)
        viewBinding.SecurityCredentialsListView.adapter = SecurityLocksListAdapter(this, list)
        // The choice is made on the string resource id from GetLoginOption, not on the row
        // position. Any id other than the three listed opens the pattern screen.
        viewBinding.SecurityCredentialsListView.setOnItemClickListener { _, _, position, _ ->
            val intent = when (list[position].GetLoginOption()) {
                // The current first-run flag is passed on as the IsFirstLogin extra.
                R.string.lblsetting_SecurityCredentials_Cal_Pin ->
                    Intent(this, CalculatorPinSettingActivity::class.java).putExtra("IsFirstLogin", SecurityLocksCommonUtils.IsFirstLogin)
                // One screen sets both kinds; isPin selects numeric input and the PIN length limit
                // there.
                R.string.lblsetting_SecurityCredentials_Pin -> Intent(this, SetNewPasswordActivity::class.java).putExtra("isPin", true)
                R.string.lblsetting_SecurityCredentials_Password -> Intent(this, SetNewPasswordActivity::class.java).putExtra("isPin", false)
                else -> Intent(this, SetNewPatternActivity::class.java)
            }
            // leave finishes this screen, so pressing back on the next screen does not come back
            // here.
            leave(intent)
        }
        // The toolbar button goes through the dispatcher, so it takes the same path as system
        // back.
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // During the first run this screen was opened from the calculator PIN set-up.
                leave(
                    if (SecurityLocksCommonUtils.IsFirstLogin) Intent(this@SecurityLocksActivity, CalculatorPinSettingActivity::class.java).putExtra("IsFirstLogin", true)
                    else Intent(this@SecurityLocksActivity, SettingsActivity::class.java)
                )
            }
        })
    }

    /**
     * Every in-app move comes through here. Clearing IsAppDeActive before startActivity means the
     * onPause that follows does not close anything, and finish takes this screen off the back
     * stack.
     */
    private fun leave(intent: Intent) {
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onResume() {
        // Armed on every return; each in-app move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    override fun onPause() {
        // Both listeners are dropped on every pause, so no sensor stays registered while the
        // screen is hidden.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // If the flag is still true, no leave call came before this pause (for example, the user
        // pressed home), so the screen closes itself.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onShake(force: Float) {
        // Flick and shake share this one callback; if either setting is on, a shake triggers the
        // panic switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Only a proximity reading of exactly 0 counts as covered, and only while palm-on-face is
        // enabled.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY && sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
