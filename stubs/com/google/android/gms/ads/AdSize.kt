// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor() {
    companion object {
        /**
         * The width is ignored; the real method returns a banner size computed for that width.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize()
    }
}
