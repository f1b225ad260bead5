/*
 * Puts banner ads into screen frames. The one helper swaps whatever a frame holds for a fresh
 * adaptive banner, then keeps the frame's visibility in step with how the load ends.
 */
package com.calculator.photovault.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.calculator.photovault.utilities.extensions.getAdSize
import com.calculator.photovault.utilities.extensions.getPrefBoolean
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdsHelper {

    /**
     * Puts an adaptive banner with the given unit id into adLayout and loads it. Callers have
     * already checked the remote switch and the network. A subscriber gets no banner, and a failed
     * load leaves the frame empty and invisible, as callers do when the switch is off. Every caller
     * passes false for flag, and nothing shows what true would change, so it is not acted on.
     */
    fun loadAdaptiveBannerAds(activity: Activity, adLayout: FrameLayout, adUnitId: String, flag: Boolean) {
        // Cleared first, so a repeat call never leaves an older banner in the frame, and a
        // subscriber ends with an empty frame.
        adLayout.removeAllViews()
        if (activity.getPrefBoolean("SavePurchasedSubscription")) {
            adLayout.visibility = View.INVISIBLE
            return
        }
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        // When getAdSize gives null, no size is set on the view before the load.
        activity.getAdSize()?.let { adView.setAdSize(it) }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The frame is made visible only here, after a load succeeds.
                adLayout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                adLayout.removeAllViews()
                adLayout.visibility = View.INVISIBLE
            }
        }
        adLayout.addView(adView)
        // The view is already in the frame when the request starts, so either listener callback
        // acts on a frame that holds it.
        adView.loadAd(AdRequest.Builder().build())
    }
}
