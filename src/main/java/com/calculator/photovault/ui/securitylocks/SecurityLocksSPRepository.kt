/*
 * Wraps the private SecurityLocksSP preferences file with typed getters and setters for the
 * credentials, login type, recovery e-mail, rating counter and set-up flags. Each setter writes
 * one key with apply, so the disk write runs in the background while later reads in this process
 * already see the new value. GetObject builds a new wrapper on every call, and all wrappers read
 * the same file.
 */
package com.calculator.photovault.ui.securitylocks

import android.content.Context
import android.content.SharedPreferences
import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * The lock settings: credentials, the login type (a LoginOptions name), the recovery e-mail and
 * a few flags. Getters give "" rather than null.
 */
class SecurityLocksSPRepository private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("SecurityLocksSP", Context.MODE_PRIVATE)

    /**
     * Falls back to value both when the key is absent and when getString yields null.
     */
    private fun string(key: String, value: String = ""): String = prefs.getString(key, value) ?: value

    /**
     * Like every setter here, this writes a single key per edit.
     */
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun GetSecurityCredential(): String = string("SecurityCredential")

    fun SetSecurityCredential(value: String) = put("SecurityCredential", value)

    /**
     * This class has no setter for this key, so it reads "" until something else writes it.
     */
    fun GetDefaultSecurityCredential(): String = string("DefaultSecurityCredential")

    fun GetDecoySecurityCredential(): String = string("DecoySecurityCredential")

    fun SetDecoySecurityCredential(value: String) = put("DecoySecurityCredential", value)

    /**
     * Defaults to the name of LoginOptions.None, so an install with no lock yet reads None rather
     * than "".
     */
    fun GetLoginType(): String = string("LoginType", SecurityLocksCommonUtils.LoginOptions.None.toString())

    fun SetLoginType(value: String) = put("LoginType", value)

    fun GetEmail(): String = string("Email")

    fun SetEmail(value: String) = put("Email", value)

    /**
     * Starts at 0 on a fresh install.
     */
    fun GetRateCount(): Int = prefs.getInt("RateCount", 0)

    fun SetRateCount(value: Int) = prefs.edit().putInt("RateCount", value).apply()

    // The backup e-mail popup shows after a PIN or password is set, until an e-mail is saved.
    fun GetShowFirstTimeEmailPopup(): Boolean = prefs.getBoolean("ShowFirstTimeEmailPopup", true)

    fun SetShowFirstTimeEmailPopup(value: Boolean) = put("ShowFirstTimeEmailPopup", value)

    // True until the first lock is set, so a fresh install starts with the set-up screens.
    fun GetIsFirstLogin(): Boolean = prefs.getBoolean("IsFirstLogin", true)

    fun SetIsFirstLogin(value: Boolean) = put("IsFirstLogin", value)

    // The home screen shows the password until the user closes the reminder.
    fun Get_canShowPasswordHomeScreen(): Boolean = prefs.getBoolean("canShowPasswordHomeScreen", true)

    fun set_canShowPasswordHomeScreen(value: Boolean) = put("canShowPasswordHomeScreen", value)

    /**
     * This key has only a setter in this class.
     */
    fun SetIsCameraOpenFromInApp(value: Boolean) = put("IsCameraOpenFromInApp", value)

    companion object {
        // The application context is used when there is one, so a wrapper does not keep the
        // calling activity alive. The passed context is the fallback.
        @JvmStatic
        fun GetObject(context: Context): SecurityLocksSPRepository =
            SecurityLocksSPRepository(context.applicationContext ?: context)
    }
}
