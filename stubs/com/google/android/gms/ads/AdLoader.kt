// Stand-in for Google Mobile Ads' AdLoader (+Builder) for native ads: loads always fail.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {
    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /** The listener is never called: no native ad ever loads. */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
