/*
 * Checks the calculator that stands in front of the vault. It covers the calculator's arithmetic,
 * the rule that only a bare PIN opens the vault, the keypad on the PIN-setting screen, the
 * recovery gesture of five plus presses, the PIN login's forgot link and the rate-us dialog. Each
 * test seeds the settings repository and then starts from the launcher. freshStatics runs after
 * every test.
 */
package com.calculator.photovault.start

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calculator.photovault.Journey
import com.calculator.photovault.NewSplashScreen
import com.calculator.photovault.R
import com.calculator.photovault.ui.calculator.AppCalculatorActivity
import com.calculator.photovault.vault.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S3 arithmetic on the launcher's calculator and the PIN-setting keypad, S8 its recovery gesture and the login "forgot" link, S9 the rate-us prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CalculatorTest {
    @After fun fresh() = freshStatics()

    private fun calculator(): Journey {
        // A stored PIN with login type Calculator makes the launcher start the calculator after
        // one follow.
        repo().run { SetIsFirstLogin(false); SetSecurityCredential("1234"); SetLoginType("Calculator") }
        return Journey().launch().apply { assertTrue(follow()); assertTrue(screen is AppCalculatorActivity) }
    }

    private fun Journey.press(vararg ids: Int): String {
        ids.forEach { click(it) }
        // Returns the primary display's text after the last key.
        return screen.findViewById<TextView>(R.id.display_primary).text.toString()
    }

    @Test fun arithmeticOnTheKeypad() {
        val j = calculator()
        j.keypad("12")
        // 12 + 3 × 4 gives 24, so multiplication binds tighter than addition.
        assertEquals("24", j.press(R.id.button_add, R.id.button_3, R.id.button_multiply, R.id.button_4, R.id.button_equals))
        // An operator after a result continues from it: 24 − 2.5 × 2 = 19.
        assertEquals("19", j.press(R.id.button_subtract, R.id.button_start_parenthesis, R.id.button_2, R.id.button_decimal,
            R.id.button_5, R.id.button_end_parenthesis, R.id.button_multiply, R.id.button_2, R.id.button_equals))
        // A function key after a result starts a new entry: √16 gives 4, not 19 × 4.
        assertEquals("4", j.press(R.id.button_square_root, R.id.button_1, R.id.button_6, R.id.button_equals))
        assertEquals("0", j.press(R.id.button_sin, R.id.button_0, R.id.button_equals))
        // Division by zero shows Infinity rather than an error.
        assertEquals("Infinity", j.press(R.id.button_1, R.id.button_divide, R.id.button_0, R.id.button_equals))
        // A sum is no PIN: the vault stays shut while the digits of 1234 are part of it.
        j.press(R.id.button_5, R.id.button_add)
        j.keypad("1234")
        assertFalse(j.follow())
    }

    @Test fun pinScreenKeysMakeNoPin() {
        val j = vaultHome().apply { chooseLock(0) }
        j.click(R.id.button_start_parenthesis).keypad("1234")
        // The PIN-setting keypad takes brackets and π into the display as an expression.
        assertEquals("( 1234 ) * π", j.press(R.id.button_end_parenthesis, R.id.button_pi))
        // ok_pass with an expression clears the display and shows the too-short toast, and the
        // stored 1234 stays.
        assertEquals("", j.press(R.id.ok_pass))
        assertEquals(j.app.getString(R.string.lbl_pin_lenth_less_limit), toast())
        assertEquals("1234", repo().GetSecurityCredential())
    }

    @Test fun recoveryGestureAndForgotLink() {
        val j = calculator()
        // Presses + n times, waits 300 ms of real time, runs the main looper, then returns the
        // latest toast.
        val plus = { n: Int -> repeat(n) { j.click(R.id.button_add) }; Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle(); toast() }
        val plus5 = { plus(5) }
        // Five presses with no recovery e-mail on file give the failure toast.
        assertEquals(j.app.getString(R.string.toast_forgot_recovery_fail_Pattern), plus5())
        repo().SetEmail("owner@example.com")
        // With an e-mail stored, the same gesture gives the forgot-PIN toast.
        assertEquals(j.app.getString(R.string.for_calculator_forgot_pin), plus5())
        // A digit in between starts the count again.
        ShadowToast.reset()
        plus(3); j.keypad("7")
        // Three presses, a digit, then three more make no run of five, so no toast appears.
        assertNull(plus(3))

        // The PIN login's link says the same as the gesture: the e-mail is on file, nothing more is sent.
        repo().SetLoginType("Pin")
        // Under Pin login the launched screen itself has tv_forgot, so no follow is needed.
        val login = Journey().launch()
        login.click(R.id.tv_forgot)
        assertEquals(j.app.getString(R.string.toast_forgot_recovery_Success_Pin_sent), toast())
        // With no active network, the link reports a connection error.
        shadowOf(j.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        login.click(R.id.tv_forgot)
        assertEquals(j.app.getString(R.string.toast_connection_error), toast())
    }

    @Test fun rateUsAfterFiveUnlocks() {
        // The count starts at 4, and each of the three starts below adds one, so it ends at 7.
        repo().SetRateCount(4)
        repeat(3) {
            ShadowDialog.reset()
            val j = calculator()
            val shown = ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.scaleRatingBar)
            // Only the second of the three starts shows the rating dialog.
            assertEquals(it == 1, shown != null)
            j.keypad("1234")
            // The right PIN starts NewSplashScreen whether or not the dialog was shown.
            assertEquals(NewSplashScreen::class.java.name, shadowOf(j.app).nextStartedActivity.component!!.className)
        }
        assertEquals(7, repo().GetRateCount())
    }
}
