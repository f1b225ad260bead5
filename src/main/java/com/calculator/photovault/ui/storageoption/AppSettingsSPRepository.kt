/*
 * Keeps four on/off settings in the private AppSettingsSP preferences file, each reading false
 * until it is set, with one getter and one setter per key. Writes use apply, and GetObject returns
 * a new wrapper over the application context on each call.
 */
package com.calculator.photovault.ui.storageoption

import android.content.Context
import android.content.SharedPreferences

/** The app settings store: stealth mode and the panic-switch triggers chosen in the settings. */
class AppSettingsSPRepository private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("AppSettingsSP", Context.MODE_PRIVATE)

    /**
     * Every setter goes through this one-key boolean write.
     */
    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun GetIsStealthModeOn(): Boolean = prefs.getBoolean("IsStealthModeOn", false)

    fun SetIsStealthModeOn(value: Boolean) = put("IsStealthModeOn", value)

    fun GetIsFlickOn(): Boolean = prefs.getBoolean("IsFlickOn", false)

    fun SetIsFlickOn(value: Boolean) = put("IsFlickOn", value)

    fun GetIsShakeOn(): Boolean = prefs.getBoolean("IsShakeOn", false)

    fun SetIsShakeOn(value: Boolean) = put("IsShakeOn", value)

    fun GetIsPalmOnFaceOn(): Boolean = prefs.getBoolean("IsPalmOnFaceOn", false)

    fun SetIsPalmOnFaceOn(value: Boolean) = put("IsPalmOnFaceOn", value)

    companion object {
        // The passed context is used only when it has no application context.
        @JvmStatic
        fun GetObject(context: Context): AppSettingsSPRepository =
            AppSettingsSPRepository(context.applicationContext ?: context)
    }
}
