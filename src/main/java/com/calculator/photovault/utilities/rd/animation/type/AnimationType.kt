/*
 * Holds a single animation style, which PageIndicatorView.setAnimationType accepts and ignores.
 */
package com.calculator.photovault.utilities.rd.animation.type

enum class AnimationType {
    WORM
}
