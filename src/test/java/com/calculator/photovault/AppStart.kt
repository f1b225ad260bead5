/*
 * Runs the launcher path twice in one Robolectric process, so the second Journey finds the PIN and
 * first-run state that the first one stored. Each step that should change screens asserts follow,
 * which returns false when no activity was started.
 */
package com.calculator.photovault

import com.calculator.photovault.start.keypad
import com.calculator.photovault.ui.calculator.AppCalculatorActivity
import com.calculator.photovault.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app from its launcher: the first run through language, boarding and the calculator PIN to the
 * home grid, printing each screen and saving the last one as target/home.png; then a later start
 * that a wrong PIN does not open and the right one does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test fun firstRunThenUnlockWithThePin() {
        val j = Journey().launch()
        // Splash screens hand on after a delay, so the clock runs 10 seconds before each follow
        // until the language screen is up.
        while (j.screen !is com.calculator.photovault.ui.language.SelectLanguage) { j.idle(10); assertTrue(j.follow()) }
        j.click(R.id.selec_lan).follow()
        j.click(R.id.img_skip).follow()
        // The same four digits are typed twice, once to set the PIN and once to confirm it, and
        // each entry is sent with ok_pass.
        repeat(2) { j.keypad("1234"); j.click(R.id.ok_pass) }
        assertTrue(j.follow())
        assertTrue(j.screen is MainActivity)
        j.save("home")

        val later = Journey().launch()
        while (later.screen !is AppCalculatorActivity) assertTrue(later.follow())
        later.keypad("9999")
        // A wrong PIN starts no screen, so the queue of started intents stays empty.
        assertFalse(later.follow())
        later.click(R.id.button_equals).keypad("1234")
        assertTrue(later.follow())
        while (later.screen !is MainActivity) { later.idle(10); assertTrue(later.follow()) }
        // After the right PIN, the static IsFakeAccount holds 0.
        assertEquals(0, com.calculator.photovault.utilities.SecurityLocksCommonUtils.IsFakeAccount)
    }
}
