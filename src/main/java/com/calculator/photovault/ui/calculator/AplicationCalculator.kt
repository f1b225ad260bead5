/*
 * Turns keypad presses into edits of an EquationHandler token list. After each edit it shows the
 * entry on the primary display, and on the secondary display the answer whenever EquationEvaluator
 * can solve it. Keys that begin an operand go through startNewEntry and so replace a shown result.
 * Operators, postfix keys, ")" and delete carry on from that result instead. Where an operand
 * already ends the entry, a new operand is preceded by an implied "*".
 */
package com.calculator.photovault.ui.calculator

/**
 * The keypad logic of AppCalculatorActivity, on the same token model as CalculatorPinManager.
 * After "=" the display holds the result: an operator goes on from it, while a new number or
 * function starts a new entry.
 */
class AplicationCalculator(private val context: AppCalculatorActivity) {

    private val equationEvaluator = EquationEvaluator(context)
    private var eq: EquationHandler = EquationHandler()
    /**
     * True only between a successful equal and the next key.
     */
    private var solved = false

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
        solved = false
        // A longer number or signed token loses one character, so "12" becomes "1" and "-5"
        // becomes "-"; a single digit, an operator or a function opener goes as a whole token.
        if (eq.last.length > 1 && (eq.isRawNumber(0) || eq.last[0] == '-')) {
            eq.detachFromLast()
        } else {
            eq.removeLast()
        }
        update()
    }

    fun digit(c: Char) {
        startNewEntry()
        if (eq.isRawNumber(0)) {
            eq.attachToLast(c)
        } else {
            // After a constant, ")" or postfix operator the digit starts a new factor: "π" then
            // "2" gives "π * 2".
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    fun decimal() {
        startNewEntry()
        if (eq.isRawNumber(0)) {
            if (eq.last == "-") eq.attachToLast('0')
            if (!eq.last.contains('.')) eq.attachToLast('.')
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add("0.")
        }
        update()
    }

    fun num(c: Char) {
        startNewEntry()
        dropTrailingPoint()
        if (eq.isRawNumber(0) && eq.lastChar == '-') {
            eq.attachToLast(c)
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    /** Binary operators + - * /. A "-" where no operand stands before it is a sign instead. */
    fun numOpNum(c: Char) {
        solved = false
        dropTrailingPoint()
        // With no operand before it, "-" starts a sign unless a "-" is already last; other
        // operators replace the trailing ones, so "5 * -" followed by "+" gives "5 +", and any
        // operator but "-" on an empty entry does nothing.
        if (eq.isNumber(0)) {
            eq.add(c.toString())
        } else if (c == '-' && eq.last != "-") {
            eq.add("-")
        } else if (eq.last in OPERATORS) {
            while (eq.last in OPERATORS) eq.removeLast()
            if (eq.isNumber(0)) eq.add(c.toString())
        }
        update()
    }

    /** Postfix operators ! and %. */
    fun numOp(c: Char) {
        solved = false
        dropTrailingPoint()
        if (eq.isNumber(0)) eq.add(c.toString())
        update()
    }

    /** Functions s, c, t, n (ln), l (log) and √, each opening a bracket. */
    fun opNum(c: Char) {
        startNewEntry()
        dropTrailingPoint()
        if (eq.last == "-") {
            eq.attachToLast(c)
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add(c.toString())
        }
        update()
    }

    fun parenthesisLeft() {
        startNewEntry()
        dropTrailingPoint()
        if (eq.last == "-" && eq.isRawNumber(0)) {
            eq.attachToLast('(')
        } else {
            if (eq.isNumber(0)) eq.add("*")
            eq.add("(")
        }
        update()
    }

    fun parenthesisRight() {
        solved = false
        // Each function opener counts as an open bracket, so "s 3" allows exactly one ")".
        val lp = eq.numOf('s') + eq.numOf('c') + eq.numOf('t') + eq.numOf('n') + eq.numOf('l') + eq.numOf('√') + eq.numOf('(')
        val rp = eq.numOf(')')
        if (lp > rp && eq.isNumber(0)) eq.add(")")
        update()
    }

    /** Replaces the entry by its result; an entry that cannot be solved stays as it is. */
    fun equal() {
        // A failed evaluation returns before anything changes. Results such as "-2.5", "∞" or
        // "NaN" reload as operand tokens, so an operator can follow them.
        val result = try {
            equationEvaluator.formatNumber(equationEvaluator.solve(text))
        } catch (e: Exception) {
            return
        }
        eq.setText(result)
        solved = true
        context.displayPrimaryScrollLeft(text)
        context.displaySecondary("")
    }

    private fun startNewEntry() {
        if (solved) eq.setText("")
        solved = false
    }

    private fun dropTrailingPoint() {
        if (eq.last.endsWith(".")) eq.detachFromLast()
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

    companion object {
        private val OPERATORS = setOf("+", "-", "*", "/")
    }
}
