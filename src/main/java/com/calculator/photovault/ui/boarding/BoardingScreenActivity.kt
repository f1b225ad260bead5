/*
 * Runs the first-launch onboarding: a three-page pager with Next, Skip and Back controls, plus an
 * optional native ad, and then moves on to calculator PIN setup. onCreate inflates the binding
 * before the view, click and ad setup, since all three read binding. The ad path shares the
 * top-level nativeAdLisnter callback with other screens. This screen remembers its own lambda in
 * adListener so onDestroy clears only that one. Leaving goes through an interstitial, and
 * navigation happens only in its completion callback.
 */
package com.calculator.photovault.ui.boarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.databinding.ActivityBoardingScreenBinding
import com.calculator.photovault.R
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.calculator.CalculatorPinSettingActivity
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.loadNativeAd
import com.calculator.photovault.utilities.extensions.setToolbarColorMain
import com.calculator.photovault.utilities.rd.animation.type.AnimationType

class BoardingScreenActivity : BaseActivity() {
    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBoardingScreenBinding
    /**
     * Holds the lambda this activity stored in the shared nativeAdLisnter, so onDestroy can check
     * by identity whether the global still points at it.
     */
    private var adListener: ((String) -> Unit)? = null

    /**
     * Built on first access, which is the adapter assignment in setInitViews.
     */
    private val sliderPagerAdopter: ImagePagerAdapter by lazy {
        ImagePagerAdapter(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarColorMain(R.color.screen_back, R.color.screen_back)

        setInitViews()
        setClicks()
        loadNativeAds()

    }

    private fun loadNativeAds() {
        // Needs both the remote switch "showBoardingNatives" and a live connection; otherwise no
        // request is made and only the progress view is hidden.
        if (getRemoteIdSwitch("showBoardingNatives") && isOnline()) {
            var nativeId = getString(R.string.boarding_native_id)

            // The callback gets a success flag, and false collapses the fullSmallNative container.
            loadNativeAd(nativeId) {
                if (!it) {
                    binding.fullSmallNative.visibility = View.GONE

                }
            }
            // The lambda ignores its string argument, fills the template with
            // ApplicationClass.mAdmobNative, and swaps the progress view for it.
            nativeAdLisnter = {
                Log.d("TAG", "onCreate: nativeAdLisnter")
                binding.templateViewBoarding.visibility = View.VISIBLE
                binding.templateViewBoarding.setNativeAd(ApplicationClass.mAdmobNative)
                binding.clAdProgress.visibility = View.GONE

            }
            adListener = nativeAdLisnter
            // An ad that is already loaded is shown right away
            if (ApplicationClass.mAdmobNative != null) {
                nativeAdLisnter?.invoke("")
            }

        } else {
            binding.clAdProgress.visibility = View.GONE

        }
    }


    private fun setClicks() {
        binding.textNext.setOnClickListener {

            // Next steps from page 0 to 1, then 1 to 2, and on the last page leaves like Skip. The
            // pager has three pages, so no other index reaches this.
            when (binding.viewPager.currentItem) {
                0 -> {
                    binding.viewPager.setCurrentItem(1, true)
                }

                1 -> {
                    binding.viewPager.setCurrentItem(2, true)
                }

                2 -> {
                    movetoNext()
                }
            }
        }

        binding.imgSkip.setOnClickListener {

            movetoNext()
        }
        binding.imgBack.setOnClickListener {
            // Back does nothing on the first page, where the page listener also hides it.
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
        }
    }

    /**
     * Navigation sits inside the interstitial callback, so it runs only after the ad step
     * finishes. It sets the shared login flags first, then passes IsFirstLogin to the PIN screen
     * and finishes this one so Back cannot return to onboarding.
     */
    fun movetoNext() {
        AdsHandler.show_inter_ad(this, false) {

            SecurityLocksCommonUtils.IsFirstLogin = true
            SecurityLocksCommonUtils.IsAppDeActive = false
            val intent = Intent(this, CalculatorPinSettingActivity::class.java)
            intent.putExtra("IsFirstLogin", true)

            startActivity(intent)
            finish()
        }

    }

    fun setInitViews() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_color)
        binding.viewPager.adapter = sliderPagerAdopter
        binding.layoutIndicator.setInteractiveAnimation(true)
        binding.layoutIndicator.setAnimationType(AnimationType.WORM)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

                // Text is chosen in onPageScrolled, where position is the leftmost visible page.
                // For example, dragging from page 2 toward page 1 gives position 1 right away, so
                // page 1's text and Next label show during the drag. Dragging from 1 to 2 keeps
                // position 1 until the swipe settles.
                when (position) {
                    0 -> {
                        binding.mainText.text = getString(R.string.boarding_line_1)


                        binding.textNext.text = getString(R.string.next)

                        binding.imgBack.visibility = View.GONE
                    }
                    1 -> {
                        binding.mainText.text = getString(R.string.boarding_line_2)

                        binding.textNext.text = getString(R.string.next)

                        binding.imgBack.visibility = View.VISIBLE

                    }
                    2 -> {
                        binding.mainText.text = getString(R.string.boarding_line_3)

                        binding.textNext.text = getString(R.string.getting_started)
                        binding.imgBack.visibility = View.VISIBLE

                    }
                }
                // The indicator follows the same scroll position as the text.
                binding.layoutIndicator.setSelected(position)


            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }
}
