/*
 * Stores the vault root path under the key StoragePath in private preferences. GetObject builds
 * each repository on the application context when one exists, so repositories made from any screen
 * share one stored value.
 */
package com.calculator.photovault.ui.storageoption

import android.content.Context
import android.content.SharedPreferences

/** The chosen vault root; "" until one is saved. */
class StorageOptionSPRepository private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("StorageOptionSP", Context.MODE_PRIVATE)

    fun getStoragePath(): String = prefs.getString("StoragePath", "") ?: ""

    /**
     * apply() writes to disk in the background, but it updates the in-memory value at once.
     */
    fun setStoragePath(value: String) = prefs.edit().putString("StoragePath", value).apply()

    companion object {
        @JvmStatic
        fun GetObject(context: Context): StorageOptionSPRepository =
            StorageOptionSPRepository(context.applicationContext ?: context)
    }
}
