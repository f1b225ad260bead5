/*
 * Home screen of the vault. It shows a three-column grid of features and opens the chosen screen
 * by the index kept in `pos`. The first five entries need storage access, which comes either from
 * the all-files-access settings dialog on Android 11+ or from an EasyPermissions request, before
 * `openSelectedScreen` starts the target and finishes this activity. `onResume` sets
 * `SecurityLocksCommonUtils.IsAppDeActive` and `onPause` ends the process if it is still set, so
 * every in-app move clears it first. Proximity and shake events, when the matching panic-switch
 * setting is on, call `PanicSwitchMethods.switchApp`.
 */
package com.calculator.photovault.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityMainBinding
import com.calculator.photovault.databinding.PermissionDialogBinding
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.ExitActivity
import com.calculator.photovault.ui.audio.AudioAlbumListActivity
import com.calculator.photovault.ui.documents.DocumentFoldersListActivity
import com.calculator.photovault.ui.gallery.GalleryItemsListActivity
import com.calculator.photovault.ui.notes.NotesFoldersListActivity
import com.calculator.photovault.ui.panicswitch.AccelerometerListener
import com.calculator.photovault.ui.panicswitch.AccelerometerManager
import com.calculator.photovault.ui.panicswitch.PanicSwitchMethods
import com.calculator.photovault.ui.photo.PhotosAlbumsListActivity
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository
import com.calculator.photovault.ui.storageoption.SettingsActivity
import com.calculator.photovault.ui.storageoption.StorageOptionSPRepository
import com.calculator.photovault.ui.todolist.ToDoListActivity
import com.calculator.photovault.ui.video.VideosAlbumsListActivity
import com.calculator.photovault.ui.wallet.WalletCategoriesListActivity
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.PanicSwitchCommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.setAppIsOutSide
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.calculator.photovault.viewmodel.CommonViewModel

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Takes accelerometer and proximity callbacks for the panic switch, and EasyPermissions callbacks
 * for runtime requests made under code 123.
 */
class MainActivity : BaseActivity(), AccelerometerListener, SensorEventListener,
    EasyPermissions.PermissionCallbacks {

    private lateinit var viewBinding: ActivityMainBinding
    /**
     * Built once in `setUpPermissionDialog` and reused each time all-files access is missing.
     * Being lateinit, it must exist before any grid tap can show it.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var featureAdapter: MainMenuListAdapter
    private var storageOptionSPRepository: StorageOptionSPRepository? = null
    var securityLocksSPRepository: SecurityLocksSPRepository? = null
    private var sensorManager: SensorManager? = null
    /**
     * Read and set only inside the back-key handling of `onKeyDown`.
     */
    var isSelectedStoraged = false
    /**
     * Index of the last tapped menu item, or 8 for the menu button. It is set before any
     * permission flow starts because `openSelectedScreen` reads it only after access is granted,
     * possibly from `onResume` or `onRequestPermissionsResult`.
     */
    var pos = 0
    /**
     * Holds the callback this activity put into the shared `nativeAdLisnter`, so `onDestroy` can
     * clear it only while it is still this activity's own.
     */
    private var adListener: ((String) -> Unit)? = null
    /**
     * Empty on Android 13+, where legacy storage permissions are not requested. There
     * `requestPermission(PERMISSIONS)` finds nothing missing and opens the screen at once.
     */
    var PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf()
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    companion object {
        /**
         * Companion field set when the user is sent to the all-files-access settings screen.
         * `onResume` uses it to carry on the pending open after the user returns with access
         * granted.
         */
        var isTakingPermision = false
    }

    /**
     * Created on first use. Its first use is `clearPhotoData` in `onResume`.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this@MainActivity).get(CommonViewModel::class.java)
    }


    /**
     * Each grid tap runs only after `onCreate` has returned, so the dialog built here is ready
     * before any tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)

        setMainFeatureData()

        setUpPermissionDialog()

        setClicks()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Must be set before `screenShowAblePassword` below, which dereferences it with `!!`.
        securityLocksSPRepository = SecurityLocksSPRepository.GetObject(this)

        CommonUtils.initImageLoader(this)

        screenShowAblePassword()

        loadNativeAds()
    }

    /**
     * The ad shows only when the remote switch "showHomeNative" is on and the device is online;
     * otherwise the whole ad container is hidden. Two paths can fill the template: the
     * `loadNativeAd` result callback and the shared `nativeAdLisnter`, which binds
     * `ApplicationClass.mAdmobNative`.
     */
    private fun loadNativeAds() {
        if (getRemoteIdSwitch("showHomeNative") && isOnline()) {
            val mainNativeAdUnitID =
                getString(R.string.home_native_id, viewBinding.templateViewBoarding)
            // The progress view is hidden in both outcomes. On a failed load the whole ad
            // container is removed, not only the template.
            loadNativeAd(mainNativeAdUnitID) { loaded: Boolean ->
                viewBinding.clAdProgress.visibility = View.GONE
                if (loaded) {
                    viewBinding.templateViewBoarding.visibility = View.VISIBLE
                } else {
                    viewBinding.clNativeAds.visibility = View.GONE
                }
            }

            nativeAdLisnter = {
                Log.d("TAG", "onCreate: nativeAdLisnter")
                viewBinding.templateViewBoarding.visibility = View.VISIBLE
                viewBinding.templateViewBoarding.setNativeAd(ApplicationClass.mAdmobNative)
                viewBinding.clAdProgress.visibility = View.GONE
            }
            // Kept so `onDestroy` can compare identities and leave alone a listener that a later
            // screen installed.
            adListener = nativeAdLisnter

            // An ad that is already loaded is shown right away
            if (ApplicationClass.mAdmobNative != null) {
                // The string argument is not read by this listener.
                nativeAdLisnter?.invoke("")
            }
        } else {
            viewBinding.clNativeAds.visibility = View.GONE
        }
    }

    private fun setClicks() {
        viewBinding.menuButton.setOnClickListener {
            // 8 maps to `SettingsActivity` in `openSelectedScreen`.
            pos = 8
            openSelectedScreen()
        }
    }

    /**
     * The dialog is cancelable, so "Cancel", the back key or an outside tap all just dismiss it
     * without starting any request.
     */
    private fun setUpPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogViewBinding: PermissionDialogBinding =
            PermissionDialogBinding.inflate(inflater, null, false)
        builder.setView(
            dialogViewBinding.root
        )
        dialog = builder.create()
        dialog.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        dialogViewBinding.lblCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // Clearing `IsAppDeActive` stops `onPause` from ending the process while the settings
        // screen covers this activity. `isTakingPermision` lets `onResume` finish the flow on
        // return.
        dialogViewBinding.lblOk.setOnClickListener { v: View? ->
            isTakingPermision = true
            SecurityLocksCommonUtils.IsAppDeActive = false
            // The per-package settings page is tried first. If starting it throws, for example
            // because no activity handles that action, the general all-files-access list opens
            // instead.
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data =
                    Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, 100)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 100)
            }
            dialog.dismiss()
        }
    }

    private fun setMainFeatureData() {
        val itemList = Utilities.getHomeMenuList(this)
        // Positions 0–4 map in `openSelectedScreen` to photos, videos, gallery, audio and
        // documents, which need storage. Positions 5 and up open without any permission check.
        val gridListener = object : ItemClickListener {
            override fun onClickItem(position: Int) {
                Log.d("TAG", "onClickItem: $position")
                pos = position
                if (position < 5) {
                    // Example: a tap on position 2 on Android 12 without all-files access shows
                    // the dialog. With access already granted, `requestPermission` gets the
                    // storage permission pair, which holds nothing on Android 13+, and opens
                    // `GalleryItemsListActivity` once those are granted.
                    if (!isStoragePermissionGranted()) {
                        requestStoragePermission()
                    } else {
                        SecurityLocksCommonUtils.IsAppDeActive = false
                        requestPermission(PERMISSIONS)
                    }
                } else {
                    SecurityLocksCommonUtils.IsAppDeActive = false
                    openSelectedScreen()

                }
            }
        }

        featureAdapter = MainMenuListAdapter(this, itemList, gridListener)
        viewBinding.recyclerView.apply {
            layoutManager = object : GridLayoutManager(this@MainActivity, 3) {
                // Each cell is a third of the grid width high
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    val percentage: Double = 0.33
                    val height: Double =
                        width * percentage
                    lp?.height = height.toInt()

                    return true
                }
            }
            adapter = featureAdapter
        }
    }

    /**
     * The stored credential is shown in a banner only when the preference allows it and
     * `IsFakeAccount` is 0.
     */
    private fun screenShowAblePassword() {

        // Never in the decoy vault, which must not show the real credential.
        val showPassword = securityLocksSPRepository!!.Get_canShowPasswordHomeScreen() && SecurityLocksCommonUtils.IsFakeAccount == 0

        if (showPassword) {
            viewBinding.tvUserPassword.text =
                "Password " + securityLocksSPRepository!!.GetSecurityCredential()

        } else {
            viewBinding.clUserPassword.visibility = View.GONE
        }

        // Closing the banner turns the preference off, so the banner also stays hidden on later
        // launches until the preference is set again.
        viewBinding.imgClosePassword.setOnClickListener {
            securityLocksSPRepository?.set_canShowPasswordHomeScreen(false)
            viewBinding.clUserPassword.visibility = View.GONE
        }

    }

    /**
     * All permissions in the array must be held to open the screen. Otherwise EasyPermissions asks
     * with request code 123, and the answer arrives in `onRequestPermissionsResult`.
     */
    @AfterPermissionGranted(123)
    fun requestPermission(permissions: Array<String>) {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            openSelectedScreen()
        } else {
            // Called before the system permission dialog appears over this activity.
            setAppIsOutSide(true);
            EasyPermissions.requestPermissions(
                this,
                "For the best Calc Vault experience, please Allow Permission",
                123,
                *permissions
            )
        }
    }

    /**
     * On Android 11+ only all-files access (`Environment.isExternalStorageManager`) counts. On
     * older versions the check is the WRITE_EXTERNAL_STORAGE grant.
     */
    private fun isStoragePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }


    private fun showManagePermDialog(activity: Activity) {
        // Showing a dialog on a finishing activity can fail because its window is going away.
        if (!this.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Android 11+ takes the settings dialog route. Older versions use the runtime request for
     * `PERMISSIONS`.
     */
    private fun requestStoragePermission() {

        setAppIsOutSide(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showManagePermDialog(this)
        } else {
            requestPermission(PERMISSIONS)
        }
    }

    private fun openSelectedScreen() {
        // The interstitial load starts even when `pos` maps to no screen.
        AdsHandler.load_inter_ad(this)

        // Any index outside 0–8 gives null, and the activity stays open with nothing started.
        val intent = when (pos) {
            0 -> Intent(this, PhotosAlbumsListActivity::class.java)
            1 -> Intent(this, VideosAlbumsListActivity::class.java)
            2 -> Intent(this, GalleryItemsListActivity::class.java)
            3 -> Intent(this, AudioAlbumListActivity::class.java)
            4 -> Intent(this, DocumentFoldersListActivity::class.java)
            5 -> Intent(this, WalletCategoriesListActivity::class.java)
            6 -> Intent(this, NotesFoldersListActivity::class.java)
            7 -> Intent(this, ToDoListActivity::class.java)
            8 -> Intent(this, SettingsActivity::class.java)
            else -> null
        }

        intent?.let {
            // Cleared right before leaving, because the new screen triggers `onPause` here.
            // `finish` then removes the home screen from the back stack.
            SecurityLocksCommonUtils.IsAppDeActive = false
            startActivity(it)
            finish()
        }
    }

    /**
     * This enabled callback takes back presses that go through `onBackPressedDispatcher` and only
     * logs them, so those presses do not finish the activity. The exit flow for the back key
     * starts in `onKeyDown`.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d("TAG", "onBackPressed:2 ")
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("TAG", "onBackPressed:3 ")
        // Registered with this activity as lifecycle owner, so the dispatcher ties the callback to
        // this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. With a grant, the screen stored in `pos` opens and a
        // toast confirms it.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openSelectedScreen()
            Toast.makeText(applicationContext, "Permission is granted ", Toast.LENGTH_SHORT).show()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.PROCESS_OUTGOING_CALLS
            )
        ) {
            // When a rationale is due for any listed permission, the same code-123 request is made
            // again if something is still missing, and a denial toast is shown.
            if (!EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
                EasyPermissions.requestPermissions(
                    this,
                    "For the best Calc Vault experience, please Allow Permission",
                    123,
                    *PERMISSIONS
                )
            }
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
        } else {
            // Otherwise, for example after "don't ask again", EasyPermissions handles the result
            // and may call `onPermissionsDenied`.
            EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {}
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // Only a permanent denial opens the app settings dialog. A plain denial leaves the user on
        // the home screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }


    override fun onResume() {
        // Armed on every return, as on the other vault screens; each in-app move clears it first.
        SecurityLocksCommonUtils.IsAppDeActive = true
        // Example: the user taps Videos (`pos` 1), grants all-files access in settings and comes
        // back. Both conditions hold, the flag is cleared and `requestPermission` opens
        // `VideosAlbumsListActivity`.
        if (isStoragePermissionGranted() && isTakingPermision) {
            SecurityLocksCommonUtils.IsAppDeActive = false
            isTakingPermision = false
            requestPermission(PERMISSIONS)
        }
        // Shake listening and the proximity listener started here are both stopped in `onPause`.
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this)
        }
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        commonViewModel.clearPhotoData()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cleared so that the interstitial and `ExitActivity`, which both cover this activity,
            // do not make `onPause` end the process.
            SecurityLocksCommonUtils.IsAppDeActive = false
            // `ExitActivity` starts from the ad callback, after the interstitial step completes.
            AdsHandler.show_inter_ad(this, false) {
                startActivity(Intent(this, ExitActivity::class.java))
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isSelectedStoraged) {
                SecurityLocksCommonUtils.IsAppDeActive = false
                storageOptionSPRepository = StorageOptionSPRepository.GetObject(this)
                StorageOptionsUtils.STORAGEPATH = storageOptionSPRepository?.getStoragePath()
                if (StorageOptionsUtils.STORAGEPATH.isEmpty()) {
                    StorageOptionsUtils.STORAGEPATH = StorageOptionsUtils.STORAGEPATH_1
                    storageOptionSPRepository?.setStoragePath(StorageOptionsUtils.STORAGEPATH)
                }
                isSelectedStoraged = true
                return false
            }
            finishAffinity()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Sensors are released on every pause, including pauses caused by moves to other screens.
        sensorManager!!.unregisterListener(this)
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening()
        }
        // Still set means the pause did not come from a move that cleared the flag. The activity
        // is then finished and the process ends with `System.exit(0)`.
        if (SecurityLocksCommonUtils.IsAppDeActive) {
            finish()
            System.exit(0)
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // The proximity sensor is the one registered in `onResume`. A reading of 0 means
        // something is covering it.
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
            // Acts only when the palm-on-face panic setting is on. Readings other than 0 are
            // ignored.
            if (sensorEvent.values[0] == 0.0f && PanicSwitchCommonUtils.IsPalmOnFaceOn) {
                PanicSwitchMethods.switchApp(this)
            }
        }
    }

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}
    /**
     * The shake force value is not used. Either the flick or the shake setting triggers the same
     * app switch.
     */
    override fun onShake(force: Float) {
        if (PanicSwitchCommonUtils.IsFlickOn || PanicSwitchCommonUtils.IsShakeOn) {
            PanicSwitchMethods.switchApp(this)
        }
    }
}
