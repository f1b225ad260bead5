/*
 * Holds the entry as a list of strings that is edited only at its end. add appends a token,
 * attachToLast and detachFromLast change the last token by one character, and removeLast drops it.
 * text joins the tokens with spaces and setText splits on spaces, so a shown text reloads into the
 * same tokens. The queries classify tokens counted back from the end.
 */
package com.calculator.photovault.ui.calculator

/**
 * The keypad entry as a list of tokens, shown joined by spaces: numbers ("12", "-3.5", a lone "-"
 * that starts a negative number), constants (π, e, ∞, NaN), function openers (s, c, t, n = ln,
 * l = log, √, each with an implied "("), "(", ")", the operators + - * / and the postfix ! and %.
 * Index 0 in the queries below is the last token, 1 the one before it, and so on.
 */
class EquationHandler {

    private val tokens = ArrayList<String>()

    val text: String
        get() = tokens.joinToString(" ")

    fun setText(text: String?) {
        tokens.clear()
        text?.split(" ")?.filter { it.isNotEmpty() }?.let { tokens.addAll(it) }
    }

    val last: String
        get() = token(0)

    val lastChar: Char
        get() = last.lastOrNull() ?: ' '

    fun add(s: String) {
        tokens.add(s)
    }

    fun removeLast() {
        if (tokens.isNotEmpty()) tokens.removeAt(tokens.size - 1)
    }

    fun attachToLast(c: Char) {
        if (tokens.isEmpty()) tokens.add(c.toString()) else tokens[tokens.size - 1] = last + c
    }

    fun detachFromLast() {
        if (last.length > 1) tokens[tokens.size - 1] = last.dropLast(1) else removeLast()
    }

    /** How often the character occurs in the whole entry. */
    fun numOf(c: Char): Int = tokens.sumOf { t -> t.count { it == c } }

    /**
     * A number still being typed: digits and "." with an optional leading "-". A lone "-" counts
     * only when it is a sign, that is when no number stands before it.
     */
    fun isRawNumber(i: Int): Boolean {
        val t = token(i)
        // In "5 -" the "-" follows a number and is an operator, so it is not raw; in "( -" it is a
        // sign and is raw.
        return t.isNotEmpty() && RAW.matches(t) && (t != "-" || !isNumber(i + 1))
    }

    /** Anything that ends an operand: a number, a constant, ")" or a postfix ! or %. */
    fun isNumber(i: Int): Boolean {
        val t = token(i)
        // A lone "-" is never an operand, but "-π" is, because the sign is stripped before the
        // constant lookup.
        return t.isNotEmpty() && t != "-" &&
                (RAW.matches(t) || t.trimStart('-') in CONSTANTS || t == ")" || t == "!" || t == "%")
    }

    /**
     * Indexes past either end give "", which every query treats as no token.
     */
    private fun token(i: Int): String = tokens.getOrNull(tokens.size - 1 - i) ?: ""

    companion object {
        private val RAW = Regex("-?[0-9]*\\.?[0-9]*")
        private val CONSTANTS = setOf("π", "e", "∞", "NaN")
    }
}
