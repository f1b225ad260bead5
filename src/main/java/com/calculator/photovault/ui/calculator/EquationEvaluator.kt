/*
 * Solves the entry by recursive descent over the text with its spaces removed. Each level calls
 * the next: expression handles + and -, term * and /, unary a leading -, postfix ! and %, and
 * primary numbers, constants and groups. So * binds tighter than +, and ! tighter than a leading
 * minus: "-3!" is -6. pos is the Parser's only state, moved by eat and primary. formatNumber turns
 * the Double back into display text.
 */
package com.calculator.photovault.ui.calculator

import android.content.Context
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Evaluates the keypad entry of EquationHandler. Spaces are ignored; s, c, t, n (ln), l (log10)
 * and √ open a bracket like "(" does, and brackets still open at the end count as closed. Angles
 * are in radians. An incomplete or malformed entry throws IllegalArgumentException.
 */
class EquationEvaluator(context: Context) {

    fun solve(text: String): Double = Parser(text.replace(" ", "")).parse()

    /** Up to 10 decimals and 15 significant digits, without trailing zeros or exponent. */
    fun formatNumber(value: Double): String = when {
        value.isNaN() -> "NaN"
        value.isInfinite() -> if (value > 0) "∞" else "-∞"
        else -> BigDecimal(value).setScale(10, RoundingMode.HALF_UP).round(MathContext(15))
            .stripTrailingZeros().toPlainString()
    }

    private class Parser(private val s: String) {
        private var pos = 0

        fun parse(): Double {
            val value = expression()
            // Leftover input fails, so "3(" stops at "("; a product needs the explicit "*" that
            // the keypad inserts.
            if (pos < s.length) fail()
            return value
        }

        private fun fail(): Nothing = throw IllegalArgumentException(
            if (pos < s.length) "Unexpected '${s[pos]}' at $pos in \"$s\"" else "Incomplete \"$s\""
        )

        private fun eat(c: Char): Boolean {
            if (pos < s.length && s[pos] == c) {
                pos++
                return true
            }
            return false
        }

        private fun expression(): Double {
            var v = term()
            while (true) {
                v = when {
                    eat('+') -> v + term()
                    eat('-') -> v - term()
                    else -> return v
                }
            }
        }

        private fun term(): Double {
            var v = unary()
            while (true) {
                v = when {
                    eat('*') -> v * unary()
                    eat('/') -> v / unary()
                    else -> return v
                }
            }
        }

        private fun unary(): Double = if (eat('-')) -unary() else postfix()

        private fun postfix(): Double {
            var v = primary()
            while (true) {
                v = when {
                    eat('!') -> factorial(v)
                    // % divides by 100 and can repeat: "50%%" is 0.005.
                    eat('%') -> v / 100
                    else -> return v
                }
            }
        }

        private fun primary(): Double {
            if (pos >= s.length) fail()
            val start = pos
            while (pos < s.length && (s[pos].isDigit() || s[pos] == '.')) pos++
            if (pos > start) return s.substring(start, pos).toDoubleOrNull() ?: fail()
            return when (s[pos++]) {
                'π' -> Math.PI
                'e' -> Math.E
                '∞' -> Double.POSITIVE_INFINITY
                'N' -> if (s.startsWith("aN", pos)) { pos += 2; Double.NaN } else { pos--; fail() }
                '(' -> group()
                's' -> Math.sin(group())
                'c' -> Math.cos(group())
                't' -> Math.tan(group())
                'n' -> Math.log(group())
                'l' -> Math.log10(group())
                '√' -> Math.sqrt(group())
                else -> { pos--; fail() }
            }
        }

        private fun group(): Double {
            val v = expression()
            // A missing ")" is accepted only at the end of the text, so "(2+3" is 5 and "s3" is
            // sin 3.
            if (!eat(')') && pos < s.length) fail()
            return v
        }

        private fun factorial(v: Double): Double {
            // Negative or fractional input gives NaN; for 0 and 1 the loop never runs, so the
            // result is 1.
            if (v < 0 || v != Math.floor(v)) return Double.NaN
            var r = 1.0
            var i = 2.0
            // The loop stops once the product overflows: 170! is finite, while 171! and beyond
            // give ∞.
            while (i <= v && !r.isInfinite()) r *= i++
            return r
        }
    }
}
