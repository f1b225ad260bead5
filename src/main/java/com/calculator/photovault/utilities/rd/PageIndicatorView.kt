/*
 * Draws a row of filled dots, one for each page of the first ViewPager among this view's siblings,
 * with the selected index white and the others gray. The count is read again on every measure and
 * draw. It falls back to 3 when there is no ViewGroup parent or no sibling ViewPager with an
 * adapter. setSelected stores the index and redraws, and the animation setters do nothing.
 */
package com.calculator.photovault.utilities.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.calculator.photovault.utilities.rd.animation.type.AnimationType

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Sizes are dp scaled to pixels: at density 2 the radius is 8 and the gap is 16.
     */
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selection = 0

    private val count: Int
        get() {
            val group = parent as? ViewGroup ?: return 3
            return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<ViewPager>().firstOrNull()?.adapter?.count ?: 3
        }

    /** Accepted; the dots do not animate. */
    fun setInteractiveAnimation(isInteractive: Boolean) {}

    /** Accepted; the dots do not animate. */
    fun setAnimationType(type: AnimationType) {}

    fun setSelected(position: Int) {
        selection = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is n diameters plus n − 1 gaps. Three dots at density 2 give 3 × 16 + 2 × 16 =
        // 80 px before padding. coerceAtLeast stops a count of 0 from subtracting a gap.
        val n = count
        setMeasuredDimension(
            resolveSize((n * 2 * radius + (n - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + radius
        for (i in 0 until count) {
            // A selection outside 0 until count leaves every dot gray.
            paint.color = if (i == selection) Color.WHITE else Color.GRAY
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + gap), cy, radius, paint)
        }
    }
}
