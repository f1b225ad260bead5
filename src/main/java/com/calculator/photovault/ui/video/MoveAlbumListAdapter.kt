/*
 * Binds each album name to a row with a fixed folder icon and reports row taps to the supplied
 * listener. Each view holder attaches its click handler once, when it is created. Because the
 * handler reads adapterPosition at tap time, a recycled row reports the position it currently
 * shows.
 */
package com.calculator.photovault.ui.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.databinding.MoveCustomlistviewItemBinding
import com.calculator.photovault.utilities.OnClickItemListener

class MoveAlbumListAdapter(
    val context: Context,
    val list: List<String>,
    val listener: OnClickItemListener,
) :
    RecyclerView.Adapter<MoveAlbumListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MoveCustomlistviewItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same icon, whatever album it names.
        holder.viewBinding.iconImage.setImageResource(R.drawable.empty_folder_video_icon)
        holder.viewBinding.titleTv.text = list[position]
    }

    inner class ViewHolder(val viewBinding: MoveCustomlistviewItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the row is tapped while its item
            // is being removed, and it reaches the listener unchecked.
            viewBinding.root.setOnClickListener { v -> listener.onClickItem(v, adapterPosition) }
        }
    }
}
