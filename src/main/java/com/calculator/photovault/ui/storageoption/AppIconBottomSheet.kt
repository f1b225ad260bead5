/*
 * Shows a bottom sheet that lists the app icon choices from Utilities.getAppIconList and switches
 * the launcher icon when one is tapped. onCreateView inflates the binding, then onViewCreated sets
 * up the RecyclerView with an AppIconListAdapter and a click listener. A tap enables the activity
 * alias for the chosen icon and disables the others through PackageManager, then shows a toast and
 * closes the sheet.
 */
package com.calculator.photovault.ui.storageoption

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.calculator.photovault.R
import com.calculator.photovault.databinding.AppIconBottomSheetBinding
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppIconBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated, which runs after it, so it is initialised
     * before use.
     */
    private lateinit var viewBinding: AppIconBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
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

        // The adapter and the tap handler share this one list, so an adapter position indexes the
        // same icon in both.
        val appIconList = Utilities.getAppIconList(context)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = AppIconListAdapter(requireContext(), appIconList!!, object :
            OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // The launcher shows the alias of the tapped icon; the others are turned off.
                val pm = requireContext().packageManager
                // Each alias name ends with an icon id, so if id 3 is tapped, LoginActivityAlias3
                // is enabled and every other alias in the list is disabled.
                for (icon in appIconList) {
                    // DONT_KILL_APP keeps the app's process running while the component state
                    // changes.
                    pm.setComponentEnabledSetting(
                        ComponentName(requireContext(), "com.calculator.photovault.ui.icon.LoginActivityAlias${icon.id}"),
                        if (icon.id == appIconList[position].id) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                Toast.makeText(requireContext(), R.string.icon_set_succesfully, Toast.LENGTH_SHORT).show()
                dismiss()
            }

            // Long presses do nothing here; the listener interface requires this method.
            override fun onLongClickItem(view: View, position: Int) {

            }

        })
    }

}
