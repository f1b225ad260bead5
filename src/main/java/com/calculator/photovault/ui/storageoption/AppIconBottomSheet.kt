package com.calculator.photovault.ui.storageoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.AppIconBottomSheetBinding
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppIconBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewBinding: AppIconBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built; set later, it would
        // not affect this sheet.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = AppIconBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appIconList = Utilities.getAppIconList(context)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // A null list from getAppIconList throws here, so the list must be present whenever this
        // view is created.
        viewBinding.recyclerView.adapter = AppIconListAdapter(requireContext(), appIconList!!, object :
            OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Any row tap only closes the sheet; the tapped position is not read.
                dismiss()
            }

            override fun onLongClickItem(view: View, position: Int) {

            }

        })
    }

}
