/*
 * A generic folder store. A subclass passes the table stems, an account filter, an optional
 * default folder and a row mapper, and gets list, lookup, create, rename and delete of folders.
 * Each listing, lookup by id and create first runs ensureDefault, so the default row and its
 * directory exist before anything is read. Folder rows are scoped to the logged-in account by the
 * ofAccount SQL fragment, which takes decoy() as its one argument. Renames keep the item rows'
 * paths in step through movePaths.
 */
package com.calculator.photovault.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import java.io.File

/**
 * Folders (albums) of hidden items, shared by the photo, video, documents and audio DALs:
 * Table<folder> with <folder>Id, Name, Location, CreatedDate, ModifiedDate and IsDecoy, and the
 * items in Table<item>, each with its <item>Location and its folder's <folder>Id.
 * With a default name, row 1 is that folder under [root], made on first use; [ofAccount] then lets
 * both accounts see it, while every other folder belongs to the account that made it.
 */
open class FolderDAL<T>(
    context: Context,
    private val folder: String,
    private val item: String,
    private val ofAccount: String,
    private val defaultName: String?,
    private val root: () -> String,
    private val row: (id: Int, name: String, location: String) -> T
) : BaseDAL(context) {
    /**
     * The folder table's name, e.g. folder PhotoAlbum gives TablePhotoAlbum.
     */
    private val table = "Table$folder"

    /** sortBy 1 lists the last changed first; anything else sorts by name. */
    protected fun folders(sortBy: Int): List<T> {
        ensureDefault()
        // Names compare without case, so Beach and beach sort side by side.
        val order = if (sortBy == 1) "${folder}ModifiedDate DESC" else "${folder}Name COLLATE NOCASE ASC"
        // Only the current account's folders, by whatever rule ofAccount gives.
        return list("SELECT * FROM $table WHERE $ofAccount ORDER BY $order", arrayOf(decoy()), ::read)
    }

    /** An unknown id gives the default folder, or null where there is none. */
    protected fun folder(id: String): T? {
        ensureDefault()
        // Example: id 42 with no such row and a default name returns row 1; the lookup by id
        // itself is not filtered by account.
        return byId(id) ?: defaultName?.let { byId("1") }
    }

    protected fun folderByName(name: String): T? =
        list("SELECT * FROM $table WHERE ${folder}Name = ? AND ($ofAccount)", arrayOf(name, decoy()), ::read).firstOrNull()

    protected fun insertFolder(name: String, location: String) {
        ensureDefault()
        val now = VaultDatabaseHelper.now()
        insert(table, ContentValues().apply {
            put("${folder}Name", name)
            put("${folder}Location", location)
            put("${folder}CreatedDate", now)
            put("${folder}ModifiedDate", now)
            // The new folder belongs to the account logged in now.
            put("${folder}IsDecoy", decoy().toInt())
        })
    }

    /** The directory has already been renamed on disk; the row and its items' paths follow. */
    protected fun renameFolder(id: Int, name: String, location: String) {
        // An unknown id changes nothing, in the table or in item paths.
        val old = location(id.toString()) ?: return
        update(table, ContentValues().apply {
            put("${folder}Name", name)
            put("${folder}Location", location)
            put("${folder}ModifiedDate", VaultDatabaseHelper.now())
        }, "${folder}Id", id.toString())
        // The location read before the update is the prefix to replace, and only items of this
        // folder are touched.
        movePaths("Table$item", "${item}Location", "${folder}Id", id, old, location)
    }

    /** Removes the folder and the rows of its items. */
    protected fun deleteFolder(id: Int) {
        // Item rows go first, then the folder row; this method touches no files on disk.
        delete("Table$item", "${folder}Id", id.toString())
        delete(table, "${folder}Id", id.toString())
    }

    private fun byId(id: String): T? = list("SELECT * FROM $table WHERE ${folder}Id = ?", arrayOf(id), ::read).firstOrNull()

    private fun location(id: String): String? =
        list("SELECT ${folder}Location FROM $table WHERE ${folder}Id = ?", arrayOf(id)) { it.str("${folder}Location") }.firstOrNull()

    private fun ensureDefault() {
        val name = defaultName ?: return
        // Row 1 is found by id, so a renamed default folder is not made again.
        if (!exists("SELECT ${folder}Id FROM $table WHERE ${folder}Id = 1")) {
            val now = VaultDatabaseHelper.now()
            insert(table, ContentValues().apply {
                put("${folder}Id", 1)
                put("${folder}Name", name)
                // root() and the name are joined as plain text, so a root without a trailing
                // separator would run the name onto its last segment.
                put("${folder}Location", File(root() + name).path)
                put("${folder}CreatedDate", now)
                put("${folder}ModifiedDate", now)
                put("${folder}IsDecoy", 0)
            })
        }
        // Runs on every call, so the default directory is made again if it was removed from disk
        // while its row remained.
        location("1")?.let { File(it).mkdirs() }
    }

    private fun read(c: Cursor): T = row(c.int("${folder}Id"), c.str("${folder}Name"), c.str("${folder}Location"))
}
