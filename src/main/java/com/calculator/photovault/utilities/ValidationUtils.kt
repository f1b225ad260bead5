/*
 * Checks a name against a pattern of letters, digits, spaces, dots, hyphens and parentheses.
 * "Cards (2)" passes, while "Cards_2" and the empty string fail.
 */
package com.calculator.photovault.utilities

import java.util.regex.Pattern

class ValidationUtils {
    companion object {
        @JvmStatic
        fun isNoSpecialCharsInNameExceptBrackets(str: String?): Boolean {
            val charRegEx = "^[a-zA-Z.0-9() -]+\$"
            val pattern = Pattern.compile(charRegEx)
            val matcher = pattern.matcher(str)
            return matcher.matches()
        }
    }


}
