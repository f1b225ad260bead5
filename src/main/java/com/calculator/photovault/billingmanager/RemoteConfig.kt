/*
 * Defines the key strings for the app's Remote Config flags and one count, and builds the Firebase
 * Remote Config instance. createConfigSettings gets the shared instance and sets a short minimum
 * fetch interval. It then registers local defaults and starts a fetch-and-activate. It returns
 * before that fetch ends, so reads made right away see the defaults or values activated earlier.
 */
package com.calculator.photovault.billingmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

object RemoteConfig {
    /**
     * Lookups use each constant's string value, not its name, so the keys on the server must match
     * these strings exactly.
     */
    const val PREMIUM_SWITCH = "PREMIUM_SWITCH"
    const val showLangNative = "showLangNative"
    const val showBoardingNatives = "showBoardingNatives"
    const val showHomeNative = "showHomeNative"
    const val showExitNative = "showExitNative"
    const val showAudioFileListNative = "showAudioFileListNative"
    const val showPhotoListNative = "showPhotoListNative"
    const val showGalleryItemNative = "showGalleryItemNative"
    const val showSettingNative = "showSettingNative"
    const val showVideoItemNative = "showVideoItemNative"
    const val showlockNatives = "showLockNatives"
    const val showSplashInter = "showSplashInterswewe"
    const val showHomeInter = "showHomeInter"
    const val showSplashInterAfterPassSet = "showPassInter"
    const val bannerTodoScreen = "bannerTodoScreen"
    const val bannerOneTimePasswordScreen = "bannerOneTimePasswordScreen"
    const val bannerDocScreen = "bannerDocScreen"
    const val bannerDocListScreen = "bannerDocListScreen"
    const val bannerNotesScreen = "bannerNotesScreen"
    const val interCountAtHome = "interCountAtHome"
    /**
     * Starts at 1, but each createConfigSettings call sets it to 10 before building the settings.
     */
    private var FETCH_TIME_INTERVAL: Long = 1

    fun createConfigSettings(): FirebaseRemoteConfig {

        // TimeUnit.SECONDS.toSeconds(10) is 10, so Firebase serves cached values instead of
        // refetching within 10 seconds of a fetch.
        FETCH_TIME_INTERVAL = TimeUnit.SECONDS.toSeconds(10)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_TIME_INTERVAL)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Until fetched values are activated, or when the server lacks a key, reads return these
        // defaults: every flag is true except showlockNatives, and interCountAtHome is 2.
        remoteConfig.setDefaultsAsync(
            mapOf(
                PREMIUM_SWITCH to true,
                showLangNative to true,
                showBoardingNatives to true,
                showHomeNative to true,
                showExitNative to true,
                showAudioFileListNative to true,
                showPhotoListNative to true,
                showGalleryItemNative to true,
                showSettingNative to true,
                showVideoItemNative to true,
                showlockNatives to false,
                showSplashInter to true,
                showHomeInter to true,
                showSplashInterAfterPassSet to true,
                bannerTodoScreen to true,
                bannerOneTimePasswordScreen to true,
                bannerDocScreen to true,
                bannerDocListScreen to true,
                bannerNotesScreen to true,
                interCountAtHome to 2
            )
        )
        // If the fetch fails, previously activated values or the defaults stay in force.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                task.isSuccessful
            }
        return remoteConfig
    }


}
