/*
 * Mirrors the TableNotesFile columns, one property each; notesFileIsDecoy holds the 0/1 account
 * flag, and notesFileSize is a Long for the INTEGER column.
 */
package com.calculator.photovault.models

/**
 * One TableNotesFile row: a note of a notes folder, with its file path and the text shown as the
 * list preview.
 */
class NotesFileDatabasePojo {
    var notesFileId: Int = 0
    var notesFolderId: Int = 0
    var notesFileName: String? = null
    var notesFileLocation: String = ""
    var notesFileText: String? = null
    var notesFileSize: Long = 0
    var notesFileCreatedDate: String? = null
    var notesFileModifiedDate: String? = null
    var notesFileColor: String? = null
    var notesFileIsDecoy: Int = 0
}
