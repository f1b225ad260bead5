/*
 * Shared Robolectric steps that drive the app from its launcher. freshVault resets the statics
 * each test would otherwise inherit, so it must run before every test. unlock saves the lock
 * settings and enters a PIN, ending on the home grid. The Journey extensions then act and wait.
 * Every wait pumps the main looper through frame, and rows lays the RecyclerView out so its
 * children can be read. Dialogs, popups and toasts are read back from Robolectric's shadows, which
 * always return the latest one shown.
 */
package com.calculator.photovault.vault

import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.Journey
import com.calculator.photovault.NewSplashScreen
import com.calculator.photovault.R
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.utilities.SecurityLocksCommonUtils.LoginOptions
import com.calculator.photovault.utilities.StorageOptionsUtils
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Steps the area tests share: unlocking by PIN from the launcher, the home grid, lists, popups and dialogs. */
const val PIN = "1234"
/**
 * unlock saves this as the decoy credential, so entering it instead of PIN opens the decoy vault,
 * which the decoy test confirms through IsFakeAccount.
 */
const val DECOY_PIN = "5678"

/**
 * A getter, so each test reads its own application rather than one captured by an earlier test.
 */
val app get() = RuntimeEnvironment.getApplication()

/**
 * A new device for each test: Robolectric keeps the app's statics between tests, so the vault root is
 * taken from this device's storage, the connection an earlier test's app opened is closed and dropped,
 * and FileProvider forgets the folders it served to the first app it met.
 */
fun freshVault() {
    // Points the vault root at this test's external storage, so files written by an earlier test
    // are not seen.
    StorageOptionsUtils.STORAGEPATH_1 = File(Environment.getExternalStorageDirectory(), ".CalcVault").path
    // The private static instance is closed and then set to null through reflection, so the helper
    // no longer refers to the earlier test's connection.
    VaultDatabaseHelper::class.java.getDeclaredField("instance").run { isAccessible = true; (get(null) as VaultDatabaseHelper?)?.close(); set(null, null) }
    (FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; get(null) } as MutableMap<*, *>).clear()
}

/** Types the name into the album or folder dialog and presses OK; returns the toast. */
fun nameDialog(name: String): String? {
    // dialog() is looked up again on each line, so both steps act on whichever dialog was shown
    // last.
    dialog().findViewById<EditText>(R.id.nameInput).setText(name)
    dialog().click(R.id.lbl_Ok)
    return toast()
}

/** The launcher's PIN lock (PIN and decoy PIN as the settings save them), then on to the home grid. */
fun unlock(pin: String): Journey {
    // Saved as the settings screen would save them: not the first login and PIN as the login type,
    // so the launcher shows the PIN lock.
    SecurityLocksSPRepository.GetObject(app).apply {
        SetIsFirstLogin(false); SetLoginType(LoginOptions.Pin.toString())
        SetSecurityCredential(PIN); SetDecoySecurityCredential(DECOY_PIN)
    }
    // A later start is a new process: the splash screen's static timer flag starts anew.
    NewSplashScreen.isTimerActive = true
    val j = Journey(false).launch()
    // Submits the PIN the way the keyboard's Done key would.
    j.screen.findViewById<EditText>(R.id.txtPassword).apply { setText(pin); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    // The splash screen may move on at the very end of a wait, so an empty look is followed by another.
    repeat(4) { if (j.screen !is MainActivity) { j.idle(10); j.follow() } }
    // On failure, the message names the screen it stopped on and the texts it shows.
    assertTrue("stuck on ${j.screen.javaClass.simpleName} ${j.texts()}", j.screen is MainActivity)
    return j
}

/** Taps the home grid's item and follows to its screen. */
fun Journey.feature(position: Int): Journey = tap(until { it.rows().size > position }.rows()[position])

/**
 * Clicks, runs one idle step, then follows whatever screen the click started.
 */
fun Journey.tap(v: View): Journey { v.performClick(); idle(1); follow(); return this }

fun Journey.back(): Journey { click(R.id.backButton); follow(); return this }

/** Runs what is due on the main looper; with the Choreographer paused, a few frames on as well. */
fun frame() = shadowOf(Looper.getMainLooper()).run { if (ShadowChoreographer.isPaused()) idleFor(Duration.ofMillis(100)) else idle() }

/** Lets background loads finish (other threads, then the main looper) until [done] holds. */
fun Journey.until(done: (Journey) -> Boolean): Journey {
    // frame runs first so each check sees what was posted, and the sleep gives worker threads time
    // to run. With 300 rounds of 10 ms, that is about three seconds of sleep before the test
    // fails.
    repeat(300) { frame(); if (done(this)) return this; Thread.sleep(10) }
    throw AssertionError("timed out on ${screen.javaClass.simpleName}")
}

/** The list's rows, laid out. */
fun Journey.rows(list: Int = R.id.recyclerView): List<View> {
    frame()
    val rv = screen.findViewById<RecyclerView>(list)
    // RecyclerView only creates children for the space it is laid out in. A width of exactly 1080
    // and a height of 20000 makes it create a row for every item these lists hold.
    rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 20000)
    // Child order can differ from adapter order, so rows are sorted by adapter position.
    return (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) }
}

/**
 * A row without titleTv gives the string "null" rather than a skipped entry.
 */
fun Journey.names(list: Int = R.id.recyclerView): List<String> = rows(list).map { it.findViewById<TextView>(R.id.titleTv)?.text.toString() }

/** The row that shows [name], waiting for a list that reloads on a worker thread to show it. */
fun Journey.row(name: String, list: Int = R.id.recyclerView): View {
    var row: View? = null
    // The row is caught inside the lambda, and every round lays the list out again.
    until { j -> row = j.rows(list).firstOrNull { name in it.texts() }; row != null }
    return row!!
}

/**
 * Returns the content of the popup the long press opened, which holds the row's actions.
 */
fun Journey.longPress(name: String): View { row(name).performLongClick(); idle(1); return shadowOf(app).latestPopupWindow.contentView }

/**
 * A view that is not VISIBLE hides its whole subtree, so hidden labels never match a name in row.
 */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * frame runs after the click so that work the dialog's handler posts is done before the test reads
 * the result.
 */
fun Dialog.click(id: Int) { findViewById<View>(id).performClick(); frame() }

fun <T : View> Journey.view(id: Int): T = screen.findViewById(id)

fun Journey.type(id: Int, text: String): Journey { view<EditText>(id).setText(text); return this }

/**
 * Null when no toast has been shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
