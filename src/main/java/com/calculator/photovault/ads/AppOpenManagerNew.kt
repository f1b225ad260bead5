/*
 * Shows app-open ads when the process comes back to the foreground. The activity callbacks keep
 * currentActivity on the newest started or resumed screen, and the process onStart hands that
 * screen to showAdIfAvailable. Loading and showing share appOpenAd and isLoadingAd, so at most one
 * ad is held or requested at a time. Every dismissal or failed show clears the held ad and asks
 * for the next one. ApplicationClass.isShowingAd is the process-wide flag that blocks a second
 * show and freezes currentActivity while an ad covers the screen.
 */
package com.calculator.photovault.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.appopen_close
import com.calculator.photovault.utilities.extensions.canShowAOA
import com.calculator.photovault.utilities.extensions.checkIsOutSide
import com.calculator.photovault.utilities.extensions.getAdMobAppOpenSwitch
import com.calculator.photovault.utilities.extensions.getPrefBoolean
import com.calculator.photovault.utilities.extensions.setAppIsOutSide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads. It registers itself for the activity callbacks and the process lifecycle, loads an
 * ad at once, and shows the loaded ad each time the app comes to the foreground. When a load fails
 * or a shown ad closes, appopen_close lets a waiting splash screen go on.
 */
class AppOpenManagerNew(private val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * At most one loaded ad; null means none is ready, and loadAd requests only while it is null.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * True from the request until either load callback runs, so a trigger in that window starts no
     * second request.
     */
    private var isLoadingAd = false
    /**
     * The screen an ad would be shown over; cleared when that activity is destroyed, so no
     * finished activity is held.
     */
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The first request starts at construction, so an ad may be ready by the first foreground
        // return; a switch that is off or a saved subscription means no request.
        loadAd()
    }

    private fun isAllowed(): Boolean =
        application.getAdMobAppOpenSwitch() && !application.getPrefBoolean("SavePurchasedSubscription")

    private fun loadAd() {
        if (isLoadingAd || appOpenAd != null || !isAllowed()) return
        isLoadingAd = true
        AppOpenAd.load(
            application, application.getString(R.string.app_open_ads_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    // A waiting splash is released even on failure, so it never waits for an ad
                    // that will not come; no retry happens here, because the next foreground start
                    // calls loadAd through showAdIfAvailable.
                    appopen_close?.invoke()
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        // ProcessLifecycleOwner calls this as the app as a whole comes to the foreground; with no
        // current activity yet, nothing is shown.
        currentActivity?.let { showAdIfAvailable(it) }
    }

    private fun showAdIfAvailable(activity: Activity) {
        // While one ad is on screen, no second show starts.
        if (ApplicationClass.isShowingAd) return
        // "isOutside" marks a return from a screen the app itself opened (store, mail, ...): no ad
        // then, and the mark is used up.
        if (activity.checkIsOutSide()) {
            activity.setAppIsOutSide(false)
            return
        }
        val ad = appOpenAd
        // Every reason not to show still leaves a load pending: a null ad after a failed load
        // triggers a fresh request, and loadAd returns early if one is already running or held.
        if (ad == null || !isAllowed() || !activity.canShowAOA()) {
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = adGone()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = adGone()
        }
        // Set before show, so the activity callbacks fired by the ad's own screen leave
        // currentActivity unchanged.
        ApplicationClass.isShowingAd = true
        ad.show(activity)
    }

    /** Each ad shows once; the next one is requested, and a waiting splash goes on. */
    private fun adGone() {
        // Cleared before loadAd below, which refuses to request while an ad is held.
        appOpenAd = null
        ApplicationClass.isShowingAd = false
        appopen_close?.invoke()
        loadAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // The activity under a showing ad stays the current one.
        if (!ApplicationClass.isShowingAd) currentActivity = activity
    }

    /**
     * Same rule as onActivityStarted.
     */
    override fun onActivityResumed(activity: Activity) {
        if (!ApplicationClass.isShowingAd) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference; any other destroyed screen leaves it.
        if (currentActivity === activity) currentActivity = null
    }
}
