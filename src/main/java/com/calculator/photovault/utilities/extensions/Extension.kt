/*
 * Extension helpers for the app's Android screens: they persist flags through TinyDB, resolve ad
 * unit ids from Firebase Remote Config, load adaptive banners, save bitmaps and create private
 * folders, and build dialogs and outbound intents. The ad id resolvers share one decision order:
 * the premium flag, then a remote boolean switch, then the typee resource, which picks between a
 * remote value and a fixed fallback id. loadBannerOnFrame joins that resolver with getAdSize and
 * setCallBanner to report a load result. The rating dialog hands off to
 * dialogGmailFeedBackOpenIntent or dialogOpenPlayStore, and both set the isOutside flag before
 * they leave the app.
 */
package com.calculator.photovault.utilities.extensions

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calculator.photovault.R
import com.calculator.photovault.utilities.TinyDB
import com.calculator.photovault.utilities.ratingbar.ScaleRatingBar
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the same isOutside key that checkIsOutSide reads, so the two calls share one stored flag.
 */
fun Context.setAppIsOutSide(value: Boolean) {
    TinyDB.getInstance(this).putBoolean("isOutside", value)
}


/**
 * The ad id resolvers below read this flag first, and a true result makes each of them return an
 * empty id.
 */
fun Context.checkIfPremium(): Boolean {
    return TinyDB.getInstance(this).getBoolean("IS_PREMIUM")
}

fun Context.checkMainContentVisible(): Boolean {
    return TinyDB.getInstance(this).getBoolean("is_main_content")
}

fun Context.checkInterVisible(): Boolean {
    return TinyDB.getInstance(this).getBoolean("inter_ad_showing")
}

fun Context.checkIsOutSide(): Boolean {
    return TinyDB.getInstance(this).getBoolean("isOutside")
}

/**
 * Unlike the other flag reads, this one passes true as the second argument to getBoolean, and
 * setCanShowAd writes the same canShowAOA key.
 */
fun Context.canShowAOA(): Boolean {
    return TinyDB.getInstance(this).getBoolean("canShowAOA", true)
}

fun Context.checkIsActionInterShowing(): Boolean {
    return TinyDB.getInstance(this).getBoolean("cam_ad_showing")
}

/**
 * Asks ConnectivityManager for the active network and reports whether it is connected.
 */
fun Context.isOnline(): Boolean {

        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val netInfo = cm.activeNetworkInfo

        // A null network info, such as when no network is active, gives false.
        return netInfo?.isConnected ?: false
    }

fun Context.setCanShowAd(value: Boolean) {
    TinyDB.getInstance(this).putBoolean("canShowAOA", value)
}

/**
 * These thin wrappers let callers read and write any TinyDB key by name, without the fixed keys
 * used above.
 */
fun Context.getPrefString(key: String): String {
    return TinyDB.getInstance(this).getString(key)
}

fun Context.getPrefInt(key: String): Int {
    return TinyDB.getInstance(this).getInt(key)
}

fun Context.getPrefBoolean(key: String): Boolean {
    return TinyDB.getInstance(this).getBoolean(key)
}

fun Context.setPrefString(key: String, value: String) {
    TinyDB.getInstance(this).putString(key, value)
}

fun Context.setPrefInt(key: String, value: Int) {
    TinyDB.getInstance(this).putInt(key, value)
}

fun Context.setPrefBoolean(key: String, value: Boolean) {
    TinyDB.getInstance(this).putBoolean(key, value)
}


/**
 * Order of checks: premium gives an empty id, then the remote switch and a live connection must
 * both hold, then a non-empty typee string selects the Remote Config value for nativeId, while an
 * empty one selects the fixed id. Only this resolver also requires isOnline.
 */
fun Context.getAdMobNativeId(nativeId: String, nativeIdSwitch: String): String {
    val type = getString(R.string.typee)
    return if (checkIfPremium()) {
        ""
    } else {

        if (getRemoteIdSwitch(nativeIdSwitch) && isOnline()) {
            return if (type.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(nativeId)
            } else {
                "ca-app-pub-3940256099942544/2247696110"
            }
        } else {
            return ""
        }

    }

}


/**
 * Same order as the native resolver but without the connectivity check: premium or a false banner
 * switch gives an empty id, otherwise typee picks the remote value or the fixed id.
 */
fun Context.getAdMobBannerAdId(bannerId: String, banneridSwitch: String): String {
    val type = getString(R.string.typee)
    return if (checkIfPremium()) {
        ""
    } else {
        if (getRemoteIdSwitch(banneridSwitch)) {
            return if (type.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(bannerId)

            } else {
                "ca-app-pub-3940256099942544/9214589741"
            }
        } else {
            return ""
        }


    }
}

/**
 * Interstitial version of the same three-step decision; the else branch's empty string is the
 * value of the if expression, which the outer return passes back.
 */
fun Context.getAdMobInterAdId(interid: String, interIdSwitch: String): String {
    val type = getString(R.string.typee)
    return if (checkIfPremium()) {
        ""
    } else {
        if (getRemoteIdSwitch(interIdSwitch)) {
            return if (type.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(interid)

            } else {
                "ca-app-pub-3940256099942544/1033173712"
            }
        } else {
            ""
        }

    }
}

/**
 * Reads a string straight from Remote Config, with no premium or switch check.
 */
fun Context.getRemoteString(key: String): String {

    return FirebaseRemoteConfig.getInstance().getString(key)

}

fun Context.getAdMobRewardAdId(Rewardid: String, RewardIdSwitch: String): String {
    val type = getString(R.string.typee)
    return if (checkIfPremium()) {
        ""
    } else {
        if (getRemoteIdSwitch(RewardIdSwitch)) {
            return if (type.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(Rewardid)
            } else {
                "ca-app-pub-3940256099942544/5224354917"

            }
        } else {
            return ""
        }
    }
}

/**
 * getRemoteIdSwitch and getAdMobNativeIdSwitch both return the Remote Config boolean for the key
 * they are given.
 */
fun Context.getRemoteIdSwitch(Switchstr: String): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean(Switchstr)
}

fun Context.getAdMobNativeIdSwitch(switch: String): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean(switch)
}

/**
 * Always returns true, whatever Remote Config or stored flags hold.
 */
fun Context.getAdMobAppOpenSwitch(): Boolean {
    return true
}


/**
 * A BitmapDrawable's own bitmap is returned as is, so changes to the result reach that drawable
 * too.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {

    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }

    // Other drawables are drawn at their intrinsic size into a new ARGB_8888 bitmap.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds must cover the whole canvas before drawing, or the drawable would paint at its
    // old bounds.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}


/**
 * Writes the bitmap as a JPEG at quality 100 into the app cache directory and returns the absolute
 * file path.
 */
fun Context.saveToInternalChache(bitmap: Bitmap, name: String): String {
    // path to the app's cache directory
    val directory: File = cacheDir
    // Example: name "5" gives the file pic5.jpg in cacheDir, and a second call with the same name
    // overwrites it.
    val mypath = File(directory, "pic$name.jpg")
    var fos: FileOutputStream? = null
    Log.d("TAG", "saveToInternalChache: ${mypath.absolutePath}")
    try {
        fos = FileOutputStream(mypath)
        // Use the compress method on the BitMap object to write image to the OutputStream
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // The path is returned even when an exception was caught, because errors are only printed.
    return mypath.absolutePath

}


/**
 * Remote Config gives a Long; toInt keeps the low 32 bits, so 4294967297 becomes 1.
 */
fun Context.getRemoteIntValue(keyValue: String): Int {
    val value = FirebaseRemoteConfig.getInstance().getLong(keyValue)
    return value.toInt()
}


fun Context.setInterShowAd(value: Boolean) {
    TinyDB.getInstance(this).putBoolean("InterShowAd", value)
}

/**
 * Replaces any listener already on the AdView: the callback gets true on load and false on a
 * failed load, and other events only call the base methods.
 */
fun AdView.setCallBanner(callback: (Boolean) -> Unit) {

    this.adListener = object : AdListener() {
        override fun onAdImpression() {
            super.onAdImpression()

        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            callback(false)

        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            callback(true)
        }

        override fun onAdOpened() {
            super.onAdOpened()
        }

        override fun onAdClicked() {
            super.onAdClicked()

        }
    }

}


/**
 * Creates a new AdView, adds it to the frame at once, then sets the adaptive size and loads the
 * ad; callback is optional and is only invoked through setCallBanner.
 */
fun Activity.loadBannerOnFrame(
    bannerid: String,
    bannderSwitch: String,
    frame: FrameLayout,
    callback: ((Boolean) -> Unit)? = null

) {
    val mAdView = AdView(this)
    val adId = getAdMobBannerAdId(bannerid, bannderSwitch)
    mAdView.adUnitId = adId
    // The view is added to the frame even when the resolved id is empty, for example for premium
    // users.
    frame.addView(mAdView)
    val adRequest = AdRequest.Builder().build()

    // Size, load and listener run only when getAdSize gives a non-null size.
    getAdSize()?.let {
        mAdView.setAdSize(it)
        mAdView.loadAd(adRequest)
        // The listener is set after loadAd is called, and the outer callback is forwarded with the
        // same Boolean.
        mAdView.setCallBanner {
            callback?.invoke(it)
        }
    }
}


/**
 * Gives an anchored adaptive banner size for the current orientation, as wide as the full display
 * width in dp.
 */
fun Activity.getAdSize(): AdSize? {
    // Determine the screen width (dp) to use for ad width.
    val display: Display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val widthPixels: Float = outMetrics.widthPixels.toFloat()
    val density: Float = outMetrics.density

    // Pixel width over density gives dp; for example 1080 px at density 2.625 is 411.43, truncated
    // to 411.
    val adWidth = (widthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

/**
 * The key is used both as the event name and as the name of its single string parameter.
 */
fun Context.firebaseEvent(key: String, msg: String) {
    FirebaseAnalytics.getInstance(this).logEvent(key, Bundle().apply {
        putString(key, msg)
    })
}

/**
 * Reads the system default input method id and checks whether it contains this app's package name,
 * for example a "package/.Service" id.
 */
fun Context.CheckKeyboardSelect(): Boolean {
    return Settings.Secure.getString(
        contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
    ).contains(packageName)
}

/**
 * Two separate animators scale X and Y toward scaleFactor with the same duration and repeat
 * settings, so the view grows or shrinks evenly.
 */
fun View.scaleUpAndDownAnimation(
    scaleFactor: Float,
    duration: Long,
    repeatCount: Int = ObjectAnimator.INFINITE
) {
    val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, scaleFactor)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, scaleFactor)

    scaleXAnimator.duration = duration
    scaleYAnimator.duration = duration

    scaleXAnimator.repeatCount = repeatCount
    scaleYAnimator.repeatCount = repeatCount

    // REVERSE makes each repeat play back toward the start scale; with the default INFINITE count
    // the pulse never stops on its own.
    scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
    scaleYAnimator.repeatMode = ObjectAnimator.REVERSE

    scaleXAnimator.start()
    scaleYAnimator.start()
}


/**
 * getDir returns a private folder in app storage (named with an app_ prefix), so the returned path
 * stays the same on every call; the note and password helpers below do the same for their own
 * folder names.
 */
fun Context.getprivatePathTodo(): String {
    val contextWrapper = ContextWrapper(applicationContext)
    val directory: File = contextWrapper.getDir("todo", Context.MODE_PRIVATE)
    if (!directory.exists()) {
        directory.mkdir()
    }
    return directory.absolutePath
}

fun Context.getprivatePathNote(): String {
    val contextWrapper = ContextWrapper(applicationContext)
    val directory: File = contextWrapper.getDir("note", Context.MODE_PRIVATE)
    if (!directory.exists()) {
        directory.mkdir()
    }
    return directory.absolutePath
}

fun Context.getprivatePathPassword(): String {
    val contextWrapper = ContextWrapper(applicationContext)
    val directory: File = contextWrapper.getDir("password", Context.MODE_PRIVATE)
    if (!directory.exists()) {
        directory.mkdir()
    }
    return directory.absolutePath
}

/**
 * Every permission must be granted; an empty array gives true because all is true on no elements.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(
        this,
        it
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Takes color resource ids, not color values, for the status and navigation bars; any exception,
 * such as an unknown resource id, is only logged.
 */
fun Activity.setToolbarColorMain(topcolor: Int, bottomColor: Int) {

    try {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.statusBarColor =
            ContextCompat.getColor(this, topcolor)
        this.window.navigationBarColor =
            ContextCompat.getColor(this, bottomColor)
    } catch (_: Exception) {
        Log.d("TAG", "setToolbarColorMain: ")
    }
}


fun Context.getAdLoadingDialog(): Dialog {
    return MaterialAlertDialogBuilder(this)
        .setCancelable(false)
        .setView(R.layout.loading_ads_dialog)
        .create()
}


/**
 * Builds and shows a rating dialog whose picture, texts and feedback button follow the star count;
 * the returned dialog is already showing, and callback runs only when the exit text is tapped.
 */
fun Context.dialogRating(isSettingActivity: Boolean, callback: () -> Unit): Dialog {
    var dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.rating_dialog)
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.setOnDismissListener {
    }
    // The transparent InsetDrawable leaves a 50-pixel margin on each side around the full-width
    // content.
    dialog.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50))
    val scaleRatingBar: ScaleRatingBar = dialog.findViewById(R.id.scaleRatingBar)
    val imgRating: ImageView = dialog.findViewById(R.id.imgRatingStar)
    val imgRatingClose: ImageView = dialog.findViewById(R.id.imgRatingClose)
    val titleRating: TextView = dialog.findViewById(R.id.ratingTitle)
    val ratingTitleAction: TextView = dialog.findViewById(R.id.ratingTitleAction)
    val btnFeedBack: Button = dialog.findViewById(R.id.btnFeedBack)
    val titleExitDialog: TextView = dialog.findViewById(R.id.tvTaptoExit)
    imgRatingClose.setOnClickListener {
        dialog.dismiss()
    }

    // The button starts disabled with the inactive background, matching the zero-star case below.
    btnFeedBack.isEnabled = false
    btnFeedBack.setRedButtonDisActive()

    titleRating.text = "${resources.getString(R.string.rating_title_no_star)}\n${
        resources.getString(R.string.please_support_our_work)
    }"
    // The exit text is hidden when opened from settings, but its click listener is still set.
    if (isSettingActivity) {
        titleExitDialog.visibility = View.GONE
    }
    titleExitDialog.setOnClickListener {
        callback()
    }
    // The rating is truncated to an Int before branching, so 3.5 stars takes the 3 branch; 1 to 3
    // stars show Feedback and 4 or 5 show Rate us.
    scaleRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
        when (rating.toInt()) {
            0 -> {
                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_asking_zerostar
                    )
                )
                ratingTitleAction.visibility = View.GONE
                titleRating.text = "${resources.getString(R.string.rating_title_no_star)}\n${
                    resources.getString(R.string.please_support_our_work)
                }"

                btnFeedBack.text = resources.getString(R.string.rate_us)
                btnFeedBack.isEnabled = false
                btnFeedBack.setRedButtonDisActive()
            }

            1 -> {
                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_starone
                    )
                )
                titleRating.text =
                    resources.getString(R.string.rating_one_two_three_star)
                ratingTitleAction.text = resources.getString(R.string.rating_one_two_three_star_action)
                ratingTitleAction.visibility = View.VISIBLE

                btnFeedBack.text = resources.getString(R.string.feedback)
                btnFeedBack.isEnabled = true
                btnFeedBack.setRedButtonActive()

            }

            2 -> {
                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_starone
                    )
                )
                titleRating.text =
                    resources.getString(R.string.rating_one_two_three_star)

                ratingTitleAction.text = resources.getString(R.string.rating_one_two_three_star_action)
                ratingTitleAction.visibility = View.VISIBLE

                btnFeedBack.text = resources.getString(R.string.feedback)
                btnFeedBack.isEnabled = true
                btnFeedBack.setRedButtonActive()

            }

            3 -> {
                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_twostar
                    )
                )
                ratingTitleAction.visibility=View.VISIBLE
                titleRating.text = resources.getString(R.string.rating_one_two_three_star)
                ratingTitleAction.text = resources.getString(R.string.rating_one_two_three_star_action)

                btnFeedBack.text = resources.getString(R.string.feedback)
                btnFeedBack.isEnabled = true
                btnFeedBack.setRedButtonActive()

            }

            4 -> {
                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_fourstar)
                )
                ratingTitleAction.visibility = View.VISIBLE
                titleRating.text = resources.getString(R.string.rating_star_four_five)
                ratingTitleAction.text =
                    resources.getString(R.string.rating_star_four_five_action)

                btnFeedBack.text = resources.getString(R.string.rate_us)
                btnFeedBack.isEnabled = true
                btnFeedBack.setRedButtonActive()

            }

            5 -> {

                imgRating.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_fivestar
                    )
                )
                titleRating.text = resources.getString(R.string.rating_star_four_five)
                btnFeedBack.text = resources.getString(R.string.rate_us)
                btnFeedBack.isEnabled = true
                btnFeedBack.setRedButtonActive()
                ratingTitleAction.visibility = View.VISIBLE
                ratingTitleAction.text = resources.getString(R.string.rating_star_four_five_action)

            }
        }

        ratingBar.rating = rating
    }
    // The same truncated rating picks the action: 1 to 3 opens the mail intent, 4 or 5 opens the
    // store, and 0 opens nothing. The dialog is dismissed in every case.
    btnFeedBack.setOnClickListener {
        if (scaleRatingBar.rating.toInt() in 1..3) {
            dialogGmailFeedBackOpenIntent()
        } else if (scaleRatingBar.rating.toInt() in 4..5) {
            dialogOpenPlayStore()
        }
        dialog.dismiss()
    }
    dialog.show()
    return dialog
}

fun View.setRedButtonActive() {
    this.background = ContextCompat.getDrawable(context, R.drawable.capsule_blue_premium_btn)
}

fun View.setRedButtonDisActive() {
    this.background =
        ContextCompat.getDrawable(context, R.drawable.capsule_blue_premium_disable_btn)
}


/**
 * Sets the isOutside flag, then tries the market scheme and falls back to the web store page when
 * no app handles it.
 */
fun Context.dialogOpenPlayStore() {
    setAppIsOutSide(true)
    val appPackageName: String = packageName
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}


/**
 * Sets the isOutside flag, then builds an HTML send intent with the support address from resources
 * and a fixed subject, shown through a chooser.
 */
fun Context.dialogGmailFeedBackOpenIntent() {
    setAppIsOutSide(true)
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.Support_value)))
    intent.putExtra(Intent.EXTRA_SUBJECT, "App Feedback...")
    intent.type = "text/html"
    // setPackage limits the intent to that one mail app, so only that app can receive it.
    intent.setPackage("com.google.android.gm")
    startActivity(Intent.createChooser(intent, "Send mail"))
}
