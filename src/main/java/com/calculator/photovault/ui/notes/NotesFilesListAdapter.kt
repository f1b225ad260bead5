/*
 * Shows notes files in a RecyclerView, with one row per NotesFileDatabasePojo: its name as the
 * title and its text as the description. Row taps and long presses go to the given
 * OnClickItemListener together with the row position. The list is read directly on each count and
 * bind, so any change to it needs an adapter notify.
 */
package com.calculator.photovault.ui.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.ListItemNotesFolderListviewBinding
import com.calculator.photovault.models.NotesFileDatabasePojo
import com.calculator.photovault.utilities.OnClickItemListener

class NotesFilesListAdapter(
    val context: Context,
    val list: List<NotesFileDatabasePojo>,
    val listener: OnClickItemListener
) :
    RecyclerView.Adapter<NotesFilesListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: ListItemNotesFolderListviewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Listeners are set once per holder when it is created. adapterPosition is read at click
         * time, so the reported index follows the row's current place rather than the position it
         * was first bound at.
         */
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it,adapterPosition)
            }

            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it,adapterPosition)
                // Returning true consumes the long press, so the plain click listener is not also
                // triggered.
                true
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemNotesFolderListviewBinding.inflate(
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
            holder.viewBinding.titleTv.text=notesFileName
            holder.viewBinding.descTv.text=notesFileText
        }
    }

}
