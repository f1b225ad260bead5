// Stand-in for the Google native ads template TemplateView: an empty FrameLayout (no native ad ever loads).
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Nothing to show: the stand-in never renders an ad. */
    fun setNativeAd(nativeAd: NativeAd?) {}
}
