/*
 * Reads the saved sort and view choices for the notes and to-do lists from a private preferences
 * file named CommonSP. Each getter falls back to 0 when nothing was stored. Callers get an
 * instance only through GetObject.
 */
package com.calculator.photovault.ui.wallet

import android.content.Context
import android.content.SharedPreferences

/** Sort and view choices of the notes, to-do and wallet lists; 0 (by name, list) by default. */
class CommonSharedPreferences private constructor(context: Context) {
    /**
     * Every instance opens the same named file, so all instances see the same values.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("CommonSP", Context.MODE_PRIVATE)

    fun get_sortByNotesFolder(): Int = prefs.getInt("sortByNotesFolder", 0)

    fun get_viewByNotesFile(): Int = prefs.getInt("viewByNotesFile", 0)

    fun get_sortByToDoFile(): Int = prefs.getInt("sortByToDoFile", 0)

    fun get_viewByToDoFile(): Int = prefs.getInt("viewByToDoFile", 0)

    companion object {
        // Binds to the application context when there is one, so a held instance does not keep a
        // screen's context alive.
        @JvmStatic
        fun GetObject(context: Context): CommonSharedPreferences =
            CommonSharedPreferences(context.applicationContext ?: context)
    }
}
