/*
 * Shows each DocumentModel's name in a row and forwards taps and long presses to the listener with
 * the row's adapter position. The layout's checkbox is hidden for every row, so this list only
 * offers clicks and has no selection state.
 */
package com.calculator.photovault.ui.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.DocumentsItemListBinding
import com.calculator.photovault.models.DocumentModel
import com.calculator.photovault.utilities.OnClickItemListener

/**
 * listItems is a read-only List that the caller owns, and any change to it needs an adapter notify
 * call before it shows.
 */
class DocumentsListAdapter(val context: Context, private val listItems: List<DocumentModel>, val listener: OnClickItemListener) : RecyclerView.Adapter<DocumentsListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: DocumentsItemListBinding) : RecyclerView.ViewHolder(viewBinding.root){
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }

            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true marks the long press as handled, so a click does not also fire.
                true
            }

            // The checkbox is hidden only when the holder is created, because binding never
            // touches it, so recycled rows stay without a checkbox.
            viewBinding.checkBox.visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = DocumentsItemListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = listItems[position]
        holder.viewBinding.titleTv.text = model.getDocumentName()
    }
}
