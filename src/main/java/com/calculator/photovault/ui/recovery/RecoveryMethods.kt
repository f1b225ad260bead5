package com.calculator.photovault.ui.recovery

import android.util.Patterns

/** Checks for the recovery e-mail address. */
class RecoveryMethods {

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
