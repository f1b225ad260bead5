/*
 * Gates the first screen on ad consent. It requests a consent update, shows the form if one is
 * needed, and then starts the Mobile Ads SDK, which starts a countdown and loads a splash
 * interstitial. Whichever finishes first, the interstitial through appopen_close or the countdown,
 * calls next. On a first launch next opens the language picker, and otherwise MainActivity, then
 * finishes this screen. isTimerActive and isnextcall keep that race to one winner, and onDestroy
 * cancels every pending path.
 */
package com.calculator.photovault

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.language.SelectLanguage
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CountDownTimerPauseAble
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadInterstitialAd
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.setAppIsOutSide
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("NAME_SHADOWING")
class NewSplashScreen : BaseActivity() {
    /**
     * Set by the first call to next; later calls from the timer, the ad or the hook do nothing, so
     * only one screen is ever started from here.
     */
    var isnextcall: Boolean = false
    var TAG = "SPLASH"

    companion object {
        /**
         * Set once the callback passed to show_inter_ad for the splash ad runs.
         */
        var isSplashInterShow = false
        /**
         * Gate shared by the countdown and the interstitial: whichever path sees it true first
         * clears it and takes over navigation; onStart sets it back to true.
         */
        var isTimerActive = true
    }
    private var isFirstTimeAppOpen = false
    private var countdownTimer: CountDownTimerPauseAble? = null
    private var isInitSdkComplet: Boolean = false

    private var consentInformation: ConsentInformation? = null
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_splash_screen)
        try {
            supportActionBar?.hide()
            setToolbarColorMain(R.color.screen_back, R.color.screen_back)
            if (intent != null) {
                isFirstTimeAppOpen = intent.getBooleanExtra("isFirstTimeAppOn", false)
            }

        } catch (e: Exception) {
            Log.d("TAG", "onCreate: UI")
        }

        MainActivity.isTakingPermision = false
        Log.d("TAG", "NewSplashScreen: UI")
        // The hook is installed before consent is requested, so an ad that closes at any later
        // point can already move on.
        setadListner()
        requestConsent()
    }


    /**
     * Countdown length in ms: online it stays 9000; offline, initTimer lowers it to 3000, and
     * onFinish then moves on 1000 ms later, about four seconds after the timer starts.
     */
    private var maxProgress: Long = 9000

    fun requestConsent() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The success branch shows the form only if required, then starts ads even if showing it
        // failed. The failure branch starts only the countdown, so the screen still moves on
        // without ads.
        consentInformation?.requestConsentInfoUpdate(
            this, params,
            {

                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    Log.d("TAGz1", "requestConsent1: ")
                    // Consent has been gathered.

                    if (loadAndShowError != null) {
                        Log.w(
                            "TAGz1",
                            String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }
                    initializeMobileAdsSdk()
                }

            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.d("TAGz1", "requestConsent2: ")
                initTimer()

                Log.w(
                    "TAGz1",
                    String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })

        Log.d(
            TAG, "requestConsent: " + consentInformation!!.canRequestAds()

        )
        // Only consent given on an earlier launch lets the ads start before the form's answer.
        if (consentInformation!!.canRequestAds()) initializeMobileAdsSdk()

    }

    @SuppressLint("LogNotTimber")
    private fun initializeMobileAdsSdk() {
        MobileAds.initialize(this) { initializationStatus -> // Initialization complete!
            Log.d(TAG, "initializeMobileAdsSdk2: ")
            // Both the consent-form path and the earlier-consent check can call
            // initializeMobileAdsSdk, so this flag lets only the first completion start the timer
            // and load the interstitial.
            if (!isInitSdkComplet) {
                isInitSdkComplet = true
                initTimer()
                loadSplashInter()

            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun setadListner() {
        // Clears the gate so a later countdown finish cannot call next, then moves on at once with
        // no delay.
        appopen_close = {
            isTimerActive = false
            Log.d(TAG, "zonCreate: appopen_close ")
            next(0, "close")
        }
    }

    @SuppressLint("LogNotTimber")
    private fun initTimer() {
        // Both a failed consent update and the ads initialisation ask for the timer: one runs.
        if (countdownTimer != null) return
        Log.d(TAG, "initTimer: " + maxProgress)
        maxProgress = if (!isOnline()) {
            3000
        } else {
            maxProgress
        }
        Log.d(TAG, "initTimer: " + maxProgress)
        countdownTimer = object : CountDownTimerPauseAble(maxProgress, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: ")

            }

            override fun onFinish() {
                Log.d(TAG, "onTick: onFinish" + isTimerActive)
                // Does nothing if the interstitial or the hook has already cleared the gate.
                if (isTimerActive) {
                    isTimerActive = false
                    next(1000, "finish")
                }
            }

        }.start()
    }

    @SuppressLint("LogNotTimber")
    private fun loadSplashInter() {
        Log.d(TAG, "loadSplashInter: 1")
        setAppIsOutSide(true)
        Log.d(TAG, "loadSplashInter: 2")
        var id = getString(R.string.splash_inter_ad)
        Log.d(TAG, "loadSplashInter: 2" + id + "__" + getString(R.string.typee))
        loadInterstitialAd(id, "showSplashInterswewe") {
            Log.d(TAG, "loadSplashInter: 3")
            // The load callback may fire after the countdown has already finished; the gate then
            // skips showing the ad.
            if (isTimerActive) {
                isTimerActive = false

                // The show callback marks the splash ad as shown and reuses appopen_close, so this
                // path also ends in next(0, "close").
                AdsHandler.show_inter_ad(this, false) {
                    Log.d(TAG, "loadSplashInter: 4")
                    isSplashInterShow = true
                    appopen_close?.invoke()
                }
            }
        }

    }

    @SuppressLint("LogNotTimber")
    fun next(delayMillis: Int, name: String) {
        Log.d(TAG, "nextx: " + name)
        if (!isnextcall) {
            isnextcall = true
            // The delayed move runs on the main looper; onDestroy removes it if the screen goes
            // first.
            handler.postDelayed(
                {
                    if (isFirstTimeAppOpen) {
                        loadNativeAd(this.getString(R.string.lang_native_id))
                        val languageIntent = Intent(applicationContext, SelectLanguage::class.java)
                        languageIntent.putExtra("INTENT_IS_COME_FROM_BOARDING", true)
                        startActivity(languageIntent)
                    } else {
                        startActivity(Intent(applicationContext, MainActivity::class.java))
                    }
                    finish()
                }, delayMillis.toLong()
            )
        }
    }


    override fun onResume() {
        super.onResume()
        countdownTimer?.start()
    }

    override fun onStart() {
        super.onStart()
        // Every start opens the gate again, so a countdown or ad that completes after this point
        // can still navigate.
        isTimerActive = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Left with back: no timer, pending move or app-open callback opens a screen from here.
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        appopen_close = null
        setAppIsOutSide(false)
    }
}
