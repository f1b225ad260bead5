package com.calculator.photovault.ui.todolist

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.CardviewTodoListItemBinding
import com.calculator.photovault.models.ToDoDatabasePojo
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.StorageOptionsUtils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import java.io.File

/**
 * Shows each to-do list as a card: name, last change, colour and its first two tasks, an open task
 * in tv_taskN and a ticked one struck through in tv_taskNc. The given list is held as is, so later
 * changes to it need an adapter notify.
 */
class ToDoListAdapter(
    val context: Context,
    val list: ArrayList<ToDoDatabasePojo>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<ToDoListAdapter.ViewHolder>() {

    /**
     * The listeners are attached once per holder, not per bind, and read the position at click
     * time so they follow moved items.
     */
    inner class ViewHolder(val viewBinding: CardviewTodoListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION while the item is being removed.
                // The listener gets it unchecked.
                listener.onClickItem(it, adapterPosition)
            }

            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true consumes the long press, so no plain click follows.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent for layout parameters but not attached; RecyclerView attaches
        // it.
        val binding = CardviewTodoListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.viewBinding.apply {
            tvToDoName.text = model.toDoFileName
            // The modified date is shown as stored, with no formatting.
            tvToDoDate.text = model.toDoModifiedDate
            // The colour is stored as a decimal ARGB string; none leaves the border clear.
            colorBorder.setBackgroundColor(model.toDoColor?.toIntOrNull() ?: Color.TRANSPARENT)
            // The file is read on every bind; a to-do without a file shows no task lines.
            val tasks = readTasks(model.toDoFileName)
            // getOrNull gives null past the end, which hides both views of that slot; a list with
            // one task leaves slot two empty.
            showTask(tasks.getOrNull(0), tvTask1, tvTask1c)
            showTask(tasks.getOrNull(1), tvTask2, tvTask2c)
        }
    }

    private fun showTask(task: Pair<String, Boolean>?, open: TextView, ticked: TextView) {
        // A task shows exactly one view of the pair, and a missing task shows neither. Example:
        // (Milk, true) hides open and shows ticked, struck through.
        open.visibility = if (task != null && !task.second) View.VISIBLE else View.GONE
        ticked.visibility = if (task != null && task.second) View.VISIBLE else View.GONE
        if (task != null) {
            open.text = task.first
            ticked.text = task.first
            // The strike-through is only ever added, because this view is only shown for ticked
            // tasks.
            ticked.paintFlags = ticked.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The tasks (text, ticked) of a to-do file, at the path ToDoListActivity deletes:
     * <ToDo><Task><TaskText>..</TaskText><IsChecked>true|false</IsChecked></Task>...</ToDo>.
     * A missing or unreadable file gives no tasks.
     */
    private fun readTasks(name: String?): List<Pair<String, Boolean>> {
        val tasks = ArrayList<Pair<String, Boolean>>()
        val file = File(
            StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.TODOLIST + name + StorageOptionsUtils.NOTES_FILE_EXTENSION
        )
        if (name == null || !file.exists()) return tasks
        try {
            // A new parser is made from the default factory on every call.
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            file.inputStream().use { input ->
                parser.setInput(input, null)
                var text = ""
                var checked = false
                // The text of the element that is closing; an empty element leaves it "".
                var lastText = ""
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            lastText = ""
                            // Opening a Task resets the fields, so a task missing a child gets ""
                            // or false.
                            if (parser.name == "Task") {
                                text = ""
                                checked = false
                            }
                        }
                        XmlPullParser.TEXT -> lastText = parser.text
                        // An IsChecked value counts as true only if it is "true" in some letter
                        // case.
                        XmlPullParser.END_TAG -> when (parser.name) {
                            "TaskText" -> text = lastText
                            "IsChecked" -> checked = lastText.trim().toBoolean()
                            "Task" -> tasks.add(Pair(text, checked))
                        }
                    }
                    eventType = parser.next()
                }
            }
        } catch (e: Exception) {
            // A broken file keeps the tasks read before the error.
            e.printStackTrace()
        }
        return tasks
    }

}
