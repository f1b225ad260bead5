/*
 * Starts an endless pulse on a view, scaling it around its center from normal size to 110% and
 * back.
 */
package com.calculator.photovault.utilities.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.scaleWithSpeed( duration: Long = 300L) {
    pivotX = width / 2f
    pivotY = height / 2f

    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.1f)

    // Set repeat mode and count
    scaleX.repeatCount = ObjectAnimator.INFINITE
    scaleX.repeatMode = ObjectAnimator.REVERSE
    scaleY.repeatCount = ObjectAnimator.INFINITE
    scaleY.repeatMode = ObjectAnimator.REVERSE

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY)
    // The duration applies to each child animator. With the default 300 ms, one grow takes 300 ms
    // and a full pulse takes 600 ms.
    animatorSet.duration = duration

    animatorSet.start()
}
