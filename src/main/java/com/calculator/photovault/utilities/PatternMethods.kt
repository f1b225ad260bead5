/*
 * Turns a drawn lock pattern into the digit string that is stored and compared as the credential.
 */
package com.calculator.photovault.utilities

import android.graphics.Point

object PatternMethods {
    /**
     * A pattern on the 3x3 grid as digits: the cell at row y, column x is y * 3 + x + 1, so the
     * stored credential is e.g. "1235789". Set-up and login views must encode the same way.
     */
    @JvmStatic
    fun convertPatternToNo(pattern: List<Point>): String {
        val sb = StringBuilder()
        for (point in pattern) {
            // Top-left (0,0) gives 1 and bottom-right (2,2) gives 2*3+2+1 = 9. An empty list gives
            // an empty string.
            sb.append(point.y * 3 + point.x + 1)
        }
        return sb.toString()
    }
}
