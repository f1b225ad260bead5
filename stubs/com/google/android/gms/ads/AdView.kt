// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout whose loads always fail.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Can be reassigned freely here; the real AdView throws if the ad unit ID is set a second
     * time.
     */
    var adUnitId: String = ""
    var adListener: AdListener? = null
    fun setAdSize(size: AdSize) {}

    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
