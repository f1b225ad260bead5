package com.calculator.photovault.ui.todolist

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.ToDoDatabasePojo

/**
 * To-do lists (TableToDo). Queries come whole from the callers; rows are deleted where
 * column = value.
 */
class ToDoDatabaseDAL(context: Context) : BaseDAL(context) {

    fun getAllToDoInfoFromDatabase(query: String): ArrayList<ToDoDatabasePojo> = list(query, null, ::toDo)

    /**
     * Returns null when no row has that id.
     */
    fun getToDoById(id: Int): ToDoDatabasePojo? =
        list("SELECT * FROM TableToDo WHERE ToDoId = ?", arrayOf(id.toString()), ::toDo).firstOrNull()

    /** Whether another to-do (any id but exceptId) of the current account has that name. */
    fun isToDoNameTaken(name: String, exceptId: Int): Boolean = exists(
        "SELECT ToDoId FROM TableToDo WHERE ToDoName = ? COLLATE NOCASE AND ToDoIsDecoy = ? AND ToDoId <> ?",
        arrayOf(name, decoy(), exceptId.toString())
    )

    fun addToDoInfoInDatabase(toDo: ToDoDatabasePojo) {
        insert("TableToDo", values(toDo))
    }

    /** Rewrites the to-do's row (by its id). */
    fun updateToDoInDatabase(toDo: ToDoDatabasePojo) {
        // Every mapped column is rewritten, so the pojo must carry all current values, not only
        // the changed ones.
        update("TableToDo", values(toDo), "ToDoId", toDo.toDoId.toString())
    }

    fun deleteToDoFileFromDatabase(column: String, value: String) {
        delete("TableToDo", column, value)
    }

    private fun values(t: ToDoDatabasePojo) = ContentValues().apply {
        put("ToDoName", t.toDoFileName)
        put("ToDoCreatedDate", t.toDoCreatedDate)
        put("ToDoModifiedDate", t.toDoModifiedDate)
        put("ToDoColor", t.toDoColor)
        put("ToDoIsDecoy", t.toDoIsDecoy)
    }

    private fun toDo(c: Cursor) = ToDoDatabasePojo().apply {
        toDoId = c.int("ToDoId")
        toDoFileName = c.str("ToDoName")
        toDoCreatedDate = c.str("ToDoCreatedDate")
        toDoModifiedDate = c.str("ToDoModifiedDate")
        toDoColor = c.str("ToDoColor")
        toDoIsDecoy = c.int("ToDoIsDecoy")
    }
}
