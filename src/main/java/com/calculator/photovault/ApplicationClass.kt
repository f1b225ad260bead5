/*
 * Sets up the process at launch by starting Firebase and Audience Network, storing the application
 * as a shared context and creating the app-open ad manager once. It also listens to every
 * activity's lifecycle and to the process lifecycle. Through those callbacks it keeps
 * currentActivity pointed at the foreground screen. While isShowingAd is true, a newly started
 * activity does not replace that pointer.
 */
package com.calculator.photovault

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calculator.photovault.ads.AppOpenManagerNew
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseApp

class ApplicationClass : Application(),
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {


    /**
     * Process-wide state shared by every screen; context gets the application in onCreate, so it
     * stays valid for the whole process.
     */
    companion object {
        var mAdmobNative: NativeAd? = null
        var isShowingAd = false
        var context: Context? = null
    }

    private var currentActivity: Activity? = null
    private var appOpenAdManager: AppOpenManagerNew? = null

    override fun onCreate() {
        super<Application>.onCreate()
        FirebaseApp.initializeApp(this)

        context = this
        AudienceNetworkAds.initialize(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenManagerNew(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * This clears the pointer when any activity is destroyed, even one that is not current, so it
     * can stay null until the next start or resume.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {

        // Keep the activity shown under a running ad unchanged
        if (!isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

}
