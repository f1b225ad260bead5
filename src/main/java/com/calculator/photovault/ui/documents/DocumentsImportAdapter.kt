/*
 * Lists ImportAlbum entries as rows with a checkbox, showing only the last path segment of each
 * album name. The checkbox writes its state straight back into the model, so the caller can read
 * the chosen entries from the same list afterwards. Row taps go to listener.onClickItem, and long
 * presses are not handled.
 */
package com.calculator.photovault.ui.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.databinding.ImportFileListItemBinding
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.utilities.OnClickItemListener

import java.io.File

class DocumentsImportAdapter (val context: Context, val arrayList: List<ImportAlbum>, val listener: OnClickItemListener) : RecyclerView.Adapter<DocumentsImportAdapter.ViewHolder>(){

    inner class ViewHolder(val viewBinding: ImportFileListItemBinding) : RecyclerView.ViewHolder(viewBinding.root){

        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }

            // The guard skips the write when the holder is not tied to a row, for example while it
            // is being removed. Setting isChecked during binding also fires this callback, which
            // stores the value just read back into the same item.
            viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (adapterPosition != RecyclerView.NO_POSITION) arrayList[adapterPosition].SetAlbumFileCheck(isChecked)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ImportFileListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // set the data in to our views.
        holder.viewBinding.titleTv.text = File(arrayList[position].GetAlbumName()).name
        // Restoring the check from the model on every bind stops a recycled row from showing the
        // previous item's tick.
        holder.viewBinding.checkBox.isChecked = arrayList[position].GetAlbumFileCheck()

        holder.viewBinding.iconImage.setImageResource(R.drawable.ic_documents)

    }
}
