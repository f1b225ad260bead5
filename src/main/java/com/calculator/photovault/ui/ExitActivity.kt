/*
 * Shows the exit screen, where the user can close the whole app, go back, or rate it. A rating
 * drives a when over the whole-star count: each branch swaps the star image and texts and then
 * opens one of two dialogs, and zero resets the screen. The native ad slot relies on the
 * package-level nativeAdLisnter callback and the ad held in ApplicationClass.mAdmobNative.
 * loadNativeAds installs a lambda bound to this screen's views and runs it at once if an ad is
 * already held, and onDestroy clears the callback only while it is still this screen's.
 */
package com.calculator.photovault.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivityExitBinding
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.utilities.extensions.dialogGmailFeedBackOpenIntent
import com.calculator.photovault.utilities.extensions.dialogOpenPlayStore
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * Extends BaseActivity, so its context already carries the saved language before onCreate inflates
 * the layout.
 */
class ExitActivity : BaseActivity() {
    lateinit var bind: ActivityExitBinding
    /**
     * The lambda this screen put into nativeAdLisnter, kept so onDestroy can compare by reference
     * and clear the shared slot only when it still holds this one.
     */
    private var adListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must be set before the listeners and loadNativeAds below, which all read it.
        bind = ActivityExitBinding.inflate(layoutInflater)
        setContentView(bind.root)

        supportActionBar?.hide()
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)

        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so the home screen goes too.
        bind.tvTaptoExit.setOnClickListener {
            finishAffinity()
        }
        // Back to the home screen, which stays open below this one.
        bind.imgRatingClose.setOnClickListener {
            finish()
        }
        // Same text as the zero-star branch below, so the screen opens in that state.
        bind.ratingTitle.text =
            resources.getString(R.string.rating_title_no_star) + "\n" + resources.getString(R.string.please_support_our_work)
        // The float rating is truncated: 3.5 becomes 3 and takes the three-star branch, while 0.5
        // becomes 0 and resets the screen.
        bind.scaleRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating.toInt() != 0) {
                // Ratings one to three show the feedback texts and call
                // dialogGmailFeedBackOpenIntent, and four and five show the other texts and call
                // dialogOpenPlayStore. Any other count matches the empty else and leaves the views
                // as they were.
                when (rating.toInt()) {
                    1 -> {
                        bind.imgRatingStar.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_rating_starone
                            )
                        )
                        bind.ratingTitle.text =
                            resources.getString(R.string.rating_one_two_three_star)
                        bind.ratingTitleAction.text =
                            resources.getString(R.string.rating_one_two_three_star_action)
                        bind.ratingTitleAction.isVisible = true
                        dialogGmailFeedBackOpenIntent()
                    }
                    2 -> {
                        bind.imgRatingStar.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_rating_starone
                            )
                        )
                        bind.ratingTitle.text =
                            resources.getString(R.string.rating_one_two_three_star)
                        bind.ratingTitleAction.text =
                            resources.getString(R.string.rating_one_two_three_star_action)
                        bind.ratingTitleAction.isVisible = true
                        dialogGmailFeedBackOpenIntent()
                    }
                    3 -> {
                        bind.imgRatingStar.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_rating_twostar
                            )
                        )
                        bind.ratingTitleAction.isVisible = true
                        bind.ratingTitle.text =
                            resources.getString(R.string.rating_one_two_three_star)
                        bind.ratingTitleAction.text =
                            resources.getString(R.string.rating_one_two_three_star_action)
                        dialogGmailFeedBackOpenIntent()
                    }
                    4 -> {
                        bind.imgRatingStar.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_rating_fourstar
                            )
                        )
                        bind.ratingTitleAction.isVisible = true
                        bind.ratingTitle.text =
                            resources.getString(R.string.rating_star_four_five)
                        bind.ratingTitleAction.text =
                            resources.getString(R.string.rating_star_four_five_action)
                        dialogOpenPlayStore()
                    }
                    5 -> {
                        bind.imgRatingStar.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_rating_fivestar
                            )
                        )
                        bind.ratingTitleAction.isVisible = true
                        bind.ratingTitle.text =
                            resources.getString(R.string.rating_star_four_five)
                        bind.ratingTitleAction.text = resources.getString(R.string.rating_star_four_five_action)
                        dialogOpenPlayStore()
                    }
                    else -> {
                    }
                }
            } else {
                // Zero stars hides the action text and restores the opening title, with no dialog.
                bind.imgRatingStar.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_rating_asking_zerostar
                    )
                )
                bind.ratingTitleAction.isVisible = false
                bind.ratingTitle.text =
                    (resources.getString(R.string.rating_title_no_star) + "\n" + resources.getString(
                        R.string.please_support_our_work
                    ))
            }
            // Writes the received value back so the bar shows exactly that rating.
            ratingBar.rating = rating
        }

        loadNativeAds()
    }

    private fun loadNativeAds() {
        // Both the remote switch "showExitNative" and a connection are required; in every other
        // case the progress view is hidden so it does not stay on screen.
        if (getRemoteIdSwitch("showExitNative") && isOnline()) {
            // This shared listener is replaced with one bound to this activity's views, so an ad
            // that arrives later still shows here. With none loaded yet the progress view goes.
            nativeAdLisnter = {
                Log.d("TAG", "onCreate: nativeAdLisnter")
                bind.templateViewBoarding.isVisible = true
                bind.templateViewBoarding.setNativeAd(ApplicationClass.mAdmobNative)
                bind.clAdProgress.isVisible = false
            }
            adListener = nativeAdLisnter
            // An ad already held is shown at once; the lambda does not read the string passed to
            // it.
            if (ApplicationClass.mAdmobNative != null) {
                nativeAdLisnter?.invoke("")
            } else bind.clAdProgress.isVisible = false
        } else {
            bind.clAdProgress.isVisible = false
        }
    }

    /**
     * The installed lambda captures bind, so while nativeAdLisnter still points to it, a later ad
     * would be written into this destroyed screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }
}
