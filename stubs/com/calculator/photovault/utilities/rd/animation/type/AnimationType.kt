// Stand-in for the vendored page indicator's AnimationType (no registry serves it): only the constant the app uses.
package com.calculator.photovault.utilities.rd.animation.type

enum class AnimationType {
    WORM
}
