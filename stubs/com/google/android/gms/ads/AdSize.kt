// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** Banner of the given width in dp; the stand-in uses a fixed 50 dp height. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}
