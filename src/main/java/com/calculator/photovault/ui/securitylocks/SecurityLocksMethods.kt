/*
 * Builds the rows for SecurityLocksListAdapter, one per lock type, in the fixed order calculator
 * PIN, PIN, pattern and password. The stored login type is read once from
 * SecurityLocksSPRepository. A row is checked only when its LoginOptions constant's toString
 * equals that stored value.
 */
package com.calculator.photovault.ui.securitylocks

import android.content.Context

import com.calculator.photovault.R
import com.calculator.photovault.models.SecurityLockModel
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

class SecurityLocksMethods {
    /**
     * Holds the login type read by the latest call; it is overwritten on every call before any
     * comparison.
     */
    private var LoginOption: String = ""

    fun getSecurityCredentialsDetail(context: Context): ArrayList<SecurityLockModel> {
        val securityCredentialsEntList: ArrayList<SecurityLockModel> = ArrayList()
        val repository = SecurityLocksSPRepository.GetObject(context)
        // If the stored value matches no LoginOptions name, for example an empty string, all four
        // rows come back unchecked.
        LoginOption = repository.GetLoginType()

        val securityCredentialsSetOne = SecurityLockModel()
        securityCredentialsSetOne.SetLoginOption(R.string.lblsetting_SecurityCredentials_Cal_Pin)
        // Both branches set the same icon, so only the check flag depends on the stored type.
        if (SecurityLocksCommonUtils.LoginOptions.Calculator.toString() == LoginOption) {
            securityCredentialsSetOne.SetisCheck(true)
            securityCredentialsSetOne.SetDrawable(R.drawable.calculator_icon)
        } else {
            securityCredentialsSetOne.SetisCheck(false)
            securityCredentialsSetOne.SetDrawable(R.drawable.calculator_icon)
        }
        securityCredentialsEntList.add(securityCredentialsSetOne)

        val securityCredentialsSetTwo = SecurityLockModel()
        securityCredentialsSetTwo.SetLoginOption(R.string.lblsetting_SecurityCredentials_Pin)
        // With a stored type of "Pin", this row at index 1 is checked and the other three are not.
        if (SecurityLocksCommonUtils.LoginOptions.Pin.toString() == LoginOption) {
            securityCredentialsSetTwo.SetisCheck(true)
            securityCredentialsSetTwo.SetDrawable(R.drawable.pin_icon)
        } else {
            securityCredentialsSetTwo.SetisCheck(false)
            securityCredentialsSetTwo.SetDrawable(R.drawable.pin_icon)
        }
        securityCredentialsEntList.add(securityCredentialsSetTwo)


        // This var is reused for the last two rows. Each object is added before the var is
        // reassigned, so the list holds four distinct models.
        var securityCredentialsSet = SecurityLockModel()
        securityCredentialsSet.SetLoginOption(R.string.lblsetting_SecurityCredentials_Pattern)
        if (SecurityLocksCommonUtils.LoginOptions.Pattern.toString() == LoginOption) {
            securityCredentialsSet.SetisCheck(true)
            securityCredentialsSet.SetDrawable(R.drawable.pattern_icon)
        } else {
            securityCredentialsSet.SetisCheck(false)
            securityCredentialsSet.SetDrawable(R.drawable.pattern_icon)
        }
        securityCredentialsEntList.add(securityCredentialsSet)

        securityCredentialsSet = SecurityLockModel()
        securityCredentialsSet.SetLoginOption(R.string.lblsetting_SecurityCredentials_Password)
        if (SecurityLocksCommonUtils.LoginOptions.Password.toString() == LoginOption) {
            securityCredentialsSet.SetisCheck(true)
            securityCredentialsSet.SetDrawable(R.drawable.password_icon)
        } else {
            securityCredentialsSet.SetisCheck(false)
            securityCredentialsSet.SetDrawable(R.drawable.password_icon)
        }
        securityCredentialsEntList.add(securityCredentialsSet)

        // A new list is returned on every call, so positions 0 to 3 always map to calculator PIN,
        // PIN, pattern and password. Adapter positions can therefore be matched back to lock
        // types.
        return securityCredentialsEntList
    }
}
