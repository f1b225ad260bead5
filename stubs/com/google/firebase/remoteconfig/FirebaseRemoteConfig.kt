// Stand-in for Firebase Remote Config: nothing is fetched; values come from the map given to setDefaultsAsync.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** Completes at once with nothing new activated (false): the active values stay the defaults. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    /**
     * The real getBoolean and getLong also parse string defaults such as "true" or "30"; here only
     * Boolean or Number values count, else false or 0.
     */
    fun getBoolean(key: String): Boolean = defaults[key] as? Boolean ?: false

    fun getLong(key: String): Long = (defaults[key] as? Number)?.toLong() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
