/*
 * Text view that draws its text in a bold font loaded from the app's assets. The font is loaded
 * once into a shared companion field, so every later instance reuses the same Typeface.
 */
package com.calculator.photovault.utilities

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ProBoldTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.assets, "Cera Pro Bold.otf")
        }
        typeface = mTypeface
    }

    companion object {
        private var mTypeface: Typeface? = null
    }
}
