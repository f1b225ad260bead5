/*
 * Maps NotesFileDatabasePojo to and from TableNotesFile rows using BaseDAL's list, insert, update
 * and delete helpers: values builds the columns written, and file reads one cursor row back.
 * Writes never include NotesFileId, so an insert leaves the id to the table and an update keeps
 * the row's id. getNotesFile is the only lookup built here, with bound arguments and the decoy
 * filter. The other lists run whatever SQL the caller passes.
 */
package com.calculator.photovault.ui.notes

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.database.long
import com.calculator.photovault.database.str
import com.calculator.photovault.models.NotesFileDatabasePojo

/**
 * Notes (TableNotesFile). Queries come whole from the callers; rows are deleted where
 * column = value.
 */
class NotesFilesDatabaseDAL(context: Context) : BaseDAL(context) {

    /**
     * Runs the caller's SQL as it is, with no bound arguments, and maps every row through file.
     */
    fun getAllNotesFileInfoFromDatabase(query: String): ArrayList<NotesFileDatabasePojo> = list(query, null, ::file)

    /** The current account's note of that name in the folder, or null. */
    fun getNotesFile(folderId: Int, name: String): NotesFileDatabasePojo? = list(
        "SELECT * FROM $TABLE WHERE NotesFolderId = ? AND NotesFileName = ? AND NotesFileIsDecoy = ?",
        arrayOf(folderId.toString(), name, decoy()), ::file
    ).firstOrNull()

    fun addNotesFileInfoInDatabase(note: NotesFileDatabasePojo) {
        insert(TABLE, values(note))
    }

    /** Rewrites the note's row (by its id). */
    fun updateNotesFileInDatabase(note: NotesFileDatabasePojo) {
        // Every column in values is rewritten, so fields left null on the object are written as
        // null.
        update(TABLE, values(note), "NotesFileId", note.notesFileId.toString())
    }

    fun deleteNotesFileFromDatabase(column: String, value: String) {
        delete(TABLE, column, value)
    }

    /** Writes the note's new path to its own row (by its id), among the rows where column = value. */
    fun updateNotesFileLocationInDatabase(note: NotesFileDatabasePojo, column: String, value: String) {
        // Only NotesFileLocation changes. column is put into the SQL text, while value and the id
        // are bound.
        db.update(
            TABLE, ContentValues().apply { put("NotesFileLocation", note.notesFileLocation) },
            "$column = ? AND NotesFileId = ?", arrayOf(value, note.notesFileId.toString())
        )
    }

    private fun values(n: NotesFileDatabasePojo) = ContentValues().apply {
        put("NotesFolderId", n.notesFolderId)
        put("NotesFileName", n.notesFileName)
        put("NotesFileLocation", n.notesFileLocation)
        put("NotesFileText", n.notesFileText)
        put("NotesFileSize", n.notesFileSize)
        put("NotesFileCreatedDate", n.notesFileCreatedDate)
        put("NotesFileModifiedDate", n.notesFileModifiedDate)
        put("NotesFileColor", n.notesFileColor)
        put("NotesFileIsDecoy", n.notesFileIsDecoy)
    }

    private fun file(c: Cursor) = NotesFileDatabasePojo().apply {
        notesFileId = c.int("NotesFileId")
        notesFolderId = c.int("NotesFolderId")
        notesFileName = c.str("NotesFileName")
        notesFileLocation = c.str("NotesFileLocation")
        notesFileText = c.str("NotesFileText")
        notesFileSize = c.long("NotesFileSize")
        notesFileCreatedDate = c.str("NotesFileCreatedDate")
        notesFileModifiedDate = c.str("NotesFileModifiedDate")
        notesFileColor = c.str("NotesFileColor")
        notesFileIsDecoy = c.int("NotesFileIsDecoy")
    }

    private companion object {
        const val TABLE = "TableNotesFile"
    }
}
