package com.calculator.photovault.ui.recovery

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityRecoveryBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/** Sets the recovery e-mail that the "forgot" links and the calculator's recovery gesture use. */
class RecoveryActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivityRecoveryBinding
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRecoveryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val repository = SecurityLocksSPRepository.GetObject(this)
        viewBinding.homeTitle.setText(R.string.lblsetting_RecoveryofCredentials)
        viewBinding.lblrecoveryEmailDescription.setText(R.string.lblsetting_SecurityCredentials_recoery_email_activity_description)
        viewBinding.inputLayout.hint = getString(R.string.lblsetting_RecoveryofCredentials_email_hint)
        viewBinding.txtrecoveryEmail.setText(repository.GetEmail())

        viewBinding.lblSave.setOnClickListener {
            val email = viewBinding.txtrecoveryEmail.text.toString().trim()
            when {
                email.isEmpty() -> Toast.makeText(this, R.string.toast_setting_SecurityCredentials_Recoveryemail_please_enter, Toast.LENGTH_SHORT).show()
                !RecoveryMethods().isEmailValid(email) -> Toast.makeText(this, R.string.toast_setting_SecurityCredentials_Recoveryemail_invalid, Toast.LENGTH_SHORT).show()
                else -> {
                    repository.SetEmail(email)
                    // An e-mail is on file, so the first-time e-mail popup is no longer needed.
                    repository.SetShowFirstTimeEmailPopup(false)
                    Toast.makeText(this, R.string.toast_setting_SecurityCredentials_Recoveryemailsetsuccesfully, Toast.LENGTH_SHORT).show()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        viewBinding.lblCancel.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(Intent(this@RecoveryActivity, SettingsActivity::class.java))
                finish()
            }
        })
    }

    override fun onResume() {
        // Armed on every return; each in-app move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY && sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
