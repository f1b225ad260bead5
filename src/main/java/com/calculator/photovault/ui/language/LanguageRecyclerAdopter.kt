/*
 * Language list adapter that highlights the selected LanguageModel row. A row click runs
 * setSelectedOption and then the optional appLangClcik callback. getSelectedLang reads the
 * resulting selection back from arrayList, which setlist replaces whole.
 */
package com.calculator.photovault.ui.language

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R

class LanguageRecyclerAdopter() :
    RecyclerView.Adapter<LanguageRecyclerAdopter.LangViewHolder>() {
    var arrayList = arrayListOf<LanguageModel>()

    fun getSelectedLang(): LanguageModel? {
        // Null for an empty list, else the first selected entry, or index 0 if none is; flags
        // [false, true, true] return index 1.
        if(arrayList.isEmpty()) return null else return arrayList.find { it.isSelect } ?: arrayList[0]
    }

    inner class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageTitleTV: TextView = itemView.findViewById(R.id.languageTitleTV)
        val languageIV: ImageView = itemView.findViewById(R.id.languageIV)
        val parentCL: ConstraintLayout = itemView.findViewById(R.id.parentCL)

        fun onBind(language: LanguageModel, position: Int) {
            languageTitleTV.text = language.name
            languageIV.setImageDrawable(ContextCompat.getDrawable(itemView.context,language.flag))

            if (language.isSelect) {
                parentCL.background = ContextCompat.getDrawable(itemView.context, R.drawable.capsule_blue_premium_disable_btn)
            } else {
                parentCL.background = ColorDrawable(Color.TRANSPARENT)
            }

            // The listener captures the position given at bind time and is replaced on every bind.
            parentCL.setOnClickListener {
                setSelectedOption(position)
                appLangClcik?.invoke()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language_new, parent, false)
        return LangViewHolder(view)
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        holder.onBind(arrayList[position], position)
    }

    override fun getItemCount(): Int = arrayList.size

    fun setlist(list: java.util.ArrayList<LanguageModel>) {
        // Keeps the caller's list itself, not a copy, then redraws every row.
        arrayList = list
        notifyDataSetChanged()
    }

    fun setSelectedOption(position: Int) {
        // The loop overrides this toggle: each entry named like the clicked one becomes selected,
        // every other selected entry is cleared. With A selected, tapping B clears A and selects
        // B, while tapping A again leaves A selected.
        arrayList[position].isSelect = !arrayList[position].isSelect
        arrayList.forEachIndexed { index, optionModel ->
            if (optionModel.name == arrayList[position].name) {
                optionModel.isSelect = true
                notifyItemChanged(index)
            } else if (optionModel.isSelect) {
                optionModel.isSelect = false
                notifyItemChanged(index)
            }

        }
    }
}
