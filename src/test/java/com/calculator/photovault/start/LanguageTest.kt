/*
 * Drives a first launch through the onboarding screens under Robolectric and checks that picking
 * French in the language list makes the following screens show French text. A Journey holds the
 * current screen. Each step clicks or idles, then follow() moves it on, and the test asserts both
 * the screen type and its visible strings.
 */
package com.calculator.photovault.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.ui.boarding.BoardingScreenActivity
import com.calculator.photovault.ui.calculator.CalculatorPinSettingActivity
import com.calculator.photovault.ui.language.SelectLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** S1: the language picked on the first run is the language of the screens after it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LanguageTest {
    /**
     * Resets the shared static lock and panic flags, so a later test in the same process starts
     * from a fresh install's state.
     */
    @After fun fresh() = freshStatics()

    /** Taps the row of the language list that shows this name. */
    private fun Journey.pick(name: String) {
        // Only rows that are laid out are children of the RecyclerView, so the named language must
        // be visible on the 360x640 dp screen that Config sets.
        val list = screen.findViewById<RecyclerView>(R.id.rvSelectLanguage)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // first throws NoSuchElementException when no row shows the name.
        rows.first { it.findViewById<TextView>(R.id.languageTitleTV).text == name }.performClick()
        idle(1)
    }

    private fun Journey.text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test fun frenchOnTheFirstRun() {
        val j = Journey().launch()
        // Each pass idles, then must find a next screen, so a run that stalls before the picker
        // fails instead of looping.
        while (j.screen !is SelectLanguage) { j.idle(10); assertTrue(j.follow()) }
        j.pick("French (Française)")
        j.click(R.id.selec_lan).follow()
        assertTrue(j.screen is BoardingScreenActivity)
        // These expected strings are the French resources, so they match only if the chosen locale
        // reached the boarding screen.
        assertEquals("Cachez vos photos et vidéos derrière une calculatrice qui fonctionne", j.text(R.id.main_text))
        assertEquals("Suivant", j.text(R.id.text_next))
        j.click(R.id.img_skip).follow()
        assertTrue(j.screen is CalculatorPinSettingActivity)
        assertEquals("Saisissez un code PIN de 4 à 8 chiffres", j.text(R.id.tv_pin))
    }
}
