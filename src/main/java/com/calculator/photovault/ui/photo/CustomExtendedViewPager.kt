/*
 * A ViewPager that, when deciding whether to page on a horizontal drag, lets a MyTouchImageView
 * child say whether it can still scroll, using the negated drag delta; other views get ViewPager's
 * default check.
 */
package com.calculator.photovault.ui.photo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomExtendedViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is MyTouchImageView) {
            v.canScrollHorizontallyFroyo(-dx)
        } else super.canScroll(v, checkV, dx, x, y)
    }
}
