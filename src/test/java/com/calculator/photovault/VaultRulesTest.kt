/*
 * Checks two helpers directly, with the application as the evaluator's Context.
 */
package com.calculator.photovault

import android.graphics.Point
import com.calculator.photovault.ui.calculator.EquationEvaluator
import com.calculator.photovault.utilities.PatternMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules that the vault's jobs rest on, through the classes as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class VaultRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test(expected = IllegalArgumentException::class)
    fun calculatorRejectsMalformedEntry() {
        // Two operators in a row must make solve throw IllegalArgumentException; a result or any
        // other exception fails the test.
        EquationEvaluator(app).solve("2 + * 3")
    }

    @Test fun patternsCompareByTheCellsInOrder() {
        val l = listOf(Point(0, 0), Point(0, 1), Point(0, 2), Point(1, 2))
        // The expected string pairs each point with one digit, in order: (0,0)→1, (0,1)→4,
        // (0,2)→7, (1,2)→8.
        assertEquals("1478", PatternMethods.convertPatternToNo(l))
        // The same cells in reverse must give a different string, so the direction of drawing
        // counts.
        assertNotEquals(PatternMethods.convertPatternToNo(l), PatternMethods.convertPatternToNo(l.reversed()))
    }
}
