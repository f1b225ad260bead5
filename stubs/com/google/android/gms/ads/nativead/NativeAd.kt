// Stand-in for Google Mobile Ads' NativeAd (no instance is ever made: native loads always fail).
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
