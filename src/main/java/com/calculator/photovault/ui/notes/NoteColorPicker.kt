/*
 * Opens an AlertDialog over a colour picker view, seeds it from the stored text, and reports the
 * chosen colour only on OK; Cancel closes the dialog without a callback.
 */
package com.calculator.photovault.ui.notes

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.calculator.photovault.R
import com.calculator.photovault.databinding.DialogNoteColorPickerBinding

/**
 * The colour dialog of a note and of a to-do: starts at [current] (a decimal ARGB string, if any)
 * and hands OK's colour to [picked] in the same form.
 */
fun Activity.showNoteColorPicker(current: String?, picked: (String) -> Unit) {
    val dialogBinding = DialogNoteColorPickerBinding.inflate(layoutInflater, null, false)
    val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
    // The window's own background is made clear, so only the layout's drawn shape shows.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialogBinding.lblCreateEditAlbum.setText(R.string.pick_color)
    // Null or non-numeric text leaves the picker on its default colour. Negative text parses too,
    // since opaque ARGB values are negative Ints.
    current?.toIntOrNull()?.let { dialogBinding.colorPickerView.selectedColor = it }
    dialogBinding.lblOk.setOnClickListener {
        picked(dialogBinding.colorPickerView.selectedColor.toString())
        dialog.dismiss()
    }
    dialogBinding.lblCancel.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
