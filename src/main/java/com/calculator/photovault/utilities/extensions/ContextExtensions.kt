/*
 * Ad and dialog helpers written as extensions on Context and Activity. The last loaded native ad
 * is cached in ApplicationClass.mAdmobNative and shown at once on the next call. A top-level flag
 * keeps both native loaders from starting a second request while one is pending. Interstitial
 * loading stores the ad in AdsHandler.sInterstitialAd and reports the result to the caller's
 * listener. All loads are skipped when the SavePurchasedSubscription preference is true.
 */
package com.calculator.photovault.utilities.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.utilities.AdsHandler
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * True while an interstitial request is pending. It is set before the load and cleared in both
 * callbacks.
 */
var isInterGettingLoad = false
/**
 * Shared by loadNativeAd and loadNativeAdCalculator. True while a native ad request is pending,
 * and cleared when that request loads or fails.
 */
var isLoadNativeAdHome = false

fun Context.loadNativeAd(
    nativeid: String,
    templateView: TemplateView? = null,
    loadable: ((isLoaded: Boolean) -> Unit)? = null
) {

    // A cached ad is shown and reported at once, and a fresh ad is still requested below. This
    // means loadable may be called twice: true now, then again with the request's result.
    val mAdmobNative = ApplicationClass.mAdmobNative
    if (mAdmobNative != null) {
        if (templateView != null) templateView.setNativeAd(mAdmobNative)
        if (templateView != null) templateView.visibility = View.VISIBLE
        loadable?.invoke(true)
    }
    Log.d("", "loadNativeAd: $isLoadNativeAdHome")

    // While a request is pending, the call returns here and leaves the earlier request to update
    // its own template view and callback.
    if (isLoadNativeAdHome) {
        return
    }
    if (this.isOnline() && !isLoadNativeAdHome && !getPrefBoolean("SavePurchasedSubscription"
        )
    ) {
        isLoadNativeAdHome = true
        val adLoader = AdLoader.Builder(this, nativeid).forNativeAd { nativeAd ->
            if (templateView != null) {
                templateView.setNativeAd(nativeAd)
            }
            ApplicationClass.mAdmobNative = nativeAd
            isLoadNativeAdHome = false
            if (templateView != null) {
                templateView.visibility = View.VISIBLE
            }
            loadable?.invoke(true)
            nativeAdLisnter?.invoke("Extension")
        }.withAdListener(object : AdListener() {
            // On failure loadable gets false, so the caller can hide its ad slot.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadNativeAdHome = false
                loadable?.invoke(false)
                Log.d("TAG", "onAdFailedToLoad: $loadAdError")
            }
        }).build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    } else {
        // Reached when offline or when SavePurchasedSubscription is true. The flag is already
        // false here because of the return above.
        isLoadNativeAdHome = false
        loadable?.invoke(false)
    }
}

/**
 * Works like loadNativeAd but has no callback and no early return. When a request is pending, the
 * condition fails and the else branch resets the shared flag.
 */
fun Context.loadNativeAdCalculator(nativeid: String, templateView: TemplateView? = null) {

    val mAdmobNative = ApplicationClass.mAdmobNative
    if (mAdmobNative != null) {
        if (templateView != null) templateView.setNativeAd(mAdmobNative)
        if (templateView != null) templateView.visibility = View.VISIBLE

    }
    Log.d("", "loadNativeAd: $isLoadNativeAdHome")

    if (this.isOnline() && !isLoadNativeAdHome && !getPrefBoolean("SavePurchasedSubscription"
        )
    ) {
        isLoadNativeAdHome = true
        val adLoader = AdLoader.Builder(this, nativeid).forNativeAd { nativeAd ->
            if (templateView != null) {
                templateView.setNativeAd(nativeAd)
            }
            ApplicationClass.mAdmobNative = nativeAd
            isLoadNativeAdHome = false
            if (templateView != null) {
                templateView.visibility = View.VISIBLE
            }

        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadNativeAdHome = false
                Log.d("TAG", "onAdFailedToLoad: $loadAdError")
            }
        }).build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    } else {
        isLoadNativeAdHome = false
    }
}


/**
 * Builds but does not show a non-cancelable, untitled loading dialog; the caller shows and
 * dismisses it. An empty msg keeps the layout's own text in statusTv.
 */
fun Context.dialogProgressLoading(msg: String = ""): Dialog {
    val alertDialog = Dialog(this)
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    alertDialog.setCancelable(false)
    alertDialog.setContentView(R.layout.loading_ads_dialog)
    val window: Window = alertDialog.window!!
    window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    if (msg.isNotEmpty()){
        alertDialog.findViewById<TextView>(R.id.statusTv).text = msg
    }
    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
    // Gives a transparent background inset by 50 pixels on every side, so the full-width content
    // sits 50 pixels in from the window edges.
    val insetDrawable = InsetDrawable(colorDrawable, 50)
    alertDialog.window!!.setBackgroundDrawable(insetDrawable)
    return alertDialog
}

fun Activity.loadInterstitialAd(AdId: String, configSwitch: String, listener: (Boolean) -> Unit,) {

    Log.e("aaaaaaaaa", "onAdLoadedzzz. p" + AdId)
    Log.e("aaaaaaaaa", "onAdLoadedzzz. p" + !getPrefBoolean("SavePurchasedSubscription"))
    Log.e("aaaaaaaaa", "onAdLoadedzzz. p" + AdsHandler.sInterstitialAd)
    Log.e("aaaaaaaaa", "onAdLoadedzzz. p" + getRemoteIdSwitch(configSwitch))

    // Loads only when not purchased, when no interstitial is already cached and when the remote
    // switch for configSwitch is on. In every other case the listener gets false at once.
    if (!getPrefBoolean("SavePurchasedSubscription") && AdsHandler.sInterstitialAd == null&&(getRemoteIdSwitch(configSwitch) )) {
        Log.e("aaaaaaaaa", "onAdLoadedzzz. t" + AdId)
        // A call made while a request is pending gets no listener call at all. Only the first
        // caller is notified.
        if (!isInterGettingLoad) {
            isInterGettingLoad = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                AdId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // While this field holds a value, the check above blocks further loads
                        // until it is cleared.
                        AdsHandler.sInterstitialAd = interstitialAd
                        Log.e("aaaaaaaaa", "onAdLoadedzzz. d" + AdId)

                        this@loadInterstitialAd.firebaseEvent("load_inter_splash", "load_inter_splash")
                        listener.invoke(true)
                        Log.e("aaaaaaaaa", "onAdLoaded." )
                        isInterGettingLoad = false
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("aaaaaaaaa",  loadAdError.message)
                        AdsHandler.sInterstitialAd = null
                        listener.invoke(false)
                        isInterGettingLoad = false
                    }
                }
            )
        }
    }else{
        listener.invoke(false)
    }

}
