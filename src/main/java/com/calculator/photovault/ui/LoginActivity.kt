/*
 * Decides on each launch which screen comes first. onCreate must call loadSettings before anything
 * else, because the routing reads IsFirstLogin and later screens read the statics it fills: decoy
 * flag, stealth and panic switches, storage path and login count. The saved login type then picks
 * one branch: set-up, the pattern layout, the typed-credential layout, straight into the vault, or
 * the calculator for any other value. Every way out goes through openVault.
 */
package com.calculator.photovault.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.calculator.photovault.NewSplashScreen
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityLoginBinding
import com.calculator.photovault.databinding.ActivityPatternLoginBinding
import com.calculator.photovault.ui.calculator.AppCalculatorActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.storageoption.AppSettingsSPRepository
import com.calculator.photovault.ui.storageoption.StorageOptionSPRepository
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils.LoginOptions
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities

/**
 * The launcher screen (the target of the LoginActivityAlias icons). It loads the saved settings
 * into the statics the other screens read, then sends a first run to the set-up screens and
 * later runs to the lock of the saved type: the calculator, a pattern, or a PIN / password typed
 * here. The decoy credential opens the decoy vault (IsFakeAccount = 1).
 */
class LoginActivity : BaseActivity() {
    /**
     * Set first thing in onCreate; every read of saved credentials and counters goes through it.
     */
    private lateinit var repository: SecurityLocksSPRepository
    /**
     * The saved lock type, as the text of a LoginOptions value; it is compared as a string
     * throughout.
     */
    private var loginType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = SecurityLocksSPRepository.GetObject(this)
        loadSettings()
        loginType = repository.GetLoginType()

        // Branches are checked in order, so a first run wins over any saved type, and any type not
        // matched below, an empty one included, falls to the calculator lock.
        when {
            // isFirstTimeAppOn tells the splash that this is the first run.
            SecurityLocksCommonUtils.IsFirstLogin -> openVault(Intent(this, NewSplashScreen::class.java).putExtra("isFirstTimeAppOn", true))
            loginType == LoginOptions.Pattern.toString() -> {
                val binding = ActivityPatternLoginBinding.inflate(layoutInflater)
                setContentView(binding.root)
                // The pattern view itself checks the drawing and opens the vault.
                binding.txtWrongPttern.visibility = View.INVISIBLE
                binding.lblforgotpattern.setText(R.string.lbl_Forgot_Pattern)
                binding.lblforgotpattern.setOnClickListener { forgot() }
            }
            // PIN and password share one layout; showPasswordLogin switches the keyboard and the
            // labels by type.
            loginType == LoginOptions.Pin.toString() || loginType == LoginOptions.Password.toString() -> showPasswordLogin()
            // With no lock the vault opens at once, in the real account that loadSettings set.
            loginType == LoginOptions.None.toString() -> openVault(Intent(this, NewSplashScreen::class.java))
            else -> openVault(Intent(this, AppCalculatorActivity::class.java))
        }
    }

    private fun loadSettings() {
        SecurityLocksCommonUtils.IsFirstLogin = repository.GetIsFirstLogin()
        // A new login starts in the real vault; only the decoy credential switches to the decoy.
        SecurityLocksCommonUtils.IsFakeAccount = 0
        // Read back here, so a successful typed login adds to the stored count rather than
        // starting from zero.
        CommonUtils.loginCount = repository.GetRateCount()
        val appSettings = AppSettingsSPRepository.GetObject(this)
        SecurityLocksCommonUtils.IsStealthModeOn = appSettings.GetIsStealthModeOn()
        PanicSwitchCommonUtils.IsFlickOn = appSettings.GetIsFlickOn()
        PanicSwitchCommonUtils.IsShakeOn = appSettings.GetIsShakeOn()
        PanicSwitchCommonUtils.IsPalmOnFaceOn = appSettings.GetIsPalmOnFaceOn()
        val storage = StorageOptionSPRepository.GetObject(this)
        StorageOptionsUtils.STORAGEPATH = storage.getStoragePath()
        // An empty saved path is replaced by STORAGEPATH_1 and written back, so later launches
        // read a path.
        if (StorageOptionsUtils.STORAGEPATH.isEmpty()) {
            StorageOptionsUtils.STORAGEPATH = StorageOptionsUtils.STORAGEPATH_1
            storage.setStoragePath(StorageOptionsUtils.STORAGEPATH)
        }
    }

    private fun showPasswordLogin() {
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isPin = loginType == LoginOptions.Pin.toString()
        // A PIN gets the numeric keyboard; both kinds mask what is typed.
        binding.txtPassword.inputType = if (isPin) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.inputLayout.hint = getString(if (isPin) R.string.lbl_Enter_pin else R.string.enter_password)
        binding.tvForgot.setText(if (isPin) R.string.lbl_Forgot_pin else R.string.lblforgotpassword)
        // In this layout the action sits on tvForgot, and txtforgotpassword stays hidden.
        binding.txtforgotpassword.visibility = View.GONE
        binding.txtWrongPasswordPin.visibility = View.INVISIBLE
        binding.tvForgot.setOnClickListener { forgot() }
        binding.txtPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        // Checked when the keyboard's Done (or a hardware Enter) is pressed.
        binding.txtPassword.setOnEditorActionListener { _, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE && event?.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener false
            val entered = binding.txtPassword.text.toString()
            // An empty entry never matches, even when a stored credential is also empty.
            val real = entered.isNotEmpty() && entered == repository.GetSecurityCredential()
            // The real credential is tried first, so when both are the same, the real vault opens.
            val decoy = !real && entered.isNotEmpty() && entered == repository.GetDecoySecurityCredential()
            if (real || decoy) {
                // Set on every success, so the account chosen by this entry replaces whatever was
                // set before.
                SecurityLocksCommonUtils.IsFakeAccount = if (decoy) 1 else 0
                CommonUtils.loginCount += 1
                // Saved at once, so the count outlasts the process; in this screen only the typed
                // path adds to it.
                repository.SetRateCount(CommonUtils.loginCount)
                openVault(Intent(this, NewSplashScreen::class.java))
            } else {
                // A miss clears the field and shows the error, and the screen stays for another
                // try.
                binding.txtPassword.setText("")
                binding.txtWrongPasswordPin.visibility = View.VISIBLE
            }
            // Returning true consumes the action whether or not the entry matched.
            true
        }
    }

    private fun openVault(intent: Intent) {
        SecurityLocksCommonUtils.IsAppDeActive = false
        startActivity(intent)
        // finish removes this screen, so Back from the next screen does not come back here.
        finish()
    }

    /** As the calculator's recovery gesture: the result depends on the network and the saved e-mail. */
    private fun forgot() {
        // The texts follow the saved lock type; any type other than pattern or PIN uses the
        // password texts.
        val sent = when (loginType) {
            LoginOptions.Pattern.toString() -> R.string.toast_forgot_recovery_Success_Pattern_sent
            LoginOptions.Pin.toString() -> R.string.toast_forgot_recovery_Success_Pin_sent
            else -> R.string.toast_forgot_recovery_Success_Password_sent
        }
        val fail = when (loginType) {
            LoginOptions.Pattern.toString() -> R.string.toast_forgot_recovery_fail_Pattern
            LoginOptions.Pin.toString() -> R.string.toast_forgot_recovery_fail_Pin
            else -> R.string.toast_forgot_recovery_fail_Password
        }
        // Checked in order: no network, then a missing credential or e-mail, then success.
        // Example: online with a PIN saved but no e-mail gives toast_forgot_recovery_fail_Pin.
        // This method only chooses and shows the message.
        val message = when {
            !Utilities.isNetworkOnline(this) -> R.string.toast_connection_error
            repository.GetSecurityCredential().isEmpty() || repository.GetEmail().isEmpty() -> fail
            else -> sent
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
