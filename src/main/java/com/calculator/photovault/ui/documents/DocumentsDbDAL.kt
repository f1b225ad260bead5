/*
 * Reads and writes TableDocument rows through BaseDAL's list, insert and delete helpers, and
 * document turns each row into a DocumentModel. Both getDocuments and addDocument use decoy(), so
 * a document added under one account is listed only under that account.
 */
package com.calculator.photovault.ui.documents

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.DocumentModel

/**
 * Hidden documents (TableDocument) of the current account. The connection is shared and stays
 * open, so openRead, openWrite and close have nothing to do.
 */
class DocumentsDbDAL(context: Context) : BaseDAL(context) {

    fun openRead() {}

    fun openWrite() {}

    fun close() {}

    /** An unknown id gives an empty document (empty paths). */
    fun getDocumentById(id: String): DocumentModel =
        list("SELECT * FROM TableDocument WHERE DocumentId = ?", arrayOf(id), ::document).firstOrNull() ?: DocumentModel()

    /** sortBy is a DocumentsListActivity.SortBy ordinal: 0 Time (newest first), 1 Name, 2 Size. */
    fun getDocuments(folderId: Int, sortBy: Int): List<DocumentModel> {
        val order = when (sortBy) {
            // DocumentId breaks ties between equal modified dates, so the later insert comes
            // first.
            0 -> "DocumentModifiedDate DESC, DocumentId DESC"
            2 -> "DocumentSize DESC"
            else -> "DocumentName COLLATE NOCASE ASC"
        }
        return list(
            "SELECT * FROM TableDocument WHERE DocumentFolderId = ? AND DocumentIsDecoy = ? ORDER BY $order",
            arrayOf(folderId.toString(), decoy()), ::document
        )
    }

    fun deleteDocumentById(id: Int) {
        delete("TableDocument", "DocumentId", id.toString())
    }

    fun addDocument(folderId: Int, name: String, location: String, originalLocation: String, size: Long) {
        // One timestamp is used for both dates, so a new document's created and modified times are
        // equal.
        val now = VaultDatabaseHelper.now()
        insert("TableDocument", ContentValues().apply {
            put("DocumentFolderId", folderId)
            put("DocumentName", name)
            put("DocumentLocation", location)
            put("DocumentOriginalLocation", originalLocation)
            put("DocumentSize", size)
            put("DocumentCreatedDate", now)
            put("DocumentModifiedDate", now)
            // decoy() gives the flag as text for query arguments, so here it is parsed to store an
            // integer.
            put("DocumentIsDecoy", decoy().toInt())
        })
    }

    /**
     * Only the ids, the name and the two paths are read back; size and dates stay unset in the
     * model.
     */
    private fun document(c: Cursor) = DocumentModel().apply {
        id = c.int("DocumentId")
        folderId = c.int("DocumentFolderId")
        documentName = c.str("DocumentName")
        folderLockDocumentLocation = c.str("DocumentLocation")
        originalDocumentLocation = c.str("DocumentOriginalLocation")
    }
}
