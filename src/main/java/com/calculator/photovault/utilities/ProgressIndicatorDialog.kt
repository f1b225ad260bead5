/*
 * Shows and hides one non-cancelable progress dialog built from the progress_dialog layout. show
 * keeps the dialog in the shared field, and dismiss closes it only if it is still showing, then
 * clears the field.
 */
package com.calculator.photovault.utilities

import android.app.Dialog
import android.content.Context

import com.calculator.photovault.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ProgressIndicatorDialog {
    private var dialog: Dialog? = null
    @JvmStatic
    fun show(context: Context) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(R.layout.progress_dialog)

        dialog = materialAlertDialogBuilder.create()
        dialog?.show()
    }

    fun dismiss() {
        if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        dialog = null
    }
}
