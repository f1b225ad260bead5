/*
 * Collects a 4 to 8 digit PIN typed on a calculator keypad through CalculatorPinManager and asks
 * for it twice. It then stores the PIN with the calculator login type in
 * SecurityLocksSPRepository. firstPin holds the first entry between the two OK presses; a mismatch
 * resets both it and the prompt. Every screen change goes through leave, which clears
 * SecurityLocksCommonUtils.IsAppDeActive before starting the next screen, while onResume sets the
 * flag again and onPause reads it. While the screen is in front, the accelerometer and proximity
 * sensor feed the panic switch.
 */
package com.calculator.photovault.ui.calculator

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.ads.AdsHelper
import com.calculator.photovault.databinding.ActivityCalculatorPinSettingBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.securitylocks.SecurityLocksActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline

/**
 * Sets the calculator PIN: digits typed on the calculator keypad, OK, the same digits again, OK.
 * The PIN then unlocks the vault from the calculator screen. On the first run it ends the set-up
 * and opens the home screen; later it returns to the settings.
 */
class CalculatorPinSettingActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivityCalculatorPinSettingBinding
    private lateinit var pinManager: CalculatorPinManager
    private lateinit var sensorManager: SensorManager
    /**
     * Read from the intent, falling back to SecurityLocksCommonUtils.IsFirstLogin; it decides
     * where back and a saved PIN lead.
     */
    private var isFirstLogin = false
    // The PIN of the first entry; empty while the first entry is being typed.
    private var firstPin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCalculatorPinSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        isFirstLogin = intent.getBooleanExtra("IsFirstLogin", SecurityLocksCommonUtils.IsFirstLogin)
        // The manager draws on the displays at once, so it is made after setContentView.
        pinManager = CalculatorPinManager(this)
        viewBinding.tvPin.setText(R.string.cal_pin_text)

        val digits = arrayOf(viewBinding.button0, viewBinding.button1, viewBinding.button2, viewBinding.button3, viewBinding.button4,
            viewBinding.button5, viewBinding.button6, viewBinding.button7, viewBinding.button8, viewBinding.button9)
        // Button i types the character '0' + i, so button7 sends '7'.
        digits.forEachIndexed { i, button -> button.setOnClickListener { pinManager.digit('0' + i) } }
        // The other keys as AppCalculatorActivity maps them; the manager has no "!", "%", "." or "=".
        mapOf(viewBinding.buttonSin to 's', viewBinding.buttonCos to 'c', viewBinding.buttonTan to 't', viewBinding.buttonLn to 'n',
            viewBinding.buttonLog to 'l', viewBinding.buttonSquareRoot to '√').forEach { (b, c) -> b.setOnClickListener { pinManager.opNum(c) } }
        mapOf(viewBinding.buttonPi to 'π', viewBinding.buttonE to 'e').forEach { (b, c) -> b.setOnClickListener { pinManager.num(c) } }
        mapOf(viewBinding.buttonDivide to '/', viewBinding.buttonMultiply to '*', viewBinding.buttonSubtract to '-', viewBinding.buttonAdd to '+')
            .forEach { (b, c) -> b.setOnClickListener { pinManager.numOpNum(c) } }
        viewBinding.buttonStartParenthesis.setOnClickListener { pinManager.parenthesisLeft() }
        viewBinding.buttonEndParenthesis.setOnClickListener { pinManager.parenthesisRight() }
        viewBinding.buttonDelete.setOnClickListener { pinManager.delete() }
        viewBinding.buttonDelete.setOnLongClickListener { pinManager.setText(""); true }
        viewBinding.okPass.setOnClickListener { onOk() }
        viewBinding.settings.setOnClickListener { leave(Intent(this, SecurityLocksActivity::class.java)) }

        // The banner loads only when the remote switch is on and the device is online.
        if (getRemoteIdSwitch("bannerOneTimePasswordScreen") && isOnline()) {
            AdsHelper.loadAdaptiveBannerAds(this, viewBinding.adLayout, getString(R.string.banner_id), false)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the first run back just closes this screen without opening the settings.
                if (isFirstLogin) finish() else leave(Intent(this@CalculatorPinSettingActivity, SettingsActivity::class.java))
            }
        })
    }

    private fun onOk() {
        val pin = pinManager.text.trim()
        when {
            // Non-digits fall into the same message as a short PIN: "123" and "12 + 3" both get
            // it, while "123456789" passes here and fails the next check.
            pin.length < 4 || !pin.all { it.isDigit() } -> Toast.makeText(this, R.string.lbl_pin_lenth_less_limit, Toast.LENGTH_SHORT).show()
            pin.length > 8 -> Toast.makeText(this, R.string.lbl_Pin_not_greater_than_8, Toast.LENGTH_SHORT).show()
            // First valid entry: remembered, and the prompt switches to the confirm text.
            firstPin.isEmpty() -> {
                firstPin = pin
                viewBinding.tvPin.setText(R.string.cal_pin_text_confirm)
            }
            // A confirmation that differs starts over from the first entry.
            pin != firstPin -> {
                firstPin = ""
                viewBinding.tvPin.setText(R.string.cal_pin_text)
                Toast.makeText(this, R.string.lbl_Pin_doesnt_match, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Saves the PIN, marks the calculator as the login type and sets the home-screen
                // password flag.
                val repository = SecurityLocksSPRepository.GetObject(this)
                repository.SetSecurityCredential(pin)
                repository.SetLoginType(SecurityLocksCommonUtils.LoginOptions.Calculator.toString())
                repository.set_canShowPasswordHomeScreen(true)
                Toast.makeText(this, R.string.cal_pin_text_conf, Toast.LENGTH_LONG).show()
                // Both the in-memory flag and the stored one are cleared, so later launches are
                // not treated as the first run.
                if (isFirstLogin) {
                    SecurityLocksCommonUtils.IsFirstLogin = false
                    repository.SetIsFirstLogin(false)
                    leave(Intent(this, MainActivity::class.java))
                } else {
                    leave(Intent(this, SettingsActivity::class.java))
                }
                // Skips the clearing below, since the activity is already finishing.
                return
            }
        }
        // Every other outcome empties the keypad for the next entry.
        pinManager.setText("")
    }

    private fun leave(intent: Intent) {
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    fun displayPrimaryScrollRight(text: String) {
        viewBinding.displayPrimary.text = text
        // The scroll is posted so it runs after the new text is laid out and fullScroll sees the
        // new width.
        viewBinding.displayHsv.post { viewBinding.displayHsv.fullScroll(View.FOCUS_RIGHT) }
    }

    fun displaySecondary(text: String) {
        viewBinding.displaySecondary.text = text
    }

    override fun onResume() {
        // Armed on every return; each in-app move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        // Registered here and unregistered in onPause, so the sensors reach the panic switch only
        // while this screen is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // Still set when the pause comes from anything but leave, such as the home key or another
        // app, and then the activity closes.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onShake(force: Float) {
        // A shake switches away when either the flick or the shake option is on.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    /**
     * Only shake events are used; raw acceleration readings are ignored.
     */
    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // A proximity reading of exactly 0, something covering the sensor, switches away when
        // palm-on-face is on.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY && sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
