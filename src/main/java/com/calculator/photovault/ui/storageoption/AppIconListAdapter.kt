/*
 * Shows a list of AppIcon entries as rows with a title and an image, and passes each row tap to
 * the given OnClickItemListener along with the row's position. The caller supplies the list and
 * the listener, and the adapter only reads from the list.
 */
package com.calculator.photovault.ui.storageoption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.AppIconListItemBinding
import com.calculator.photovault.models.AppIcon
import com.calculator.photovault.utilities.OnClickItemListener

import java.util.ArrayList

class AppIconListAdapter(
    var context: Context,
    var mList: ArrayList<AppIcon>,
    var listener:OnClickItemListener
) : RecyclerView.Adapter<AppIconListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: AppIconListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, so it gives the row's current
                // place in the list, not the place it had when it was bound.
                listener.onClickItem(it, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AppIconListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Icon id 1 shows only its title. Any other id adds the id to the title, so title "Icon"
        // with id 2 shows "Icon 2".
        holder.viewBinding.titleTv.text=if(mList[position].id==1) mList[position].title else "${mList[position].title} ${mList[position].id}"
        // resourceId is passed as a drawable resource id.
        holder.viewBinding.iconView.setImageResource(mList[position].resourceId)
    }

}
