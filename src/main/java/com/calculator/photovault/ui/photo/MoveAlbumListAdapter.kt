/*
 * Fills a ListView of album names with an ArrayAdapter, giving every row the same icon. A
 * ViewHolder is cached in each row view's tag.
 */
package com.calculator.photovault.ui.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.calculator.photovault.R

class MoveAlbumListAdapter(
        context: Context,
        resourceId: Int,
        val list: List<String>,
        val iconResId: Int
) :
        ArrayAdapter<String>(context, resourceId, list) {

    inner class ViewHolder {
        lateinit var imageView: ImageView
        lateinit var titleTv: TextView
    }

    /**
     * On a fresh row the views are found once and stored in the tag; a recycled convertView reuses
     * that holder, so both icon and title are reset on every call.
     */
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val rowView: View
        if (convertView == null) {
            holder = ViewHolder()
            rowView = LayoutInflater.from(context).inflate(R.layout.move_customlistview_item, viewGroup, false)
            holder.titleTv = rowView.findViewById(R.id.titleTv)
            holder.imageView = rowView.findViewById(R.id.iconImage)
            rowView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            rowView = convertView
        }
        holder.imageView.setImageResource(iconResId)
        holder.titleTv.setText(list[position])
        return rowView
    }

}
