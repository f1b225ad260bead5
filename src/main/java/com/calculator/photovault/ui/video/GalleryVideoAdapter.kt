/*
 * Shows a grid of importable videos from mList. Each row's tick overlay follows the model's
 * selection flag, and its thumbnail is loaded with Glide from a stored thumbnail path. Tapping a
 * row flips that flag in mList before calling the listener, so the listener sees the toggled
 * state, while long taps are wired once in the holder. Items arrive one at a time through
 * setNewThumbnail, which appends and counts them, and clearFirstList empties the list.
 * saveToInternalStoragePrivate writes a bitmap as a JPEG to a given path unless a file already
 * exists there.
 */
package com.calculator.photovault.ui.video

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calculator.photovault.R
import com.calculator.photovault.databinding.CustomGalleryItemBinding
import com.calculator.photovault.models.ImportEntModel
import com.calculator.photovault.utilities.OnClickItemListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class GalleryVideoAdapter(val context: Context, val listener: OnClickItemListener) :
    RecyclerView.Adapter<GalleryVideoAdapter.ViewHolder>() {

    var mList = ArrayList<ImportEntModel>()
    /**
     * Counts models appended through setNewThumbnail, and clearFirstList does not reset it.
     */
    var thumnailcount = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomGalleryItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.viewBinding.playThumbImage.setBackgroundResource(R.drawable.ic_video_play)
        val selected: Boolean = model.GetThumbnailSelection()
        // INVISIBLE rather than GONE keeps the tick's layout space, so rows do not shift when
        // selection changes.
        if (selected) holder.viewBinding.tickImageView.visibility =
            View.VISIBLE else holder.viewBinding.tickImageView.visibility = View.INVISIBLE

        val length = model.GetThumbnailPath().length

        // An empty thumbnail path skips the Glide load entirely, so no placeholder is set for that
        // row.
        if (length > 0) {
            Glide.with(holder.viewBinding.thumbImage.context)
                .load(model.GetThumbnailPath())
                .placeholder(R.drawable.ic_photo_empty_icon)
                .into(holder.viewBinding.thumbImage)
        }
        // This listener captures the bind-time position, unlike the long-click listener, which
        // reads adapterPosition when it fires.
        holder.viewBinding.root.setOnClickListener { v: View ->
            val selected: Boolean = mList[position]
                .GetThumbnailSelection()
            // The toggle comes before the listener call, and the tick overlay only changes once
            // the row is bound again.
            mList[position].SetThumbnailSelection(!selected)
            listener.onClickItem(v, position)
            Log.d("TAG", ":Importxx adopter " + mList[position].GetThumbnailSelection())
            for (s in mList) {
                Log.d("TAG", "Importxx onBindViewHolder: " + s.GetThumbnailSelection())
            }
        }
    }


    fun saveToInternalStoragePrivate(
        bitmap: Bitmap,
        path: String
    ): File {

        // This will create a path to this location
        val outputFile = File(path)

        // An existing file is returned untouched, so a second call with the same path keeps the
        // first image.
        if (!outputFile.exists()) {
            Log.d("TAG", "saveToInternalStoragePrivatexcxc: " + outputFile.absolutePath)
            try {
                val fos = FileOutputStream(outputFile)

                //Compressing and saving the bitmap to the file
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                //Finally closing the stream
                fos.close()
            } catch (e: FileNotFoundException) {
                // Failures are only printed, and the File is returned whether or not anything was
                // written.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return outputFile
    }
    inner class ViewHolder(val viewBinding: CustomGalleryItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnLongClickListener { v: View ->
                listener.onLongClickItem(v, adapterPosition)
                true
            }
        }
    }

    /**
     * The model is always appended at the end of mList, and position is used only for the change
     * notification.
     */
    fun setNewThumbnail(model: ImportEntModel, position: Int) {
        mList.add(model)
        thumnailcount++
        notifyItemChanged(position)
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter after clearing.
     */
    fun clearFirstList() {
        mList.clear()
    }
}
