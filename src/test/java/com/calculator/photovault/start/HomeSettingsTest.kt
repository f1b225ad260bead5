/*
 * Walks the vault's home grid, exit screen and settings rows, and checks how the vault closes
 * itself. A Journey opens on vaultHome, and the test pops started intents to see where each tap
 * leads. It also reads the statics in SecurityLocksCommonUtils and PanicSwitchCommonUtils, which
 * the screens set. Settings saved in one test run are proven by clearing the statics and launching
 * again. Shadow sensors feed the panic switch's shake and palm readings. freshStatics runs after
 * every test.
 */
package com.calculator.photovault.start

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.ui.ExitActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.extensions.getPrefBoolean
import com.calculator.photovault.utilities.ratingbar.ScaleRatingBar
import com.calculator.photovault.vault.toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/** S4 home, S5 exit screen, S6 settings rows, S7 lock on leaving and the panic switch, X2 ads that never fill. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeSettingsTest {
    @After fun fresh() = freshStatics()

    /**
     * Pops the next started intent, so each call sees a new one, or null when nothing was started.
     */
    private fun Journey.started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Needs the holder to be bound already; otherwise the !! fails the test.
     */
    private fun Journey.gridItem(i: Int) {
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle(1)
    }

    /**
     * Tests only this view's own visibility, unlike isShown, which also needs every parent to be
     * shown.
     */
    private fun Journey.shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    @Test fun homeGridGateAndReminder() {
        val j = vaultHome()
        // X2: the home ad slot is hidden once the load fails; nothing was bought.
        assertFalse(j.screen.findViewById<View>(R.id.ad_progress).isShown)
        assertFalse(j.app.getPrefBoolean("SavePurchasedSubscription"))
        // The home screen shows the chosen PIN as a reminder.
        assertTrue("Password 1234" in j.texts())
        // IsAppDeActive is true on the home screen.
        assertTrue(SecurityLocksCommonUtils.IsAppDeActive)

        // Without all-files access the first five items ask for it and open nothing.
        val appOps = shadowOf(j.app.getSystemService(AppOpsManager::class.java))
        // Sets this app's all-files-access app op to the given mode.
        val access = { mode: Int -> appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), j.app.packageName, mode) }
        access(AppOpsManager.MODE_IGNORED)
        j.gridItem(0)
        // Without access, position 0 starts nothing and shows a dialog instead.
        assertNull(j.started())
        j.dialogClick(R.id.lbl_Ok)
        // The dialog's OK opens the system screen for all-files access, and going there clears
        // IsAppDeActive.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, j.started()!!.action)
        assertFalse(SecurityLocksCommonUtils.IsAppDeActive)

        access(AppOpsManager.MODE_ALLOWED)
        // With access, positions 0 to 7 each start their own screen, whose names are compared
        // without the package.
        val opened = (0..7).map { j.gridItem(it); j.started()!!.component!!.shortClassName.substringAfterLast('.') }
        assertEquals(listOf("PhotosAlbumsListActivity", "VideosAlbumsListActivity", "GalleryItemsListActivity", "AudioAlbumListActivity",
            "DocumentFoldersListActivity", "WalletCategoriesListActivity", "NotesFoldersListActivity", "ToDoListActivity"), opened)
        assertFalse(SecurityLocksCommonUtils.IsAppDeActive)

        // Closing a second home's reminder hides the Password text.
        val again = Journey().open(Intent(j.app, MainActivity::class.java))
        again.click(R.id.img_close_password)
        assertFalse(again.texts().any { it.startsWith("Password") })
        // A later home opened fresh also hides the reminder, so the dismissal is stored.
        assertFalse(Journey().open(Intent(j.app, MainActivity::class.java)).shown(R.id.cl_user_password))
        again.click(R.id.menuButton)
        assertEquals(SettingsActivity::class.java.name, again.started()!!.component!!.className)
    }

    @Test fun exitScreen() {
        val j = vaultHome()
        // Back on home leads to the exit screen.
        j.screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Left for the exit screen, not for another app: the home screen does not close the vault.
        assertFalse(SecurityLocksCommonUtils.IsAppDeActive)
        // The home activity is kept so its state can be checked after the exit screen closes.
        val home = j.screen
        assertTrue(j.follow()); assertTrue(j.screen is ExitActivity)
        assertFalse(j.screen.findViewById<View>(R.id.ad_progress).isShown) // X2: no ad comes, no spinner stays
        val bar = j.screen.findViewById<ScaleRatingBar>(R.id.scaleRatingBar)
        bar.rating = 2f
        // Two stars start a chooser whose inner mail intent is addressed to Support_value.
        val mail = j.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(j.app.getString(R.string.Support_value), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        bar.rating = 5f
        // Five stars open the store's details page for this package and show the four-or-five-star
        // action text.
        assertEquals("market://details?id=${j.app.packageName}", j.started()!!.dataString)
        assertTrue(j.app.getString(R.string.rating_star_four_five_action) in j.texts())
        j.click(R.id.imgRatingClose)
        // Closing the rating finishes only the exit screen: nothing starts and home stays.
        assertTrue(j.screen.isFinishing); assertNull(j.started()); assertFalse(home.isFinishing)

        val exit = Journey().open(Intent(j.app, ExitActivity::class.java))
        // Tap to exit finishes the exit screen.
        exit.click(R.id.tvTaptoExit)
        assertTrue(exit.screen.isFinishing)
    }

    @Test fun settingsRows() {
        val j = vaultHome()
        j.click(R.id.menuButton); assertTrue(j.follow())
        // The settings ad slot is gone.
        assertEquals(View.GONE, j.screen.findViewById<View>(R.id.full_small_native).visibility)

        j.click(R.id.ll_panic_switch); assertTrue(j.follow())
        // Shake and palm are turned on and flick stays off, and save applies them to the statics.
        j.click(R.id.togglebtnShake); j.click(R.id.togglebtnPalmOnScreen); j.click(R.id.lbl_save)
        assertTrue(PanicSwitchCommonUtils.IsShakeOn && PanicSwitchCommonUtils.IsPalmOnFaceOn && !PanicSwitchCommonUtils.IsFlickOn)
        // Saving returns to settings.
        assertTrue(j.follow())

        j.click(R.id.ll_data_recovery); assertTrue(j.follow())
        // A value without @ is refused with the invalid-address toast.
        j.screen.findViewById<EditText>(R.id.txtrecovery_email).setText("owner.example.com")
        j.click(R.id.lbl_save)
        assertEquals(j.app.getString(R.string.toast_setting_SecurityCredentials_Recoveryemail_invalid), toast())
        j.screen.findViewById<EditText>(R.id.txtrecovery_email).setText("owner@example.com")
        j.click(R.id.lbl_save)
        // A valid address is stored in the repository, and the screen returns to settings.
        assertEquals("owner@example.com", repo().GetEmail())
        assertTrue(j.follow()); assertTrue(j.screen is SettingsActivity)

        j.click(R.id.ll_stealth_mode)
        // The stealth row sets the static at once.
        assertTrue(SecurityLocksCommonUtils.IsStealthModeOn)

        j.click(R.id.ll_storage_options)
        val sheet = (j.screen as AppCompatActivity).supportFragmentManager.findFragmentByTag("AppIconBottomSheet") as BottomSheetDialogFragment
        // Position 2 of the icon sheet enables LoginActivityAlias3 and disables
        // LoginActivityAlias1, with a success toast.
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        j.idle(1)
        val pm = j.app.packageManager
        val alias = { n: Int -> pm.getComponentEnabledSetting(ComponentName(j.app, "com.calculator.photovault.ui.icon.LoginActivityAlias$n")) }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias(3))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias(1))
        assertEquals(j.app.getString(R.string.icon_set_succesfully), toast())

        j.click(R.id.ll_privacy_switch)
        // Privacy opens the privacy policy address from resources.
        assertEquals(j.app.getString(R.string.privacypolicyurl), j.started()!!.dataString)
        j.click(R.id.ll_rate_us_switch)
        // Rate us shows a dialog, and feedback opens a chooser.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        j.click(R.id.ll_feed_back_switch)
        assertEquals(Intent.ACTION_CHOOSER, j.started()!!.action)

        // A later start (from the newly chosen icon) loads what was saved.
        PanicSwitchCommonUtils.IsShakeOn = false; PanicSwitchCommonUtils.IsPalmOnFaceOn = false; SecurityLocksCommonUtils.IsStealthModeOn = false
        Journey().launch()
        assertTrue(PanicSwitchCommonUtils.IsShakeOn && PanicSwitchCommonUtils.IsPalmOnFaceOn && SecurityLocksCommonUtils.IsStealthModeOn)
    }

    @Test fun lockOnLeavingAndPanicSwitch() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Adding these shadow sensors gives the app an accelerometer and a proximity sensor to
        // listen to.
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also { sensors.addSensor(it) }
        // Sends an acceleration of 30 on the x axis.
        val shake = { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(30f, 0f, 0f)).build(), accel) }
        val j = vaultHome()
        shake()
        assertFalse(j.screen.isFinishing) // the switch is off

        // A vault screen left for another app closes itself, so the vault opens only from the lock again.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().pause()
        // Pausing settings, as when another app comes forward, finishes it.
        assertTrue(settings.get().isFinishing)

        // The switch is turned on before a new home opens.
        PanicSwitchCommonUtils.IsShakeOn = true
        val home = Journey().open(Intent(app, MainActivity::class.java))
        Thread.sleep(1100) // the detector reports one shake a second
        shake()
        assertTrue(home.screen.isFinishing)
        // The shake finishes home and starts the launcher's home screen.
        assertTrue(home.started()!!.hasCategory(Intent.CATEGORY_HOME))

        PanicSwitchCommonUtils.IsPalmOnFaceOn = true
        val palm = Journey().open(Intent(app, MainActivity::class.java))
        // A proximity reading of 0 counts as a palm over the screen, with the same result.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build(), proximity)
        assertTrue(palm.screen.isFinishing)
        assertTrue(palm.started()!!.hasCategory(Intent.CATEGORY_HOME))
    }
}
