/*
 * A settings screen that is itself guarded by the panic switch. Its toggles start from
 * PanicSwitchCommonUtils' in-memory flags. Save copies them into those flags, which the running
 * triggers read, and into AppSettingsSPRepository, then leaves through the back callback. Every
 * exit path ends in that callback, which clears IsAppDeActive before starting SettingsActivity, so
 * this screen's onPause does not treat the move as leaving the app. Toggles that have not been
 * saved have no effect on the triggers here.
 */
package com.calculator.photovault.ui.panicswitch

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityPanicSwitchingBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.storageoption.AppSettingsSPRepository
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * Chooses what leaves the vault at once: a flick, a shake, or a palm over the proximity sensor.
 * Save keeps the choice for this run (PanicSwitchCommonUtils) and for later ones.
 */
class PanicSwitchActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivityPanicSwitchingBinding
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPanicSwitchingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        viewBinding.homeTitle.setText(R.string.lblsetting_Setting_Panic_Switch)
        viewBinding.lblpanicSwitchActivityDescription.setText(R.string.lblsetting_Setting_Panic_Switch_Activity_Descr)
        viewBinding.togglebtnFlick.isChecked = PanicSwitchCommonUtils.IsFlickOn
        viewBinding.togglebtnShake.isChecked = PanicSwitchCommonUtils.IsShakeOn
        viewBinding.togglebtnPalmOnScreen.isChecked = PanicSwitchCommonUtils.IsPalmOnFaceOn
        // The phone's home screen is where the switch always goes (PanicSwitchMethods.switchApp).
        viewBinding.switchHomeScreen.isChecked = true
        viewBinding.switchHomeScreen.isEnabled = false

        viewBinding.lblSave.setOnClickListener {
            val settings = AppSettingsSPRepository.GetObject(this)
            // The static flags are set first and then persisted from those flags, so memory and
            // settings hold the same values.
            PanicSwitchCommonUtils.IsFlickOn = viewBinding.togglebtnFlick.isChecked
            PanicSwitchCommonUtils.IsShakeOn = viewBinding.togglebtnShake.isChecked
            PanicSwitchCommonUtils.IsPalmOnFaceOn = viewBinding.togglebtnPalmOnScreen.isChecked
            settings.SetIsFlickOn(PanicSwitchCommonUtils.IsFlickOn)
            settings.SetIsShakeOn(PanicSwitchCommonUtils.IsShakeOn)
            settings.SetIsPalmOnFaceOn(PanicSwitchCommonUtils.IsPalmOnFaceOn)
            Toast.makeText(this, R.string.toast_saved, Toast.LENGTH_SHORT).show()
            // Sent through the dispatcher, so Save ends the same way as Back.
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.lblCancel.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Registered with this screen as its owner, so the callback is removed when the screen is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Cleared before leaving, so onPause sees an in-app move and does not finish as if
                // the app had been left.
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(Intent(this@PanicSwitchActivity, SettingsActivity::class.java))
                finish()
            }
        })
    }

    override fun onResume() {
        // Armed on every return; each in-app move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // isSupported stores the context the manager needs before startListening; this screen then
        // receives the shakes.
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        // Proximity readings arrive in onSensorChanged below.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    override fun onPause() {
        // Both sensors are released on every pause, so no trigger fires while the screen is
        // hidden.
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // If the flag is still armed here, the pause was not an in-app move, so the screen closes
        // instead of staying behind.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onShake(force: Float) {
        // Flick and shake share the manager's single threshold test, so either toggle turns on the
        // switch for any strong movement.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Only a reading of exactly 0, the nearest distance, counts as a palm; any other distance
        // is ignored.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY && sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
