/*
 * Shows DocumentModel items as rows with a title and a checkbox, and keeps each model's check flag
 * matched to its checkbox. Row taps go to the OnClickItemListener with the holder's adapter
 * position. onBindViewHolder copies the stored flag back onto the checkbox, so the checked state
 * survives view recycling.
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

class DocumentFilesListAdapter(
    val context: Context,
    var arrayList: ArrayList<DocumentModel>,
    val listener:OnClickItemListener
) : RecyclerView.Adapter<DocumentFilesListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: DocumentsItemListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The position is read when the tap happens, so it reflects any moves since the row
            // was bound.
            viewBinding.root.setOnClickListener{
                listener.onClickItem(it, adapterPosition)
            }
            // This writes the new state into the model at the holder's current position and skips
            // holders with no position, so the list holds the check state.
            viewBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (adapterPosition != RecyclerView.NO_POSITION) arrayList[adapterPosition].SetFileCheck(isChecked)
            }
            // The checkbox is made visible once, when the holder is created, and binding never
            // changes it.
            viewBinding.checkBox.visibility = View.VISIBLE
        }
    }

    // onCreateViewHolder method to inflate layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentFilesListAdapter.ViewHolder {
        val binding =
            DocumentsItemListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    // getItemCount method to return the size of the ArrayList
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: DocumentFilesListAdapter.ViewHolder, position: Int) {
        val model = arrayList[position]
        holder.viewBinding.titleTv.text = model.getDocumentName()
        // Restoring the model's flag here also fires the change listener above, which writes the
        // same value back.
        holder.viewBinding.checkBox.isChecked = model.GetFileCheck()
    }

}
