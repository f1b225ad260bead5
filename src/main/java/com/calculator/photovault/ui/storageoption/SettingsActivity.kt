/*
 * Presents the settings rows and turns each tap into a screen change, a toggle or an external
 * page. Moves to other screens in the app go through leave, which clears the shared IsAppDeActive
 * flag and finishes this screen. Rows that open a browser, the store or the mail app clear the
 * flag themselves without finishing. onResume re-arms the flag and the panic sensors, and onPause
 * closes the screen if the flag is still set, so only a pause caused by one of those taps keeps it
 * alive. The native ad slot is loaded once, in onCreate.
 */
package com.calculator.photovault.ui.storageoption

import android.content.ActivityNotFoundException
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivitySettingsBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchActivity
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.recovery.RecoveryActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.securitylocks.SetNewPasswordActivity
import com.calculator.photovault.ui.securitylocks.SetNewPatternActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils.LoginOptions
import com.calculator.photovault.utilities.extensions.dialogGmailFeedBackOpenIntent
import com.calculator.photovault.utilities.extensions.dialogRating
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd

/**
 * The settings list: lock type, decoy lock, panic switch, recovery e-mail, stealth mode, app icon, privacy
 * page, rating and feedback. Back returns to the home screen, which finished itself.
 */
class SettingsActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivitySettingsBinding
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        viewBinding.homeTitle.setText(R.string.settings)

        viewBinding.llSecurityCredentials.setOnClickListener { leave(Intent(this, SecurityLocksActivity::class.java)) }
        // Which decoy screen opens depends on the stored login type.
        viewBinding.llDecoySecurityLock.setOnClickListener { setDecoy() }
        viewBinding.llPanicSwitch.setOnClickListener { leave(Intent(this, PanicSwitchActivity::class.java)) }
        viewBinding.llDataRecovery.setOnClickListener { leave(Intent(this, RecoveryActivity::class.java)) }
        viewBinding.llStealthMode.setOnClickListener {
            // On: leaving the vault does not bring the lock screen back up on its own.
            SecurityLocksCommonUtils.IsStealthModeOn = !SecurityLocksCommonUtils.IsStealthModeOn
            // Saved right after the flip, so the stored value matches the in-memory value that the
            // toast reads.
            AppSettingsSPRepository.GetObject(this).SetIsStealthModeOn(SecurityLocksCommonUtils.IsStealthModeOn)
            Toast.makeText(this, if (SecurityLocksCommonUtils.IsStealthModeOn) R.string.lblsetting_StealthModeDesc
                else R.string.toast_setting_Stealth_Mode_Deactivated, Toast.LENGTH_LONG).show()
        }
        // The app icon (and name) the launcher shows.
        viewBinding.llStorageOptions.setOnClickListener { AppIconBottomSheet().show(supportFragmentManager, "AppIconBottomSheet") }
        viewBinding.llPrivacySwitch.setOnClickListener {
            // Cleared before the browser opens, so the pause that follows keeps this screen.
            SecurityLocksCommonUtils.IsAppDeActive = false
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacypolicyurl))))
            } catch (e: ActivityNotFoundException) {
                // With no app to open the link, nothing leaves the screen, so the flag is set
                // again for the next real pause.
                SecurityLocksCommonUtils.IsAppDeActive = true
            }
        }
        viewBinding.llRateUsSwitch.setOnClickListener {
            // The dialog's buttons open the store or the mail app.
            SecurityLocksCommonUtils.IsAppDeActive = false
            // The callback passed is empty, so nothing here runs after the dialog.
            dialogRating(true) {}
        }
        viewBinding.llFeedBackSwitch.setOnClickListener {
            // The flag stays cleared until onResume, which covers the trip to the mail app.
            SecurityLocksCommonUtils.IsAppDeActive = false
            dialogGmailFeedBackOpenIntent()
        }
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back always opens the home screen, whichever screen came before.
                leave(Intent(this@SettingsActivity, MainActivity::class.java))
            }
        })
        loadNativeAds()
    }

    private fun loadNativeAds() {
        // The ad loads only when the showSettingNative remote switch is on and the device is
        // online; otherwise the ad container is hidden at once.
        if (getRemoteIdSwitch("showSettingNative") && isOnline()) {
            // The progress view is hidden whatever the result, and a failed load also hides the
            // container.
            loadNativeAd(getString(R.string.home_native_id), viewBinding.templateViewBoarding) { loaded ->
                viewBinding.clAdProgress.visibility = View.GONE
                // If the load failed, the whole ad container is hidden as well.
                if (!loaded) viewBinding.fullSmallNative.visibility = View.GONE
            }
        } else {
            viewBinding.fullSmallNative.visibility = View.GONE
        }
    }

    /** The decoy is a second credential of the kind the lock uses. */
    private fun setDecoy() {
        // Compared with LoginOptions names as the lock screens write them. None or any unknown
        // value shows the alert and stays on this screen.
        when (SecurityLocksSPRepository.GetObject(this).GetLoginType()) {
            // The pattern screen gets only the decoy extra.
            LoginOptions.Pattern.toString() -> leave(Intent(this, SetNewPatternActivity::class.java).putExtra("isSettingDecoy", true))
            // The calculator compares what is typed with a PIN, so its decoy is a PIN too.
            LoginOptions.Pin.toString(), LoginOptions.Calculator.toString() ->
                leave(Intent(this, SetNewPasswordActivity::class.java).putExtra("isPin", true).putExtra("isSettingDecoy", true))
            // With no isPin extra, the password version of the screen opens.
            LoginOptions.Password.toString() -> leave(Intent(this, SetNewPasswordActivity::class.java).putExtra("isSettingDecoy", true))
            else -> Toast.makeText(this, R.string.toast_setting_decoy_none_alert, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Clears IsAppDeActive before the move so the following pause keeps the app's flow, then
     * finishes, so this screen is not left on the back stack.
     */
    private fun leave(intent: Intent) {
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onResume() {
        // Armed on every return, also from the browser, store or mail app; each move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        if (AccelerometerManager.isSupported(this)) AccelerometerManager.startListening(this)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL)
        super.onResume()
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // The flag is still true only if no tap cleared it since onResume (for example, the user
        // pressed home), and then the screen finishes.
        if (SecurityLocksCommonUtils.IsAppDeActive) finish()
        super.onPause()
    }

    override fun onShake(force: Float) {
        // Flick and shake share this callback; if either setting is on, a shake triggers the panic
        // switch.
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) PanicSwitchMethods.switchApp(this)
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // A proximity value of exactly 0 counts as covered, and it acts only when palm-on-face is
        // enabled.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY && sensorEvent.values[0] == 0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
