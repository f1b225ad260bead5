/*
 * Draws five five-pointed stars side by side and turns touches into whole-star ratings. The rating
 * lives in value and is clamped to 0..5. Every change redraws the view and calls the listener with
 * a flag saying whether it came from a touch. When the parent allows it, the view asks for five 40
 * dp cells plus padding.
 */
package com.calculator.photovault.utilities.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val numStars = 5
    /**
     * 40 dp in pixels, for example 120 px at density 3. It sets only the size requested in
     * onMeasure, while drawing scales to the actual size.
     */
    private val starSize = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()
    private var listener: OnRatingChangeListener? = null

    private var value = 0f

    var rating: Float
        get() = value
        set(newRating) = setRating(newRating, false)

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    private fun setRating(newRating: Float, fromUser: Boolean) {
        val clamped = newRating.coerceIn(0f, numStars.toFloat())
        // An unchanged rating neither redraws nor notifies, so dragging within one star calls the
        // listener only once.
        if (clamped == value) return
        value = clamped
        invalidate()
        listener?.onRatingChange(this, clamped, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((starSize * numStars).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(starSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = (width - paddingLeft - paddingRight) / numStars.toFloat()
        // The radius is 45% of the smaller of the cell width and the inner height, which leaves a
        // gap between neighbouring stars.
        val radius = minOf(cell, (height - paddingTop - paddingBottom).toFloat()) * 0.45f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until numStars) {
            val cx = paddingLeft + cell * (i + 0.5f)
            star.reset()
            // Ten points alternate between the outer radius and 45% of it, 36 degrees apart. They
            // start at -90 degrees, which is straight up because y grows downward.
            for (p in 0 until 10) {
                val r = if (p % 2 == 0) radius else radius * 0.45f
                val a = Math.PI * (p / 5.0 - 0.5)
                val x = cx + (r * cos(a)).toFloat()
                val y = cy + (r * sin(a)).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            // Star i is filled while i < value, so a rating of 3 fills stars 0, 1 and 2, and a
            // rating of 2.5 fills three stars as well.
            paint.color = if (i < value) Color.rgb(0xFF, 0xC1, 0x07) else Color.LTGRAY
            canvas.drawPath(star, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val cell = (width - paddingLeft - paddingRight) / numStars.toFloat()
                // Only whole stars are set. With a 60 px cell, x = 130 past the padding gives
                // 130/60 = 2, plus 1, so the rating is 3. toInt rounds toward zero, so a touch up
                // to one cell left of the stars gives 1. A touch past the last star is clamped to
                // 5.
                if (cell > 0) setRating(((event.x - paddingLeft) / cell).toInt() + 1f, true)
                // Calling performClick on release lets click listeners and accessibility see the
                // touch.
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
        }
        // While the view is enabled, the gesture is always consumed, so the MOVE and UP events
        // keep arriving.
        return true
    }
}
