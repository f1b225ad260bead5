/*
 * Runs the two-entry flow that saves a PIN or password, real or decoy, and then sends the user
 * onward. onSave checks each entry. The first valid one is kept in firstEntry, and showStep
 * switches the labels to confirmation; the second must match before it is written through
 * SecurityLocksSPRepository. A saved real credential also records the login type and leads to
 * emailPopup or straight to decoySetPopup, whose Yes reuses this same screen in decoy mode.
 * finishSetup and back both exit through leave, while onResume and onPause arm and disarm the
 * panic sensors as on the other screens.
 */
package com.calculator.photovault.ui.securitylocks

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivitySetPasswordBinding
import com.calculator.photovault.databinding.BackupEmailPopupBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * Sets a new PIN (extra "isPin") or password, or with "isSettingDecoy" the decoy one: typed,
 * Save, typed again, Save. After a real credential the backup e-mail is asked for once, then
 * whether to set a decoy too.
 */
class SetNewPasswordActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    private lateinit var viewBinding: ActivitySetPasswordBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Set in onCreate and used with !! afterwards, so it must not be read before onCreate runs.
     */
    var securityCredentialsSharedPreferences: SecurityLocksSPRepository? = null
    /**
     * Comes from the isPin extra and is false when the extra is absent, so a plain start sets a
     * password.
     */
    private var isPin = false
    /**
     * Starts from the isSettingDecoy extra. It turns true when the user accepts the decoy offer
     * after saving the real credential.
     */
    private var isSettingDecoy = false
    // The first entry; empty while the first entry is being typed.
    private var firstEntry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        securityCredentialsSharedPreferences = SecurityLocksSPRepository.GetObject(this)
        isPin = intent.getBooleanExtra("isPin", false)
        isSettingDecoy = intent.getBooleanExtra("isSettingDecoy", false)
        // The helper text states the length limit that onSave enforces.
        viewBinding.inputLayout.helperText = getString(if (isPin) R.string.lbl_Pin_Limit else R.string.lbl_Password_Limit)
        viewBinding.cbShowPasswordPin.setText(if (isPin) R.string.lbl_show_pin else R.string.lbl_show_password)
        // A change to either state reapplies the input type; setInputType reads the checked value
        // itself.
        viewBinding.cbShowPasswordPin.setOnCheckedChangeListener { _, _ -> setInputType() }
        // Called once here so the field is masked before the first key press.
        setInputType()
        // firstEntry is still empty here, so the first-entry labels are shown.
        showStep()

        viewBinding.lblSave.setOnClickListener { onSave() }
        viewBinding.lblCancel.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // The real credential is already saved here, so leaving ends the set-up.
                    isSettingDecoy -> decoySetPopup(true)
                    // During the first run, back returns to the lock-kind list instead of the
                    // settings.
                    SecurityLocksCommonUtils.IsFirstLogin -> leave(Intent(this@SetNewPasswordActivity, SecurityLocksActivity::class.java))
                    else -> leave(Intent(this@SetNewPasswordActivity, SettingsActivity::class.java))
                }
            }
        })
    }

    /**
     * Uses number input for a PIN and text input for a password, each masked unless the checkbox
     * is ticked. Setting inputType can move the cursor, so the selection is put back at the end of
     * the text.
     */
    private fun setInputType() {
        val visible = viewBinding.cbShowPasswordPin.isChecked
        viewBinding.txtnewpass.inputType = if (isPin) {
            // A visible PIN ORs in 0, leaving the plain number class with no variation.
            InputType.TYPE_CLASS_NUMBER or if (visible) 0 else InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or if (visible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        viewBinding.txtnewpass.setSelection(viewBinding.txtnewpass.text?.length ?: 0)
    }

    /** Titles and hint for the current step: first entry or confirmation, real or decoy. */
    private fun showStep() {
        viewBinding.homeTitle.setText(
            if (isSettingDecoy) (if (isPin) R.string.lbl_set_decoy_pin else R.string.lbl_set_decoy_password)
            else (if (isPin) R.string.lblsetting_SecurityCredentials_SetyourPin else R.string.lblsetting_SecurityCredentials_SetyourPassword)
        )
        // The step depends only on firstEntry: when it is non-empty, the next Save is the
        // confirmation.
        val confirming = firstEntry.isNotEmpty()
        viewBinding.inputLayout.hint = getString(
            when {
                isSettingDecoy && isPin -> if (confirming) R.string.lbl_confirm_decoy_pin else R.string.lbl_enter_decoy_PIN
                isSettingDecoy -> if (confirming) R.string.lbl_confirm_decoy_password else R.string.lbl_enter_decoy_password
                isPin -> if (confirming) R.string.lblsetting_SecurityCredentials_Confirmpin else R.string.lblsetting_SecurityCredentials_Newpin
                else -> if (confirming) R.string.lblsetting_SecurityCredentials_Confirmpassword else R.string.lblsetting_SecurityCredentials_Newpassword
            }
        )
        viewBinding.lblSave.setText(if (confirming) R.string.lblsetting_SecurityCredentials_Confirm_Ok else R.string.lblsetting_SecurityCredentials_setpassword_Continue)
        // Clears the field so the confirmation is typed afresh and the previous entry is not left
        // on screen.
        viewBinding.txtnewpass.setText("")
    }

    private fun onSave() {
        val entry = viewBinding.txtnewpass.text.toString()
        // The !! throws if onCreate has not set the repository.
        val repository = securityCredentialsSharedPreferences!!
        // The checks run in order and the first failure wins; 0 means no error. For example, "123"
        // gets the short-length error even on the confirmation step, and a 9-digit PIN gets the
        // maximum error before any match check.
        val error = when {
            // Both kinds need at least 4 characters.
            entry.length < 4 -> if (isPin) R.string.lbl_pin_lenth_less_limit else R.string.lbl_password_lenth_less_limit
            // Only a PIN has a maximum, 8 digits; a password has no upper bound here.
            isPin && entry.length > 8 -> R.string.lbl_Pin_not_greater_than_8
            // A decoy equal to the real credential would open the real vault.
            isSettingDecoy && entry == repository.GetSecurityCredential() ->
                if (isPin) R.string.toast_securitycredentias_set_decoy_fail_pin else R.string.toast_securitycredentias_set_decoy_fail_password
            // This applies only on the confirmation step. With firstEntry "1234", typing "1243"
            // shows the mismatch toast and keeps firstEntry, so the user retries the confirmation
            // instead of starting over.
            firstEntry.isNotEmpty() && entry != firstEntry -> if (isPin) R.string.lbl_Pin_doesnt_match else R.string.lbl_Password_doesnt_match
            else -> 0
        }
        // Any error empties the field but leaves firstEntry as it was.
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            viewBinding.txtnewpass.setText("")
            return
        }
        // The first valid entry is only remembered and the screen moves to confirmation; nothing
        // is saved yet.
        if (firstEntry.isEmpty()) {
            firstEntry = entry
            showStep()
            return
        }
        // Reset before saving, so a later decoy run on this screen starts again at the first
        // entry.
        firstEntry = ""
        if (isSettingDecoy) {
            // Stored under DecoySecurityCredential; the real credential and the login type are
            // left as they were.
            repository.SetDecoySecurityCredential(entry)
            Toast.makeText(this, if (isPin) R.string.toast_securitycredentias_set_sucess_pin_decoy else R.string.toast_securitycredentias_set_sucess_password_decoy, Toast.LENGTH_LONG).show()
            // Passing true skips the decoy offer and ends the set-up.
            decoySetPopup(true)
            return
        }
        // Replaces any earlier credential. The login type written next is the name of the matching
        // LoginOptions value, which the settings screen compares against to pick the decoy kind.
        repository.SetSecurityCredential(entry)
        repository.SetLoginType((if (isPin) SecurityLocksCommonUtils.LoginOptions.Pin else SecurityLocksCommonUtils.LoginOptions.Password).toString())
        Toast.makeText(this, if (isPin) R.string.toast_securitycredentias_set_sucess_pin else R.string.toast_securitycredentias_set_sucess_password, Toast.LENGTH_LONG).show()
        // Either way the flow reaches decoySetPopup(false): straight from here, or from the e-mail
        // dialog's buttons.
        if (repository.GetShowFirstTimeEmailPopup()) emailPopup() else decoySetPopup(false)
    }

    /** Asks once for the recovery e-mail; saving or skipping it goes on to the decoy question. */
    private fun emailPopup() {
        val binding = BackupEmailPopupBinding.inflate(layoutInflater, null, false)
        // The dialog cannot be cancelled, so the user has to choose Save or Cancel, and both paths
        // carry the flow on.
        val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Save is handled by FirstTimeEmailDialogClickListener, which receives the binding, this
        // activity and the dialog.
        binding.lblSave.setOnClickListener(FirstTimeEmailDialogClickListener(binding, this, dialog))
        binding.lblCancel.setOnClickListener {
            dialog.dismiss()
            decoySetPopup(false)
        }
        dialog.show()
    }

    /**
     * With isDecoySet false (a real credential was just saved) asks whether to set a decoy too:
     * "Yes" turns this screen into the decoy set-up. With true, or on "No", the set-up ends.
     */
    fun decoySetPopup(isDecoySet: Boolean) {
        if (isDecoySet) {
            finishSetup()
            return
        }
        val binding = ConfirmationMessageBoxBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogTitleTv.setText(if (isPin) R.string.lbl_msg_want_to_set_decoy_pin_ornot else R.string.lbl_msg_want_to_set_decoy_pas_ornot)
        // The shared confirmation layout is relabelled here as a Yes/No question.
        binding.lblOk.setText("Yes")
        binding.lblCancel.setText("No")
        binding.lblOk.setOnClickListener {
            // Setting the mode and calling showStep turns this screen into decoy entry. firstEntry
            // was already reset in onSave, so it starts at the first entry.
            isSettingDecoy = true
            showStep()
            dialog.dismiss()
        }
        binding.lblCancel.setOnClickListener {
            dialog.dismiss()
            finishSetup()
        }
        dialog.show()
    }

    /** The first run ends at the home screen; later runs return to the settings. */
    private fun finishSetup() {
        // On the first run, both the in-memory flag and the stored flag are cleared before going
        // home, so neither one treats later visits as the first run.
        if (SecurityLocksCommonUtils.IsFirstLogin) {
            SecurityLocksCommonUtils.IsFirstLogin = false
            securityCredentialsSharedPreferences!!.SetIsFirstLogin(false)
            leave(Intent(this, MainActivity::class.java))
        } else {
            leave(Intent(this, SettingsActivity::class.java))
        }
    }

    /**
     * Clears IsAppDeActive before starting the next screen so the pause this causes does not close
     * anything. It then finishes, so back does not return to a half-finished entry.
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
        sensorManager.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()
        // The flag is still set only when the pause came from outside, such as home or another
        // app. The screen then closes, and any typed entry and firstEntry are lost.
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
