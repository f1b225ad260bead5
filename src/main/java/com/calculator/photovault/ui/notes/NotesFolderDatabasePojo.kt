/*
 * Plain holder that NotesFolderDatabaseDAL fills from a cursor and turns into column values; id 0
 * marks a folder that was not read from the table.
 */
package com.calculator.photovault.ui.notes

/**
 * One TableNotesFolder row: a notes folder with its directory, dates, sort order of its notes,
 * colour (decimal ARGB text) and decoy flag.
 */
class NotesFolderDatabasePojo {
    var notesFolderId: Int = 0
    var notesFolderName: String? = null
    var notesFolderLocation: String? = null
    var notesFolderCreatedDate: String? = null
    var notesFolderModifiedDate: String? = null
    /**
     * A folder made in code starts with sort order 1, not 0.
     */
    var notesFolderFilesSortBy: Int = 1
    var notesFolderColor: String? = null
    var notesFolderIsDecoy: Int = 0
}
