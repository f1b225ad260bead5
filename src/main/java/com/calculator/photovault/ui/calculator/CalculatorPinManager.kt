/*
 * Builds an equation string from key presses and keeps the activity's two displays in step with
 * it. Every editing method changes the EquationHandler and then calls update, which shows the text
 * and, when the EquationEvaluator can solve it, the formatted result. The init block runs update
 * once, so both displays are filled from the start.
 */
package com.calculator.photovault.ui.calculator

class CalculatorPinManager(private val context: CalculatorPinSettingActivity) {

    private val equationEvaluator = EquationEvaluator(context)
    private var eq: EquationHandler = EquationHandler()

    /**
     * This runs after both fields above are set, because Kotlin initialises properties and init
     * blocks in declaration order. Moving it higher would call update before eq and
     * equationEvaluator exist.
     */
    init {
        update()
    }

    val text: String
        get() = eq.text

    fun setText(text: String?) {
        eq.setText(text)
        update()
    }

    fun delete() {
        // A last token longer than one character that is a raw number or starts with a minus is
        // shortened with detachFromLast, while any other token is removed whole.
        if (eq.last.length > 1 && (eq.isRawNumber(0) || eq.last[0] == '-')) {
            eq.detachFromLast()
        } else {
            eq.removeLast()
        }
        update()
    }

    fun digit(c: Char) {
        if (eq.isRawNumber(0)) {
            eq.attachToLast(c)
        } else {
            // When isNumber(0) holds, a * is inserted before the new token, so the two values are
            // joined by multiplication.
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    fun num(c: Char) {
        val last = eq.last
        // A trailing decimal point is detached first, so the new token never follows a bare dot.
        if (last.endsWith(".")) {
            eq.detachFromLast()
        }
        if (eq.isRawNumber(0) && eq.lastChar == '-') {
            eq.attachToLast(c)
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    fun numOpNum(c: Char) {
        update()
    }

    fun opNum(c: Char) {
        val last = eq.last
        if (last.endsWith(".")) {
            eq.detachFromLast()
        }
        if (eq.last == "-") {
            eq.attachToLast(c)
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    fun parenthesisLeft() {
        val last = eq.last
        if (last.endsWith(".")) {
            eq.detachFromLast()
        }
        if (eq.last == "-" && eq.isRawNumber(0)) {
            eq.attachToLast('(')
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add("(")
        }
        update()
    }

    fun parenthesisRight() {
        // Each token counted by these characters opens a group. A right parenthesis is added only
        // while openings outnumber closings and the last token is a number. For example, 2
        // openings and 1 closing allow one more.
        val lp = eq.numOf('s') + eq.numOf('c') + eq.numOf('t') + eq.numOf('n') + eq.numOf('l') + eq.numOf('√') + eq.numOf('(')
        val rp = eq.numOf(')')
        if (lp > rp && eq.isNumber(0)) eq.add(")")
        update()
    }

    private fun update() {
        context.displayPrimaryScrollRight(text)
        try {
            val answer = equationEvaluator.solve(text)
            context.displaySecondary(equationEvaluator.formatNumber(answer))
        } catch (e: Exception) {
            context.displaySecondary("")
        }
    }
}
