/*
 * Bottom-sheet menu whose buttons start other activities or show a dialog. The layout is inflated
 * through view binding in onCreateView, then onViewCreated sends all five buttons to the single
 * onClick, which branches on the tapped view's id. The feedback, rate and privacy branches clear
 * SecurityLocksCommonUtils.IsAppDeActive before starting another activity, and close the sheet
 * only after that start returns.
 */
package com.calculator.photovault.ui.home

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.calculator.photovault.R
import com.calculator.photovault.databinding.MainBottomSheetLayoutBinding
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MainBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and read by onViewCreated and onClick; any read before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: MainBottomSheetLayoutBinding

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the custom theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.MyBottomSheetDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MainBottomSheetLayoutBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every button shares this fragment as its listener, so onClick tells them apart by view
        // id.
        viewBinding.settingButton.setOnClickListener(this)
        viewBinding.feedbackButton.setOnClickListener(this)
        viewBinding.rateUsButton.setOnClickListener(this)
        viewBinding.privacyButton.setOnClickListener(this)
        viewBinding.aboutButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id){
            viewBinding.settingButton.id -> {
            }
            viewBinding.feedbackButton.id -> {
                SecurityLocksCommonUtils.IsAppDeActive = false
                // Plain-text send intent addressed to the support string resource, limited by
                // setPackage to one fixed app and shown through a chooser.
                val emailIntent = Intent(android.content.Intent.ACTION_SEND)
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.Support_value)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Type")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body Type")
                emailIntent.setPackage("com.google.android.gm")
                try {
                    SecurityLocksCommonUtils.IsAppDeActive=false
                    // If no activity handles the intent, the exception is swallowed and dismiss is
                    // skipped, so the sheet stays open.
                    startActivity(Intent.createChooser(emailIntent, "Support via email..."))
                    dismiss()
                } catch (ex: ActivityNotFoundException) {
                }
            }
            viewBinding.rateUsButton.id -> {
                // Records that a rating was asked for, then opens a market URI; a failed start is
                // swallowed as in feedback.
                SecurityLocksCommonUtils.IsRateReview = true
                SecurityLocksCommonUtils.IsAppDeActive = false
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=calculator.vault.calculatorphotovault.hidephotos")
                        )
                    )
                    dismiss()
                } catch (ex: ActivityNotFoundException) {
                }
            }
            viewBinding.privacyButton.id -> {
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.privacypolicyurl))))
                dismiss()
            }
            viewBinding.aboutButton.id -> {
                // Shows whatever is stored under app_exception in the default preferences, or an
                // empty message when the key is absent.
                val error = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString("app_exception", "")
                AlertDialog.Builder(
                    requireContext()
                ).setTitle(getString(R.string.exception_dialog_title)).setMessage(error)
                    .setPositiveButton(
                        getString(R.string.ok)
                    ) { dialog1: DialogInterface, which: Int -> dialog1.dismiss() }.show()
            }
        }
    }
}
