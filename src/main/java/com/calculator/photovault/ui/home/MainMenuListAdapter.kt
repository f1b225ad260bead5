/*
 * Adapter that shows each HomeMenu entry as a row with its title and icon, and reports taps to an
 * ItemClickListener. The click handler is attached once per holder, so binding only updates text
 * and image.
 */
package com.calculator.photovault.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.databinding.MainMenuListItemBinding
import com.calculator.photovault.models.HomeMenu

class MainMenuListAdapter(var context: Context, var mList: ArrayList<HomeMenu>, var listener: ItemClickListener) :
    RecyclerView.Adapter<MainMenuListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = MainMenuListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.titleTv.text = mList[position].title
        holder.viewBinding.iconView.setImageResource(mList[position].resourceId)
    }

    /**
     * Inner so the holder can reach listener; adapterPosition is read at tap time and can be
     * RecyclerView.NO_POSITION for a row that was just removed.
     */
    inner class ViewHolder(val viewBinding: MainMenuListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(adapterPosition)
            }
        }
    }
}
