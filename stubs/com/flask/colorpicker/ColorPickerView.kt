// Stand-in for QuadFlask's ColorPickerView (JitPack only): a grid of colour swatches; a touch selects
// one. Only what the note and to-do colour dialogs call: selectedColor.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val cols = 8
    private val rows = 4
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The chosen colour (ARGB); starts white until set or touched. */
    var selectedColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    // Row 0 is greys from white to black; the other rows are the hues, deeper towards the bottom.
    private fun colorAt(col: Int, row: Int): Int =
        if (row == 0) Color.HSVToColor(floatArrayOf(0f, 0f, 1f - col / (cols - 1f)))
        else Color.HSVToColor(floatArrayOf(col * 360f / cols, 0.3f * row + 0.1f, 1f - 0.15f * (row - 1)))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else w * rows / cols
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val cw = width / cols.toFloat()
        val ch = height / rows.toFloat()
        for (r in 0 until rows) for (c in 0 until cols) {
            val color = colorAt(c, r)
            paint.style = Paint.Style.FILL
            paint.color = color
            canvas.drawRect(c * cw, r * ch, (c + 1) * cw, (r + 1) * ch, paint)
            // The outline appears only on an exact match, so a selectedColor that is none of the
            // 32 swatches gets no frame; the real view instead places its marker on a continuous
            // colour wheel.
            if (color == selectedColor) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 4f
                paint.color = if (Color.luminance(color) > 0.5f) Color.BLACK else Color.WHITE
                canvas.drawRect(c * cw + 2, r * ch + 2, (c + 1) * cw - 2, (r + 1) * ch - 2, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            val c = (event.x * cols / width).toInt().coerceIn(0, cols - 1)
            val r = (event.y * rows / height).toInt().coerceIn(0, rows - 1)
            selectedColor = colorAt(c, r)
            if (event.action == MotionEvent.ACTION_UP) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
