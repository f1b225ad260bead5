package com.calculator.photovault.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MaskableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
