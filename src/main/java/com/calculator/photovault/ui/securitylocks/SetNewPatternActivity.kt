/*
 * Runs the screen where the user draws a new unlock pattern twice and stores it either as the main
 * credential or as a decoy credential. Progress through the draw, confirm and save stages is held
 * in static flags and point lists on SecurityLocksCommonUtils and CustomLockPatternView, which the
 * Save and Cancel handlers read and reset. A confirmed match is turned into a string by
 * PatternMethods.convertPatternToNo and written through SecurityLocksSPRepository. After a main
 * pattern is saved, a dialog offers to repeat the flow in decoy mode in the same activity, while
 * shake and proximity readings trigger the panic switch and onPause finishes the screen when
 * IsAppDeActive is still set.
 */
package com.calculator.photovault.ui.securitylocks

import android.app.AlertDialog
import android.content.Context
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
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivitySetNewPatternBinding
import com.calculator.photovault.databinding.ConfirmationMessageBoxBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.LoginActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.PatternMethods
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * Listens to both the accelerometer helper through onShake and the platform sensor API for
 * proximity; both are registered in onResume and released in onPause.
 */
class SetNewPatternActivity : BaseActivity(), AccelerometerListener, SensorEventListener {
    lateinit var viewBinding: ActivitySetNewPatternBinding
    /**
     * Holds the string form of the last confirmed pattern between its conversion and its storage
     * in the Save handler.
     */
    private var PatternPassword: String = ""
    private var mGridLength: Int = 0
    private var mPatternMin = 0
    private var mPatternMax = 0
    private var mHighlightMode: String? = null
    private var mTactileFeedback = false
    var securityCredentialsSharedPreferences: SecurityLocksSPRepository? = null
    /**
     * Decides whether a confirmed pattern is stored as the decoy credential and whether it must
     * first differ from the stored main one; set from the launch extra or by the Yes button of
     * decoySetPopup.
     */
    private var isSettingDecoy: Boolean = false
    /**
     * Assigned in onCreate, which runs before onResume, so the non-null assertions in onResume and
     * onPause rely on that order.
     */
    private var sensorManager: SensorManager? = null

    private var mEasterEggPattern: MutableList<Point>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set true so that onPause, if reached before a handler clears this flag, resets the
        // drawing state and finishes the screen; each handler here that starts another screen sets
        // it false first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        mEasterEggPattern = ArrayList()
        mEasterEggPattern!!.add(Point(0, 1))
        mEasterEggPattern!!.add(Point(1, 2))
        mEasterEggPattern!!.add(Point(2, 1))
        mEasterEggPattern!!.add(Point(1, 0))
        // Fresh lists replace any left from earlier screens; later code in this class only clears
        // them and never reassigns them.
        SecurityLocksCommonUtils.mSignInPattern = ArrayList()
        SecurityLocksCommonUtils.mSignInPatternConfirm = ArrayList()
        viewBinding = ActivitySetNewPatternBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        Log.d("TAG", "onCreate: SetNewPatternActivity")
        viewBinding.lblSave.text = ""
        viewBinding.lblSave.visibility = View.INVISIBLE
        viewBinding.patternView.setPracticeMode(true)
        viewBinding.patternView.invalidate()

        // Without extras, or without the key, isSettingDecoy stays false and the screen sets the
        // main pattern, since getBoolean returns false for a missing key.
        var intentExtras = intent.extras
        if (intentExtras != null) {
            isSettingDecoy = intentExtras.getBoolean("isSettingDecoy")
        }
        if (isSettingDecoy)
        {
            viewBinding.homeTitle.setText(R.string.lbl_set_decoy_pattern)
            CustomLockPatternView.IspatternContinue = false
            CustomLockPatternView.IspatternDone = false
            viewBinding.txtdrawpattern.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Drawnewpattern)
            viewBinding.lblCancel.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Cancel)
            viewBinding.lblSave.text = ""
            viewBinding.lblSave.visibility = View.INVISIBLE
            viewBinding.patternView.setPracticeMode(true)
            viewBinding.patternView.invalidate()
            // In decoy mode the flag is cleared at once, so neither block of onPause runs and the
            // screen is not finished or sent to LoginActivity while the decoy is drawn.
            SecurityLocksCommonUtils.IsAppDeActive = false
            SecurityLocksCommonUtils.IsConfirmPatternActivity = false
            SecurityLocksCommonUtils.isBackupPattern = false
            SecurityLocksCommonUtils.IsSignInPattern = false
            SecurityLocksCommonUtils.IsSignInPatternConfirm = false
            SecurityLocksCommonUtils.IsSignInPatternContinue = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.IsCancel = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.mSignInPatternConfirm.clear()
        }


        // Cancel works in two steps: while IsCancel is set it only discards the drawn pattern and
        // returns to the first drawing stage; otherwise it leaves the screen.
        viewBinding.lblCancel.setOnClickListener {

            SecurityLocksCommonUtils.IsSignInPattern = false
            SecurityLocksCommonUtils.IsSignInPatternConfirm = false
            SecurityLocksCommonUtils.IsSignInPatternContinue = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.mSignInPatternConfirm.clear()
            if (SecurityLocksCommonUtils.IsCancel) {
                SecurityLocksCommonUtils.IsCancel = false
                viewBinding.txtdrawpattern.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Drawnewpattern)
                viewBinding.lblCancel.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Cancel)
                viewBinding.lblSave.text = ""
                viewBinding.lblSave.visibility = View.INVISIBLE
                CustomLockPatternView.IspatternContinue = false
                viewBinding.patternView.resetPractice()
                viewBinding.patternView.invalidate()
            } else {
                CustomLockPatternView.IspatternDone = false
                CustomLockPatternView.IspatternContinue = false
                SecurityLocksCommonUtils.IsAppDeActive = false
                // Destination is SettingsActivity when not on first login; on first login it is
                // MainActivity, and only in decoy mode is the first-login mark cleared, both in
                // memory and in preferences.
                var mIntent = Intent(this@SetNewPatternActivity, MainActivity::class.java)
                if (!SecurityLocksCommonUtils.IsFirstLogin) {
                    mIntent = Intent(
                        this@SetNewPatternActivity,
                        SettingsActivity::class.java
                    )
                } else {
                    if (isSettingDecoy) {
                        SecurityLocksCommonUtils.IsFirstLogin = false
                        securityCredentialsSharedPreferences =
                            SecurityLocksSPRepository.GetObject(this@SetNewPatternActivity)
                        securityCredentialsSharedPreferences!!.SetIsFirstLogin(
                            false
                        )
                        mIntent = Intent(this@SetNewPatternActivity, MainActivity::class.java)
                    }
                }
                this@SetNewPatternActivity.startActivity(mIntent)
                this@SetNewPatternActivity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // finish() drops this screen from the back stack once the next one has been
                // started.
                finish()
            }
        }
        // Save advances the flow one stage per tap: from the first drawing to the confirm stage,
        // then from a matching confirm drawing to storing the credential.
        viewBinding.lblSave.setOnClickListener {

            securityCredentialsSharedPreferences =
                SecurityLocksSPRepository.GetObject(this@SetNewPatternActivity)
            // A decoy equal to the main credential is refused before any stage logic: the drawn
            // points are converted the same way as on save and compared as strings, so if both
            // give the same string the flow resets to the first drawing and a failure toast is
            // shown.
            if (isSettingDecoy) {
                val patternPssword = PatternMethods.convertPatternToNo(SecurityLocksCommonUtils.mSignInPattern)
                if (patternPssword==securityCredentialsSharedPreferences!!.GetSecurityCredential())
                {
                    SecurityLocksCommonUtils.IsSignInPattern = false
                    SecurityLocksCommonUtils.IsSignInPatternConfirm = false
                    SecurityLocksCommonUtils.IsSignInPatternContinue = false
                    SecurityLocksCommonUtils.mSignInPattern.clear()
                    SecurityLocksCommonUtils.mSignInPatternConfirm.clear()
                    SecurityLocksCommonUtils.IsCancel = false
                    viewBinding.txtdrawpattern.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Drawnewpattern)
                    viewBinding.lblCancel.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Cancel)
                    viewBinding.lblSave.text = ""
                    viewBinding.lblSave.visibility = View.INVISIBLE
                    CustomLockPatternView.IspatternContinue = false
                    viewBinding.patternView.resetPractice()
                    viewBinding.patternView.invalidate()
                    Toast.makeText(
                        applicationContext,
                        R.string.toast_securitycredentias_set_decoy_fail_pattern,
                        Toast.LENGTH_LONG
                    ).show()
                    // Returning here skips the stage logic below, so nothing is stored on this
                    // tap.
                    return@setOnClickListener
                }
            }
            // The drawn points stay in mSignInPattern for the later comparison; this handler
            // leaves IsSignInPattern unchanged and only raises IsSignInPatternConfirm for the
            // confirm stage.
            if (SecurityLocksCommonUtils.IsSignInPattern) {
                viewBinding.txtdrawpattern.text = "Draw pattern again to confirm:"
                CustomLockPatternView.IspatternContinue = false
                viewBinding.patternView.resetPractice()
                viewBinding.patternView.invalidate()
                SecurityLocksCommonUtils.IsCancel = false
                SecurityLocksCommonUtils.IsSignInPatternConfirm = true
                viewBinding.lblSave.text = ""
                viewBinding.lblSave.visibility = View.INVISIBLE
                viewBinding.lblCancel.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Cancel)

            } else if (SecurityLocksCommonUtils.IsSignInPatternConfirm) {
                // List equality compares points in order, so the same cells drawn in a different
                // order do not match; when the lists differ nothing in this handler runs and the
                // user stays on the confirm stage.
                if (SecurityLocksCommonUtils.mSignInPatternConfirm == SecurityLocksCommonUtils.mSignInPattern) {
                    viewBinding.patternView.resetPractice()
                    viewBinding.patternView.invalidate()
                    // Conversion must happen before the lists are cleared below, since clearing
                    // mSignInPattern would leave nothing to convert.
                    PatternPassword =
                        PatternMethods.convertPatternToNo(SecurityLocksCommonUtils.mSignInPattern)
                    // The login type becomes Pattern in both modes, decoy included.
                    securityCredentialsSharedPreferences!!.SetLoginType(
                        SecurityLocksCommonUtils.LoginOptions.Pattern.toString()
                    )

                    CustomLockPatternView.IspatternDone = false

                    SecurityLocksCommonUtils.IsSignInPattern = false
                    SecurityLocksCommonUtils.IsSignInPatternConfirm = false
                    SecurityLocksCommonUtils.IsSignInPatternContinue = false
                    SecurityLocksCommonUtils.IsCancel = false
                    SecurityLocksCommonUtils.mSignInPattern.clear()
                    SecurityLocksCommonUtils.mSignInPatternConfirm.clear()

                    // Decoy patterns go to SetDecoySecurityCredential and the screen leaves at
                    // once; main patterns go to SetSecurityCredential and the decoy offer is shown
                    // instead of leaving.
                    if (isSettingDecoy)
                    {
                        securityCredentialsSharedPreferences!!.SetDecoySecurityCredential(PatternPassword)
                        Toast.makeText(
                            applicationContext,
                            R.string.toast_setting_SecurityCredentials_Setpattern_Patternsetsuccesfully_decoy,
                            Toast.LENGTH_LONG
                        ).show()
                        SecurityLocksCommonUtils.IsAppDeActive = false
                        var mIntent = Intent(this@SetNewPatternActivity, MainActivity::class.java)
                        // First login ends here: the mark is cleared in memory and in preferences
                        // and the user goes to MainActivity; otherwise the user returns to
                        // SettingsActivity.
                        if (SecurityLocksCommonUtils.IsFirstLogin) {
                            SecurityLocksCommonUtils.IsFirstLogin = false
                            securityCredentialsSharedPreferences!!.SetIsFirstLogin(
                                false
                            )
                        } else {
                            mIntent = Intent(this@SetNewPatternActivity, SettingsActivity::class.java)
                        }
                        this@SetNewPatternActivity.startActivity(mIntent)
                        this@SetNewPatternActivity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        finish()

                    } else {
                        securityCredentialsSharedPreferences!!.SetSecurityCredential(PatternPassword)
                        Toast.makeText(
                            applicationContext,
                            R.string.toast_setting_SecurityCredentials_Setpattern_Patternsetsuccesfully,
                            Toast.LENGTH_LONG
                        ).show()
                        // securityCredentialsSharedPreferences was assigned at the top of this
                        // handler, and the dialog's No button relies on that for its non-null
                        // assertion.
                        decoySetPopup()
                    }

                }
            }
        }

        // After recreation the saved points are put back into the view; the key matches the one
        // written in onSaveInstanceState.
        if (savedInstanceState!=null) {
            viewBinding.patternView.pattern = savedInstanceState.getParcelableArrayList<Point?>("pattern")
        }
        viewBinding.backButton.setOnClickListener{

            // Sends the on-screen back button through the dispatcher, so it runs the same
            // onBackPressedCallback as the system back action.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    /**
     * Asks, after the main pattern is stored, whether to also set a decoy. Yes reuses this
     * activity in decoy mode without restarting it, and No leaves with the same first-login
     * handling as a finished decoy save.
     */
    private fun decoySetPopup()
    {
        val alertDialog = AlertDialog.Builder(this)
        var dialogbinding = ConfirmationMessageBoxBinding.inflate(layoutInflater,null,false)
        alertDialog.setView(dialogbinding.root)
        val dialog: AlertDialog = alertDialog.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialogbinding.dialogTitleTv.setText(R.string.lbl_msg_want_to_set_decoy_pat_ornot)
        dialogbinding.lblOk.setText("Yes")
        dialogbinding.lblCancel.setText("No")
        // Yes applies the same titles, texts and flag resets that onCreate applies when launched
        // in decoy mode.
        dialogbinding.lblOk.setOnClickListener {
            viewBinding.homeTitle.setText(R.string.lbl_set_decoy_pattern)
            CustomLockPatternView.IspatternContinue = false
            CustomLockPatternView.IspatternDone = false
            viewBinding.txtdrawpattern.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Drawnewpattern)
            viewBinding.lblCancel.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Cancel)
            viewBinding.lblSave.text = ""
            viewBinding.lblSave.visibility = View.INVISIBLE
            viewBinding.patternView.setPracticeMode(true)
            viewBinding.patternView.invalidate()
            SecurityLocksCommonUtils.IsAppDeActive = false
            // From here on, Save runs the decoy check and stores through
            // SetDecoySecurityCredential; IsAppDeActive was cleared above, so pausing no longer
            // ends the screen.
            isSettingDecoy = true
            SecurityLocksCommonUtils.IsConfirmPatternActivity = false
            SecurityLocksCommonUtils.isBackupPattern = false
            SecurityLocksCommonUtils.IsSignInPattern = false
            SecurityLocksCommonUtils.IsSignInPatternConfirm = false
            SecurityLocksCommonUtils.IsSignInPatternContinue = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.IsCancel = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.mSignInPatternConfirm.clear()

            dialog.dismiss()
        }
        // No clears IsAppDeActive before starting the next screen, so the pause that follows does
        // not run the lock path in onPause.
        dialogbinding.lblCancel.setOnClickListener {
            CustomLockPatternView.IspatternDone=false
            dialog.dismiss()
            SecurityLocksCommonUtils.IsAppDeActive = false
            var mIntent = Intent(this@SetNewPatternActivity, MainActivity::class.java)
            if (SecurityLocksCommonUtils.IsFirstLogin) {
                SecurityLocksCommonUtils.IsFirstLogin = false
                securityCredentialsSharedPreferences!!.SetIsFirstLogin(
                    false
                )
            } else {
                mIntent = Intent(this@SetNewPatternActivity, SettingsActivity::class.java)
            }
            this@SetNewPatternActivity.startActivity(mIntent)
            this@SetNewPatternActivity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            finish()

        }
        dialog.show()
    }

    /**
     * Either the flick option or the shake option enables the panic switch from an accelerometer
     * shake.
     */
    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this@SetNewPatternActivity)
        }
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
            // Proximity sensors report distance in the first value; a reading of exactly 0 is
            // treated as something covering the sensor.
            if (sensorEvent.values[0] == 0f) {
                if (PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                    PanicSwitchMethods.switchApp(this@SetNewPatternActivity)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Sensor callbacks stop while the screen is not in the foreground; onResume registers them
     * again.
     */
    override fun onPause() {
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) AccelerometerManager.stopListening()

        // When not on first login and the flag is still set, the drawing state is cleared and,
        // unless the login type is None, the user is sent to LoginActivity and this screen
        // finishes.
        val loginType: String?
        if (!SecurityLocksCommonUtils.IsFirstLogin) {
            loginType =
                SecurityLocksSPRepository.GetObject(this@SetNewPatternActivity).GetLoginType()
            if (SecurityLocksCommonUtils.IsAppDeActive == true && !SecurityLocksCommonUtils.IsFirstLogin) {
                CustomLockPatternView.IspatternContinue = false
                SecurityLocksCommonUtils.IsSignInPattern = false
                SecurityLocksCommonUtils.IsSignInPatternConfirm = false
                SecurityLocksCommonUtils.IsSignInPatternContinue = false
                SecurityLocksCommonUtils.IsCancel = false
                SecurityLocksCommonUtils.mSignInPattern.clear()
                SecurityLocksCommonUtils.mSignInPatternConfirm.clear()
                if (SecurityLocksCommonUtils.LoginOptions.None.toString() != loginType) {
                    // In stealth mode no login screen is started, but the activity still finishes.
                    if (!SecurityLocksCommonUtils.IsStealthModeOn) {
                        val mIntent = Intent(applicationContext, LoginActivity::class.java)
                        this@SetNewPatternActivity.startActivity(mIntent)
                        this@SetNewPatternActivity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                    finish()
                }
            }
        }


        // Also runs on first login: with the flag set, this clears the drawing state and finishes
        // the screen even where the block above did nothing.
        if (SecurityLocksCommonUtils.IsAppDeActive == true) {
            CustomLockPatternView.IspatternContinue = false
            SecurityLocksCommonUtils.IsSignInPattern = false
            SecurityLocksCommonUtils.IsSignInPatternConfirm = false
            SecurityLocksCommonUtils.IsSignInPatternContinue = false
            SecurityLocksCommonUtils.IsCancel = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            SecurityLocksCommonUtils.mSignInPatternConfirm.clear()
            finish()
        }
        super.onPause()
    }

    /**
     * Registration repeats on each resume because onPause unregisters; proximity uses the default
     * sensor at normal delay.
     */
    override fun onResume() {
        if (AccelerometerManager.isSupported(this@SetNewPatternActivity)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        super.onResume()
    }

    /**
     * Of these entries, only "pattern" is read back in onCreate.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("grid_length", mGridLength)
        savedInstanceState.putInt("pattern_max", mPatternMax)
        savedInstanceState.putInt("pattern_min", mPatternMin)
        savedInstanceState.putString("highlight", mHighlightMode)
        // Copied into an ArrayList because putParcelableArrayList takes that type, and Point is
        // Parcelable.
        savedInstanceState.putParcelableArrayList(
            "pattern",
            ArrayList(viewBinding.patternView.pattern)
        )
    }

    /**
     * Enabled from creation, so it replaces the default back behaviour for the whole lifetime of
     * the activity.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed() {
            // Handle back pressed

            SecurityLocksCommonUtils.IsSignInPattern = false
            SecurityLocksCommonUtils.IsSignInPatternConfirm = false
            SecurityLocksCommonUtils.IsSignInPatternContinue = false
            SecurityLocksCommonUtils.IsCancel = false
            SecurityLocksCommonUtils.mSignInPattern.clear()
            CustomLockPatternView.IspatternDone = false
            CustomLockPatternView.IspatternContinue = false
            SecurityLocksCommonUtils.IsAppDeActive = false
            // Back goes to SecurityLocksActivity on first login and to SettingsActivity otherwise,
            // and it never stores a pattern.
            var mIntent = if (SecurityLocksCommonUtils.IsFirstLogin) {
                Intent(
                    this@SetNewPatternActivity,
                    SecurityLocksActivity::class.java
                )
            } else {
                Intent(
                    this@SetNewPatternActivity,
                    SettingsActivity::class.java
                )
            }
            this@SetNewPatternActivity.startActivity(mIntent)
            this@SetNewPatternActivity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            finish()
        }
    }

}
