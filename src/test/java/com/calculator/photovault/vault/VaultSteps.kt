package com.calculator.photovault.vault

import android.app.Dialog
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.SecurityLocksCommonUtils.LoginOptions
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps the area tests share: unlocking by PIN from the launcher, the home grid, lists, popups and dialogs. */
const val PIN = "1234"
const val DECOY_PIN = "5678"

val app get() = RuntimeEnvironment.getApplication()

/** Each test's app gets its own database: drops the connection that an earlier test's app opened. */
fun freshVault() = VaultDatabaseHelper::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

/** The launcher's PIN lock (PIN and decoy PIN as the settings save them), then on to the home grid. */
fun unlock(pin: String): Journey {
    SecurityLocksSPRepository.GetObject(app).apply {
        SetIsFirstLogin(false); SetLoginType(LoginOptions.Pin.toString())
        SetSecurityCredential(PIN); SetDecoySecurityCredential(DECOY_PIN)
    }
    val j = Journey(false).launch()
    j.screen.findViewById<EditText>(R.id.txtPassword).apply { setText(pin); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    while (j.screen !is MainActivity) { j.idle(10); assertTrue(j.follow()) }
    return j
}

/** Taps the home grid's item and follows to its screen. */
fun Journey.feature(position: Int): Journey = tap(rows()[position])

fun Journey.tap(v: View): Journey { v.performClick(); idle(1); follow(); return this }

fun Journey.back(): Journey { click(R.id.backButton); follow(); return this }

/** Lets background loads finish (other threads, then the main looper) until [done] holds. */
fun Journey.until(done: (Journey) -> Boolean): Journey {
    repeat(300) { idle(0); if (done(this)) return this; Thread.sleep(10) }
    throw AssertionError("timed out on ${screen.javaClass.simpleName}")
}

/** The list's rows, laid out. */
fun Journey.rows(list: Int = R.id.recyclerView): List<View> {
    idle(0)
    val rv = screen.findViewById<RecyclerView>(list)
    rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 20000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) }
}

fun Journey.names(list: Int = R.id.recyclerView): List<String> = rows(list).map { it.findViewById<TextView>(R.id.titleTv)?.text.toString() }

fun Journey.row(name: String, list: Int = R.id.recyclerView): View = rows(list).first { name in it.texts() }

fun Journey.longPress(name: String): View { row(name).performLongClick(); idle(1); return shadowOf(app).latestPopupWindow.contentView }

fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.click(id: Int) { findViewById<View>(id).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }

fun <T : View> Journey.view(id: Int): T = screen.findViewById(id)

fun Journey.type(id: Int, text: String): Journey { view<EditText>(id).setText(text); return this }

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
