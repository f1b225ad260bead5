/*
 * Gives the activities that extend this class a base context whose resources use the language code
 * saved in preferences. attachBaseContext runs before onCreate and reads that code. It falls back
 * to English when none is saved, makes the chosen language the default locale, and wraps the
 * context in a configuration carrying it.
 */
package com.calculator.photovault.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.calculator.photovault.R
import com.calculator.photovault.billingmanager.RemoteConfig
import com.calculator.photovault.utilities.extensions.getPrefString
import com.calculator.photovault.utilities.extensions.setPrefString
import java.util.Locale

private const val TAG = "BaseActivity"

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Returns a context for the saved language: with "de" saved, setLocale stays null past the
     * first block and then becomes Locale("de"). The empty-code case leaves setLocale set, so the
     * second block is skipped.
     */
    private fun updateBaseContextLocale(context: Context): Context {
        var setLocale: Locale? = null
        val pref_language = context.getPrefString(context.resources.getString(R.string.share_local))
        Log.d(TAG, "updateBaseContextLocale: $pref_language")
        RemoteConfig.createConfigSettings()
        // No language chosen yet: the system language is stored, then replaced by English
        if (pref_language.isEmpty()) {
            val locale: Locale = Resources.getSystem().configuration.locales[0]
            if (locale.toString().contains("_")) {
                context.setPrefString(context.resources.getString(R.string.share_local), locale.toString().split("_")[0])
            } else {
                context.setPrefString(context.resources.getString(R.string.share_local), locale.toString())
            }
            setLocale = Locale("en")
            Log.d("TAG", "updateBaseContextLocale: not find")
            context.setPrefString(context.resources.getString(R.string.share_local), "en")
            Locale.setDefault(setLocale)
        }

        if (setLocale == null) {
            setLocale = Locale(pref_language)
            Locale.setDefault(setLocale)
        }
        return updateResourcesLocale(context, setLocale)
    }

    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        // createConfigurationContext returns a new context, so the locale takes effect only
        // because attachBaseContext passes this return value on.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase is forced non-null, so a null base context throws here.
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }
}
