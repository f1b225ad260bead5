/*
 * Builds a to-do list's file path from its name, and reads and writes its tasks as XML for the
 * create and details screens. read walks the pull-parser events and remembers the text of the
 * element just opened. It applies that text when TaskText or IsChecked closes and adds a task when
 * Task closes. write serializes the whole list into a string first and only then replaces the
 * file.
 */
package com.calculator.photovault.ui.todolist

import android.util.Xml

import com.calculator.photovault.utilities.StorageOptionsUtils

import org.xmlpull.v1.XmlPullParser

import java.io.File
import java.io.StringWriter

/**
 * A to-do list's tasks (text, ticked) in its file, STORAGEPATH + TODOLIST + name + .txt, the file
 * ToDoListAdapter shows and ToDoListActivity deletes:
 * <ToDo><Task><TaskText>..</TaskText><IsChecked>true|false</IsChecked></Task>...</ToDo>.
 */
object ToDoFile {

    /**
     * The name is used as given, so a null name becomes "null" in the path; read checks for null
     * itself.
     */
    fun of(name: String?) = File(
        StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.TODOLIST + name + StorageOptionsUtils.NOTES_FILE_EXTENSION
    )

    /** A missing or unreadable file gives no tasks. */
    fun read(name: String?): ArrayList<Pair<String, Boolean>> {
        val tasks = ArrayList<Pair<String, Boolean>>()
        val file = of(name)
        if (name == null || !file.exists()) return tasks
        try {
            file.inputStream().use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, null)
                var text = ""
                var checked = false
                // Reset on every start tag, so an empty element such as <TaskText/> gives ""
                // rather than the previous element's text.
                var lastText = ""
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> lastText = ""
                        XmlPullParser.TEXT -> lastText = parser.text
                        // For IsChecked, toBoolean is true only for "true" in any letter case; any
                        // other value reads as false.
                        XmlPullParser.END_TAG -> when (parser.name) {
                            "TaskText" -> text = lastText
                            "IsChecked" -> checked = lastText.trim().toBoolean()
                            "Task" -> {
                                tasks.add(Pair(text, checked))
                                // Reset after each task, so a Task missing a child gets "" or
                                // false instead of the previous task's values.
                                text = ""
                                checked = false
                            }
                        }
                    }
                    parser.next()
                }
            }
        } catch (e: Exception) {
            // A parse error stops reading, and the tasks read before it are still returned.
            e.printStackTrace()
        }
        return tasks
    }

    /** Returns true when written. */
    fun write(name: String, tasks: List<Pair<String, Boolean>>): Boolean = try {
        // The XML is built in memory first, so a serializer error leaves the existing file
        // untouched.
        val writer = StringWriter()
        val xml = Xml.newSerializer()
        xml.setOutput(writer)
        xml.startDocument("UTF-8", true)
        xml.startTag(null, "ToDo")
        for ((text, checked) in tasks) {
            xml.startTag(null, "Task")
            xml.startTag(null, "TaskText").text(text).endTag(null, "TaskText")
            xml.startTag(null, "IsChecked").text(checked.toString()).endTag(null, "IsChecked")
            xml.endTag(null, "Task")
        }
        xml.endTag(null, "ToDo")
        xml.endDocument()
        val file = of(name)
        // Creates the to-do folder under the storage path on the first write.
        file.parentFile?.mkdirs()
        // writeText encodes in UTF-8, the encoding the XML declaration names.
        file.writeText(writer.toString())
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
