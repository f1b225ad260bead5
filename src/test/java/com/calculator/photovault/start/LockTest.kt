/*
 * Provides shared helpers plus Robolectric tests that set each lock type through Settings and then
 * log in with it on a later launch. vaultHome writes the lock repository directly, so the launcher
 * expects the calculator PIN 1234. untilHome follows screens to MainActivity, and chooseLock walks
 * from home to the credential list. Each new Journey().launch() stands for a later start of the
 * app, so it sees only what the repository kept. freshStatics undoes the static flags the login
 * flow sets and is also used by LanguageTest after each test.
 */
package com.calculator.photovault.start

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import com.calculator.photovault.Journey
import com.calculator.photovault.NewSplashScreen
import com.calculator.photovault.R
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.vault.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Indexed by digit value, so keypad maps a character c to keys[c - '0']; '3' gives keys[3], and a
 * non-digit gives an index outside 0 to 9.
 */
private val keys = intArrayOf(R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
    R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9)

/** Presses the calculator keys of these digits. */
internal fun Journey.keypad(digits: String) = digits.forEach { click(keys[it - '0']) }

internal fun Journey.untilHome(): Journey {
    // Each pass idles the looper and then must follow to another screen, so a path that stalls
    // before MainActivity fails instead of spinning.
    while (screen !is MainActivity) { idle(10); assertTrue(follow()) }
    return this
}

internal fun repo() = SecurityLocksSPRepository.GetObject(RuntimeEnvironment.getApplication())

/** An installed vault with the calculator PIN 1234, unlocked from the launcher to the home grid. */
internal fun vaultHome(): Journey {
    // Marks the first login as done and stores the calculator credential straight into the
    // repository, skipping the onboarding screens.
    repo().run { SetIsFirstLogin(false); SetSecurityCredential("1234"); SetLoginType("Calculator") }
    // The first follow is asserted before any key is pressed and the second after 1234 is typed;
    // untilHome then follows any screens in between.
    return Journey().launch().apply { assertTrue(follow()); keypad("1234"); assertTrue(follow()) }.untilHome()
}

/** Home -> settings -> security credentials -> the row of that lock type. */
internal fun Journey.chooseLock(row: Int) {
    click(R.id.menuButton); assertTrue(follow())
    click(R.id.ll_security_credentials); assertTrue(follow())
    // Clicks through the ListView's item listener rather than a child view. The tests use row 1
    // for PIN, 2 for pattern and 3 for password.
    screen.findViewById<ListView>(R.id.SecurityCredentialsListView).run { performItemClick(null, row, 0) }
    assertTrue(follow())
}

internal fun Journey.dialogClick(id: Int) {
    // Acts on the most recently shown dialog, so it must be called while the wanted dialog is the
    // latest one.
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    idle(1)
}

/** The process-wide state these tests change, back to a fresh start's for the tests after them. */
internal fun freshStatics() {
    // The tests read IsFakeAccount as 1 after a decoy login and 0 after a real one, so it is
    // zeroed with the other flags.
    SecurityLocksCommonUtils.IsFakeAccount = 0
    SecurityLocksCommonUtils.IsAppDeActive = false
    SecurityLocksCommonUtils.IsStealthModeOn = false
    PanicSwitchCommonUtils.IsShakeOn = false
    PanicSwitchCommonUtils.IsFlickOn = false
    PanicSwitchCommonUtils.IsPalmOnFaceOn = false
}

/**
 * S2 and the security-credential rows of S6: each lock type set anew in Settings, then used from
 * the launcher: a wrong entry says so, the decoy opens the decoy vault, the real one the real vault.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LockTest {
    @After fun fresh() = freshStatics()

    private fun Journey.enter(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /**
     * Enters and saves the same secret two times, once to enter the new lock and once to confirm
     * it.
     */
    private fun Journey.setTwice(secret: String) = repeat(2) { enter(R.id.txtnewpass, secret); click(R.id.lbl_save) }

    /** Types on the PIN / password login screen and presses Done; true when the vault opens. */
    private fun Journey.login(secret: String): Boolean {
        enter(R.id.txtPassword, secret)
        // Sends IME_ACTION_DONE straight to the field's editor action listener, as the keyboard's
        // Done key would.
        screen.findViewById<EditText>(R.id.txtPassword).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle(1)
        return follow()
    }

    private fun Journey.draw(cells: String) {
        idle(1)
        val v = screen.findViewById<View>(R.id.pattern_view)
        // Cells are squares of side s, a third of the shorter padded side, and the 3x3 grid is
        // centred in the padded area. For example, a 300x360 content area gives s = 100 and 30 px
        // of margin above and below.
        val w = v.width - v.paddingLeft - v.paddingRight
        val h = v.height - v.paddingTop - v.paddingBottom
        val s = minOf(w, h) / 3f
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, c ->
            val n = c - '1'
            // Touches land on cell centres: for '5' with s = 100 and no padding or margin, x = 100
            // * 1.5 = 150.
            val x = v.paddingLeft + (w - 3 * s) / 2 + s * (n % 3 + 0.5f)
            val y = v.paddingTop + (h - 3 * s) / 2 + s * (n / 3 + 0.5f)
            // The first point goes down and the rest move. UP is sent at the last point one
            // millisecond later, so event times keep rising.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0))
            if (i == cells.length - 1) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Lets the pattern's completion work run before the caller inspects the screen.
        idle(0)
    }

    @Test fun pinWithDecoyThenPassword() {
        val j = vaultHome()
        j.chooseLock(1)
        j.setTwice("2468")
        assertEquals("Pin", repo().GetLoginType())
        // The backup e-mail popup: a malformed address is refused, a valid one saved.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.recoveryEmailInput).setText("owner@")
        j.dialogClick(R.id.lbl_save)
        assertEquals(j.app.getString(R.string.toast_Invalid_Email), toast())
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.recoveryEmailInput).setText("owner@example.com")
        j.dialogClick(R.id.lbl_save)
        assertEquals("owner@example.com", repo().GetEmail())
        // The decoy secret is set the same way, twice.
        j.dialogClick(R.id.lbl_Ok) // yes, a decoy PIN too
        j.setTwice("1357")
        assertTrue(j.follow()); assertTrue(j.screen is SettingsActivity)

        // A new Journey from the launcher models the next app start; login types into its password
        // field without following first.
        val later = Journey().launch()
        assertFalse(later.login("9999"))
        assertEquals(View.VISIBLE, later.screen.findViewById<View>(R.id.txt_wrong_password_pin).visibility)
        assertTrue(later.login("1357"))
        later.untilHome()
        assertEquals(1, SecurityLocksCommonUtils.IsFakeAccount)
        // After the decoy login, no text on the home grid may contain the real PIN.
        assertFalse(later.texts().any { "2468" in it })

        // Then a password, with no decoy.
        val again = Journey().launch().apply { assertTrue(login("2468")) }.untilHome()
        // The real PIN sets the flag back to 0, so the password below is chosen from the real
        // vault.
        assertEquals(0, SecurityLocksCommonUtils.IsFakeAccount)
        again.chooseLock(3)
        again.setTwice("pass word")
        // Cancel declines the decoy offer, so only the password is stored.
        again.dialogClick(R.id.lbl_Cancel)
        assertTrue(again.follow())
        val third = Journey().launch()
        assertFalse(third.login("2468"))
        assertTrue(third.login("pass word"))
        // Once the password is accepted, the screen that follow() reaches is NewSplashScreen.
        assertTrue(third.screen is NewSplashScreen)
    }

    @Test fun patternWithDecoy() {
        val j = vaultHome()
        j.chooseLock(2)
        // A three-cell pattern leaves save invisible, unlike the four-cell patterns saved next.
        j.draw("123"); assertEquals(View.INVISIBLE, j.screen.findViewById<View>(R.id.lbl_save).visibility)
        repeat(2) { j.draw("1235"); j.click(R.id.lbl_save) }
        // The pattern is stored as its cell digits in drawing order: 1235 is the top row, then the
        // centre.
        assertEquals("1235", repo().GetSecurityCredential())
        j.dialogClick(R.id.lbl_Ok)
        repeat(2) { j.draw("7895"); j.click(R.id.lbl_save) }
        assertEquals("7895", repo().GetDecoySecurityCredential())
        assertTrue(j.follow()); assertTrue(j.screen is SettingsActivity)

        val later = Journey().launch()
        later.draw("1478")
        // A wrong pattern starts no new screen and shows the error label instead.
        assertFalse(later.follow())
        assertEquals(View.VISIBLE, later.screen.findViewById<View>(R.id.txt_wrong_pttern).visibility)
        later.draw("7895")
        assertTrue(later.follow()); later.untilHome()
        assertEquals(1, SecurityLocksCommonUtils.IsFakeAccount)
        Journey().launch().apply { draw("1235"); assertTrue(follow()) }.untilHome()
        assertEquals(0, SecurityLocksCommonUtils.IsFakeAccount)
    }

    @Test fun calculatorDecoy() {
        val j = vaultHome()
        j.click(R.id.menuButton); assertTrue(j.follow())
        j.click(R.id.ll_decoy_security_lock); assertTrue(j.follow())
        // Choosing the real PIN as the decoy is refused with a toast; 5678 is then accepted.
        j.setTwice("1234")
        assertEquals(j.app.getString(R.string.toast_securitycredentias_set_decoy_fail_pin), toast())
        j.setTwice("5678")
        assertTrue(j.follow()); assertTrue(j.screen is SettingsActivity)

        val later = Journey().launch()
        // The launcher goes on to the calculator, whose keypad takes the decoy digits.
        assertTrue(later.follow())
        later.keypad("5678")
        assertTrue(later.follow()); later.untilHome()
        assertEquals(1, SecurityLocksCommonUtils.IsFakeAccount)
        // In the decoy vault, the user password section is gone from the home screen.
        assertEquals(View.GONE, later.screen.findViewById<View>(R.id.cl_user_password).visibility)
    }
}
