/*
 * Wraps Robolectric's activity controller and the shadow application's queue of started intents,
 * so a test can move from screen to screen. open builds and resumes an activity from an intent,
 * and follow opens the last intent queued since the previous call. click and idle advance the main
 * looper's clock. screen always holds the most recently opened activity and every other method
 * reads it, so launch or open must run first.
 */
package com.calculator.photovault

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Drives the app as a person would: from the launcher, screen after screen, printing what each shows. */
class Journey(private val print: Boolean = true) {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var screen: Activity

    init {
        // The host's one storage volume, which Environment.isExternalStorageManager() looks at.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    fun launch(): Journey {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // An activity-alias resolves with targetActivity set to the real class, and only that
        // class can be instantiated.
        return open(Intent(intent).setClassName(app, info.targetActivity ?: info.name))
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Journey {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives create, start, postCreate, resume and visible, and idle(0) then runs what
        // those steps posted.
        screen = Robolectric.buildActivity(cls, intent).setup().get()
        idle(0)
        show()
        return this
    }

    /** Lets the clock run, then follows the screen that was started, if any. */
    fun idle(seconds: Long): Journey {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return this
    }

    /** Follows every screen started so far; returns false when none was started. */
    fun follow(): Boolean {
        // Drains the whole queue and opens only the last intent: a splash that starts A and then B
        // opens B and drops A.
        var next: Intent = shadowOf(app).nextStartedActivity ?: return false
        while (true) next = shadowOf(app).nextStartedActivity ?: break
        open(next)
        return true
    }

    fun click(id: Int): Journey {
        screen.findViewById<View>(id).performClick()
        idle(1)
        return this
    }

    fun texts(): List<String> = mutableListOf<String>().also { collect(screen.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun show() {
        if (print) println("== ${screen.javaClass.simpleName}: ${texts().joinToString(" | ")}")
    }

    /** Draws the current screen into target/NAME.png. */
    fun save(name: String) {
        val root = screen.window.decorView
        // A view that has not been laid out has zero size, which createBitmap rejects, so each
        // side is at least 1 pixel.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory, and the target folder is not created
        // here.
        File("target/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
