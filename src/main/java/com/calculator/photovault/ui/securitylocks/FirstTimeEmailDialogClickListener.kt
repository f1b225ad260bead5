/*
 * Saves the recovery email typed into the first-time backup email popup. A click reads the text
 * and checks it with RecoveryMethods. A valid address is written to the activity's stored
 * credentials, and the first-time popup flag and the app-deactive flag are cleared. Control then
 * passes to the activity's decoySetPopup, and the dialog closes. Empty or invalid input only shows
 * a toast and keeps the dialog open.
 */
package com.calculator.photovault.ui.securitylocks

import android.app.Dialog
import android.view.View
import android.widget.Toast

import com.calculator.photovault.R
import com.calculator.photovault.databinding.BackupEmailPopupBinding
import com.calculator.photovault.ui.recovery.RecoveryMethods
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

class FirstTimeEmailDialogClickListener(
    private val binding: BackupEmailPopupBinding,
    private val activity: SetNewPasswordActivity,
    private val dialog: Dialog
) :View.OnClickListener {

    override fun onClick(view: View) {
        // The empty check runs before validation, so a blank field gets the enter-email toast
        // rather than the invalid-email one.
        if (binding.recoveryEmailInput.text.toString().isNotEmpty()) {
            val emailValue = binding.recoveryEmailInput.text.toString()
            val isValid = RecoveryMethods().isEmailValid(emailValue)
            if (isValid) {
                // The !! calls throw NullPointerException unless the activity has set
                // securityCredentialsSharedPreferences before this click.
                activity.securityCredentialsSharedPreferences!!.SetEmail(emailValue)
                activity.securityCredentialsSharedPreferences!!.SetShowFirstTimeEmailPopup(false)
                SecurityLocksCommonUtils.IsAppDeActive = false
                Toast.makeText(activity, R.string.toast_Email_Saved, Toast.LENGTH_LONG).show()
                activity.decoySetPopup(false)
                dialog.dismiss()
                // The count is reset to 2 in memory and also stored as the rate count, so both
                // agree afterwards.
                CommonUtils.loginCount = 2
                activity.securityCredentialsSharedPreferences!!.SetRateCount(CommonUtils.loginCount)
            } else {
                Toast.makeText(activity, R.string.toast_Invalid_Email, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, R.string.toast_Enter_Email, Toast.LENGTH_SHORT).show()
        }
    }
}
