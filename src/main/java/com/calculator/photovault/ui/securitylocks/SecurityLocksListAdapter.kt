/*
 * Shows each SecurityLockModel as one list row with its title, checkbox state and icon. The same
 * list backs both ArrayAdapter's count and the lookup in getView.
 */
package com.calculator.photovault.ui.securitylocks

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.calculator.photovault.R
import com.calculator.photovault.databinding.SecurityLocksListItemBinding
import com.calculator.photovault.models.SecurityLockModel

class SecurityLocksListAdapter(
    private val con: Context,
    private val SecurityCredentialsEntList: ArrayList<SecurityLockModel>
) : ArrayAdapter<Any?>(
    con, R.layout.security_locks_list_item, SecurityCredentialsEntList
) {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        // convertView is ignored, so every call inflates a fresh row. Passing false lets the
        // ListView attach the row itself.
        val itemBinding = SecurityLocksListItemBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        // The font asset is loaded again for every row that is drawn.
        itemBinding.cbLoginOptionitem.typeface =
            Typeface.createFromAsset(con.assets, "ebrima.ttf")
        val securityCredentialsEnt: SecurityLockModel = SecurityCredentialsEntList[position]
        // GetLoginOption supplies a string resource id, so setText resolves the label from
        // resources.
        itemBinding.lblTitle.setText(securityCredentialsEnt.GetLoginOption())
        itemBinding.cbLoginOptionitem.setChecked(securityCredentialsEnt.GetisCheck())
        itemBinding.icon.setBackgroundResource(securityCredentialsEnt.GetDrawable())
        return itemBinding.root
    }

}
