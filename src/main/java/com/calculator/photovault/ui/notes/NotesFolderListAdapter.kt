/*
 * Backs a RecyclerView of notes folders. Each holder is created once with tap and long-press
 * listeners that pass the view and the current row position to the given OnClickItemListener.
 * onBindViewHolder then refreshes the title and colour for whichever folder the recycled holder
 * now shows.
 */
package com.calculator.photovault.ui.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.NotesFolderListItemBinding
import com.calculator.photovault.utilities.OnClickItemListener

/**
 * Lists notes folders by name and colour. The given list is held as is, so later changes to it need an
 * adapter notify.
 */
class NotesFolderListAdapter(
    val context: Context,
    val list: List<NotesFolderDatabasePojo>,
    val listener: OnClickItemListener
) :
    RecyclerView.Adapter<NotesFolderListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: NotesFolderListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // adapterPosition is read when the click happens, so the index reflects the folder the
            // holder currently shows.
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }

            viewBinding.root.setOnLongClickListener {

                listener.onLongClickItem(it, adapterPosition)
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                true
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NotesFolderListItemBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position].apply {
            holder.viewBinding.titleTv.text=notesFolderName
            // The colour is stored as text and is applied only if it parses as a decimal Int. For
            // example, "-1" is applied, while "#FFFFFF" or null is skipped, which leaves the card
            // colour that the inflated or previously bound view already had.
            notesFolderColor?.toIntOrNull()?.let { holder.viewBinding.iconView.setCardBackgroundColor(it) }
        }
    }

}
