/*
 * Maps NotesFolderDatabasePojo to and from TableNotesFolder rows using BaseDAL's helpers; values
 * lists the columns written, and folder reads one row back. NotesFolderId is never written, so
 * updates keep each row's id. Apart from getNotesFolderById, which binds its id and the decoy
 * flag, lookups run the caller's SQL text unchanged.
 */
package com.calculator.photovault.ui.notes

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str

/**
 * Notes folders (TableNotesFolder). Queries come whole from the callers; rows are updated and
 * deleted where column = value.
 */
class NotesFolderDatabaseDAL(context: Context) : BaseDAL(context) {

    /**
     * The answer comes from BaseDAL's exists, applied to the caller's whole query.
     */
    fun IsFolderAlreadyExist(query: String): Boolean = exists(query)

    fun addNotesFolderInfoInDatabase(folder: NotesFolderDatabasePojo) {
        insert(TABLE, values(folder))
    }

    fun updateNotesFolderFromDatabase(folder: NotesFolderDatabasePojo, column: String, value: String) {
        // Rewrites every row where column = value with all of values' columns, so a match on
        // several rows gives them all the same name, location and settings.
        update(TABLE, values(folder), column, value)
    }

    fun deleteNotesFolderFromDatabase(column: String, value: String) {
        delete(TABLE, column, value)
    }

    fun getAllNotesFolderInfoFromDatabase(query: String): ArrayList<NotesFolderDatabasePojo> = list(query, null, ::folder)

    /** The first matching folder, or an empty one when none matches. */
    fun getNotesFolderInfoFromDatabase(query: String): NotesFolderDatabasePojo =
        getAllNotesFolderInfoFromDatabase(query).firstOrNull() ?: NotesFolderDatabasePojo()

    /** The current account's folder with that id, or null. */
    fun getNotesFolderById(id: Int): NotesFolderDatabasePojo? = list(
        "SELECT * FROM $TABLE WHERE NotesFolderId = ? AND NotesFolderIsDecoy = ?", arrayOf(id.toString(), decoy()), ::folder
    ).firstOrNull()

    private fun values(f: NotesFolderDatabasePojo) = ContentValues().apply {
        put("NotesFolderName", f.notesFolderName)
        put("NotesFolderLocation", f.notesFolderLocation)
        put("NotesFolderCreatedDate", f.notesFolderCreatedDate)
        put("NotesFolderModifiedDate", f.notesFolderModifiedDate)
        put("NotesFolderFilesSortBy", f.notesFolderFilesSortBy)
        put("NotesFolderColor", f.notesFolderColor)
        put("NotesFolderIsDecoy", f.notesFolderIsDecoy)
    }

    private fun folder(c: Cursor) = NotesFolderDatabasePojo().apply {
        notesFolderId = c.int("NotesFolderId")
        notesFolderName = c.str("NotesFolderName")
        notesFolderLocation = c.str("NotesFolderLocation")
        notesFolderCreatedDate = c.str("NotesFolderCreatedDate")
        notesFolderModifiedDate = c.str("NotesFolderModifiedDate")
        notesFolderFilesSortBy = c.int("NotesFolderFilesSortBy")
        notesFolderColor = c.str("NotesFolderColor")
        notesFolderIsDecoy = c.int("NotesFolderIsDecoy")
    }

    private companion object {
        const val TABLE = "TableNotesFolder"
    }
}
