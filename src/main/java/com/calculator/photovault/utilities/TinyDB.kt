/*
 * Wraps one private preferences file named after the package with typed get and put calls. A
 * missing key reads as false, "" or 0 unless a default is passed. Writes use apply(), so the new
 * value is visible in memory at once while the disk write runs in the background.
 */
package com.calculator.photovault.utilities

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store on the app's default SharedPreferences file. One instance per process,
 * made from the first context given, so later calls may pass a context without a base yet.
 */
class TinyDB private constructor(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        @Volatile
        private var instance: TinyDB? = null

        @JvmStatic
        fun getInstance(context: Context): TinyDB = synchronized(this) {
            // applicationContext is null on a context that is not attached yet, and the given
            // context is then used as it is.
            val app = context.applicationContext ?: context
            // The cached instance is reused when it was built on the same application context, or
            // when the caller cannot supply one. Otherwise a new instance replaces the cached one.
            instance?.takeIf { it.context === app || context.applicationContext == null }
                ?: TinyDB(app).also { instance = it }
        }
    }
}
