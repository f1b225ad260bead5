/*
 * Supplies the three onboarding pages to a ViewPager. instantiateItem inflates a page, loads that
 * position's image with Glide, adds the page to the container and returns its root as the page
 * key. isViewFromObject and destroyItem treat that same root as the key. setPrimaryItem records
 * the page on screen in mCurrentView.
 */
package com.calculator.photovault.ui.boarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ItemIntroSliderBinding

@Suppress("DEPRECATION")
class ImagePagerAdapter(context: Context) : PagerAdapter() {
    var mCurrentView: View? = null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key is the page root itself, so this is a direct comparison. The cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding = ItemIntroSliderBinding.inflate(LayoutInflater.from(container.context), container, false)
       // Any position past 1 gets onboarding_3; with a count of 3, that is only position 2.
       val  imageRes = when (position) {
            0 -> R.drawable.onboarding_1
            1 -> R.drawable.onboarding_2
            else -> R.drawable.onboarding_3
        }

        Glide.with(binding.root.context).load(imageRes).into(binding.idIVImage)

        // Inflating with attach set to false leaves adding the view to this method, as
        // PagerAdapter expects.
        container.addView(binding.root)
        binding.root.tag = position

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)

    }

    override fun getCount(): Int {
        // The fixed count of 3 matches the page cases 0 to 2 handled in BoardingScreenActivity.
        return 3
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // The ViewPager calls this whenever the primary page changes, so the field always holds
        // the root of the page shown now.
        mCurrentView = `object` as View
        super.setPrimaryItem(container, position, `object`)
    }
}
