package com.calculator.photovault.ui.documents

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.VaultDatabaseHelper
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str
import com.calculator.photovault.models.DocumentFolderModel
import com.calculator.photovault.utilities.StorageOptionsUtils

import java.io.File

/**
 * Documents folders (TableDocumentFolder). Folder 1, DOCUMENTS_DEFAULT_ALBUM, is made on first
 * use; the screens never rename or delete it, and both accounts see it, while its documents stay
 * apart by their own decoy flag. Every other folder belongs to the account that made it.
 * The connection is shared and stays open, so openRead, openWrite and close have nothing to do.
 */
class DocumentFolderDbDAL(context: Context) : BaseDAL(context) {

    fun openRead() {}

    fun openWrite() {}

    fun close() {}

    /** sortBy 1 lists the last changed first; anything else sorts by name. */
    fun getFolders(sortBy: Int): List<DocumentFolderModel> {
        ensureDefaultFolder()
        val order = if (sortBy == 1) "DocumentFolderModifiedDate DESC" else "DocumentFolderName COLLATE NOCASE ASC"
        return list("SELECT * FROM TableDocumentFolder WHERE $OF_ACCOUNT ORDER BY $order", arrayOf(decoy()), ::folder)
    }

    /** An unknown id gives the default folder. */
    fun getFolderById(id: String): DocumentFolderModel {
        ensureDefaultFolder()
        return list("SELECT * FROM TableDocumentFolder WHERE DocumentFolderId = ?", arrayOf(id), ::folder).firstOrNull()
            ?: list("SELECT * FROM TableDocumentFolder WHERE DocumentFolderId = 1", null, ::folder).first()
    }

    /** The folder's document order (DocumentsListActivity.SortBy ordinal; 1 = Name by default). */
    fun getSortByFolderId(folderId: Int): Int =
        list("SELECT DocumentFolderSortBy FROM TableDocumentFolder WHERE DocumentFolderId = ?", arrayOf(folderId.toString())) {
            it.int("DocumentFolderSortBy")
        }.firstOrNull() ?: 1

    /** Removes the folder and the rows of its documents. */
    fun deleteFolderById(id: Int) {
        delete("TableDocument", "DocumentFolderId", id.toString())
        delete("TableDocumentFolder", "DocumentFolderId", id.toString())
    }

    fun addFolder(name: String, location: String) {
        ensureDefaultFolder()
        val now = VaultDatabaseHelper.now()
        insert("TableDocumentFolder", ContentValues().apply {
            put("DocumentFolderName", name)
            put("DocumentFolderLocation", location)
            put("DocumentFolderCreatedDate", now)
            put("DocumentFolderModifiedDate", now)
            put("DocumentFolderIsDecoy", decoy().toInt())
        })
    }

    /** Renames the folder and moves the stored paths of its documents into the renamed folder. */
    fun updateFolder(id: Int, name: String, location: String) {
        val old = list("SELECT DocumentFolderLocation FROM TableDocumentFolder WHERE DocumentFolderId = ?", arrayOf(id.toString())) {
            it.str("DocumentFolderLocation")
        }.firstOrNull() ?: return
        update("TableDocumentFolder", ContentValues().apply {
            put("DocumentFolderName", name)
            put("DocumentFolderLocation", location)
            put("DocumentFolderModifiedDate", VaultDatabaseHelper.now())
        }, "DocumentFolderId", id.toString())
        movePaths("TableDocument", "DocumentLocation", "DocumentFolderId", id, old, location)
    }

    private fun ensureDefaultFolder() {
        if (!exists("SELECT DocumentFolderId FROM TableDocumentFolder WHERE DocumentFolderId = 1")) {
            val name = StorageOptionsUtils.DOCUMENTS_DEFAULT_ALBUM
            val now = VaultDatabaseHelper.now()
            insert("TableDocumentFolder", ContentValues().apply {
                put("DocumentFolderId", 1)
                put("DocumentFolderName", name)
                put("DocumentFolderLocation", File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS + name).path)
                put("DocumentFolderCreatedDate", now)
                put("DocumentFolderModifiedDate", now)
                put("DocumentFolderIsDecoy", 0)
            })
        }
        list("SELECT DocumentFolderLocation FROM TableDocumentFolder WHERE DocumentFolderId = 1", null) {
            it.str("DocumentFolderLocation")
        }.forEach { File(it).mkdirs() }
    }

    private fun folder(c: Cursor) = DocumentFolderModel().apply {
        id = c.int("DocumentFolderId")
        folderName = c.str("DocumentFolderName")
        folderLocation = c.str("DocumentFolderLocation")
    }

    companion object {
        const val OF_ACCOUNT = "DocumentFolderId = 1 OR DocumentFolderIsDecoy = ?"
    }
}
