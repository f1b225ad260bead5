/*
 * Lets the user pick an app language, saves it as a preference, and then opens either the boarding
 * screen or the main screen. onCreate reads the boarding flag from the intent, fills the list and
 * may show a native ad. The Apply button, the back gesture and the shared appLangClcik hook all
 * lead to letsGo, which shows an interstitial first when coming from boarding, then saves the
 * choice and starts the next screen. The shared nativeAdLisnter slot is cleared on destroy only
 * while it still holds this screen's callback.
 */
package com.calculator.photovault.ui.language

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ActivitySelectLanguageBinding
import com.calculator.photovault.nativeAdLisnter
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.boarding.BoardingScreenActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.utilities.AdsHandler
import com.calculator.photovault.utilities.LangObject
import com.calculator.photovault.utilities.extensions.firebaseEvent
import com.calculator.photovault.utilities.extensions.getPrefBoolean
import com.calculator.photovault.utilities.extensions.getPrefString
import com.calculator.photovault.utilities.extensions.getRemoteIdSwitch
import com.calculator.photovault.utilities.extensions.isOnline
import com.calculator.photovault.utilities.extensions.setPrefString
import com.calculator.photovault.utilities.extensions.setToolbarColorMain

class SelectLanguage : BaseActivity() {
    lateinit var binding: ActivitySelectLanguageBinding
    private val langAdopter = LanguageRecyclerAdopter()
    var langlist = ArrayList<LanguageModel>()
    var currentLanguage = ""
    /**
     * Set from the intent extra of the same name in onCreate. When true, leaving shows an
     * interstitial and then goes to boarding; otherwise it goes straight to MainActivity.
     */
    var INTENT_IS_COME_FROM_BOARDING=false
    /**
     * Keeps the callback this activity put into the shared nativeAdLisnter, so onDestroy can tell
     * whether that slot still holds it.
     */
    private var adListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarColorMain(R.color.screen_back, R.color.screen_back)

        intent?.let {
            val isFirstTimeAppOpen = it.getBooleanExtra("INTENT_IS_COME_FROM_BOARDING",false)
            Log.d("TAG", "onCreatezxcv:sef $isFirstTimeAppOpen")
            INTENT_IS_COME_FROM_BOARDING=isFirstTimeAppOpen
        }

        setClick()
        showLanguagesView()
        loadAd()

        // Shared top-level hook: any code that invokes appLangClcik runs the same save-and-leave
        // path as the Apply button.
        appLangClcik={
            letsGo()
        }
    }

    private fun loadAd() {
        // With a purchased subscription or no network, both the ad template and its progress view
        // are hidden and no ad is requested.
        if (getPrefBoolean("SavePurchasedSubscription") || !this.isOnline()) {
            binding.templateViewBoarding.visibility = View.GONE
            binding.clAdProgress.visibility=View.GONE
        } else {
            loadNativeAds()

        }
    }

    private fun loadNativeAds() {
        // When the remote switch showLangNative is off, only the progress view is hidden, and the
        // template keeps its layout visibility.
        if (!getRemoteIdSwitch("showLangNative") || !this.isOnline()) {
            binding.clAdProgress.visibility=View.GONE
        } else {
            nativeAdLisnter = {
                Log.d("TAG", "onCreate: nativeAdLisnter")
                binding.templateViewBoarding.visibility=View.VISIBLE
                binding.templateViewBoarding.setNativeAd(ApplicationClass.mAdmobNative)
                binding.clAdProgress.visibility=View.GONE
            }
            adListener = nativeAdLisnter
            // An ad already held in ApplicationClass is shown at once. When none is held, the
            // progress view is hidden, but the listener stays registered, so a later invoke of
            // nativeAdLisnter can still fill the template.
            if (ApplicationClass.mAdmobNative!=null){
                nativeAdLisnter?.invoke("")
            } else binding.clAdProgress.visibility=View.GONE

        }
    }

    private fun setClick() {
        // This is the language saved before this visit. An empty value later makes
        // closeAndStartMain launch MainActivity plainly instead of clearing the task.
        currentLanguage = this.getPrefString(this.resources.getString(R.string.share_local)).toString()

        binding.textView5.text = getString(R.string.apply)

        binding.selecLan.setOnClickListener {
            letsGo()
        }
    }

    private fun letsGo() {
        if (INTENT_IS_COME_FROM_BOARDING){
            AdsHandler.show_inter_ad(this,false){

                firebaseEvent("Lang_Splash_ad","Lang_Splash_ad")
                closeAndStartMain()
            }
        }else{
            closeAndStartMain()
        }
    }

    private fun closeAndStartMain() {
        // Stores the adapter's selected ConstantName under the share_local key, and falls back to
        // en when nothing is selected.
        this.setPrefString(this.getResources().getString(R.string.share_local), langAdopter.getSelectedLang()?.ConstantName?:"en")

        if (INTENT_IS_COME_FROM_BOARDING){
            Intent(this, BoardingScreenActivity::class.java).apply {
                startActivity(this)
            }
        }else{
            // If a language was saved earlier, the task is cleared so MainActivity starts fresh
            // under the new setting. Otherwise MainActivity is simply launched on top.
            if (currentLanguage.isEmpty()){
                Intent(this, MainActivity::class.java).apply {
                    startActivity(this)
                }
            }else{
                Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)

                }
            }
        }

        // Each branch ends here, so this screen is removed from the back stack.
        finish()
    }

    private fun showLanguagesView() {
        binding.rvSelectLanguage.adapter = langAdopter
        val currentLanguage = this.getPrefString(resources.getString(R.string.share_local)).toString()

            // LangObject builds the list from the saved language code, which is passed in as read.
            langlist = LangObject.getLanguagelist(currentLanguage)

            binding.rvSelectLanguage.layoutManager = LinearLayoutManager(this)
            binding.rvSelectLanguage.adapter = langAdopter
            langAdopter.setlist(langlist)


    }

    /**
     * Back does not just close the screen. It runs letsGo, so leaving this way also saves a
     * language and opens the next screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            letsGo()
        }
    }

    override fun onStart() {
        super.onStart()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later screen may have set its own listener already; that one stays.
        if (nativeAdLisnter === adListener) nativeAdLisnter = null
    }
}
