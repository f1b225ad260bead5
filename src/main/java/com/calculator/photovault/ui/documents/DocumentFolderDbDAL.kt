/*
 * Fits the generic FolderDAL to documents folders. It passes the names "DocumentFolder" and
 * "Document", the account filter OF_ACCOUNT, the default folder id, the folder root and a factory
 * that builds a DocumentFolderModel from id, name and location. The root is a lambda, so
 * STORAGEPATH is read when FolderDAL uses it rather than when this DAL is made. The public methods
 * forward to FolderDAL under the names the documents screens call.
 */
package com.calculator.photovault.ui.documents

import android.content.Context

import com.calculator.photovault.database.FolderDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.models.DocumentFolderModel
import com.calculator.photovault.utilities.StorageOptionsUtils

/**
 * Documents folders (TableDocumentFolder). Folder 1, DOCUMENTS_DEFAULT_ALBUM, is made on first
 * use; the screens never rename or delete it, and both accounts see it, while its documents stay
 * apart by their own decoy flag. Every other folder belongs to the account that made it.
 * The connection is shared and stays open, so openRead, openWrite and close have nothing to do.
 */
class DocumentFolderDbDAL(context: Context) : FolderDAL<DocumentFolderModel>(
    context, "DocumentFolder", "Document", OF_ACCOUNT, StorageOptionsUtils.DOCUMENTS_DEFAULT_ALBUM,
    { StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS },
    { id, name, location -> DocumentFolderModel().also { it.id = id; it.folderName = name; it.folderLocation = location } }
) {

    fun openRead() {}

    fun openWrite() {}

    fun close() {}

    /** sortBy 1 lists the last changed first; anything else sorts by name. */
    fun getFolders(sortBy: Int): List<DocumentFolderModel> = folders(sortBy)

    /** An unknown id gives the default folder. */
    fun getFolderById(id: String): DocumentFolderModel = folder(id)!!

    /** The folder's document order (DocumentsListActivity.SortBy ordinal; 1 = Name by default). */
    fun getSortByFolderId(folderId: Int): Int =
        list("SELECT DocumentFolderSortBy FROM TableDocumentFolder WHERE DocumentFolderId = ?", arrayOf(folderId.toString())) {
            // Only the first matching row is read; an unknown id gives no row, and the fallback
            // then applies.
            it.int("DocumentFolderSortBy")
        }.firstOrNull() ?: 1

    /** Removes the folder and the rows of its documents. */
    fun deleteFolderById(id: Int) = deleteFolder(id)

    fun addFolder(name: String, location: String) = insertFolder(name, location)

    /** Renames the folder and moves the stored paths of its documents into the renamed folder. */
    fun updateFolder(id: Int, name: String, location: String) = renameFolder(id, name, location)

    companion object {
        // Folder 1 passes whatever value is bound to "?", while any other folder passes only when
        // its decoy flag equals that value.
        const val OF_ACCOUNT = "DocumentFolderId = 1 OR DocumentFolderIsDecoy = ?"
    }
}
