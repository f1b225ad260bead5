/*
 * Maps wallet entry rows between TableWalletEntries and WalletEntryFileDatabasePojo, using
 * BaseDAL's list, insert, update, delete and exists. Most reads take a whole query built by the
 * caller. GetWalletEntriesIntegerEntity and getEntryId instead query the database directly and
 * pass their values as bound arguments. Each entry row points to its category through
 * WalletCategoriesFileId and also stores its own copy of the category's icon index. Writes never
 * set the id column.
 */
package com.calculator.photovault.ui.wallet

import android.content.ContentValues
import android.content.Context

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str

/**
 * Wallet entries (TableWalletEntries). Queries come whole from the callers; rows are updated and
 * deleted where column = value.
 */
class WalletEntriesDatabaseDAL(context: Context) : BaseDAL(context) {

    /** Keeps the row's created date. */
    fun updateEntryInDatabase(entry: WalletEntryFileDatabasePojo, column: String, value: String) {
        // remove acts on the fresh ContentValues that values just built, so the created date is
        // left out of this update only. For example, updating by WalletEntryFileId 7 changes the
        // name, path, modified date and the other columns, but leaves row 7's created date as it
        // was.
        update(TABLE, values(entry).apply { remove("WalletEntryFileCreatedDate") }, column, value)
    }

    fun addWalletEntriesInfoInDatabase(entry: WalletEntryFileDatabasePojo) {
        insert(TABLE, values(entry))
    }

    fun IsWalletEntryAlreadyExist(query: String): Boolean = exists(query)

    /**
     * Deletes every row where column equals value. With a column that is not unique, such as
     * WalletCategoriesFileId, this removes all entries of that category at once.
     */
    fun deleteEntryFromDatabase(column: String, value: String) {
        delete(TABLE, column, value)
    }

    /** The first column of the first row as a number, 0 when there is no row. */
    fun GetWalletEntriesIntegerEntity(query: String, vararg args: String): Int =
        db.rawQuery(query, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** The id of the current account's entry of that name in the category, 0 when there is none. */
    fun getEntryId(categoryId: Int, name: String): Int = db.rawQuery(
        "SELECT WalletEntryFileId FROM $TABLE WHERE WalletEntryFileIsDecoy = ? AND WalletCategoriesFileId = ? AND WalletEntryFileName = ?",
        arrayOf(decoy(), categoryId.toString(), name)
    ).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Like the other list reads, it passes null query arguments. Each row's columns go into a new
     * pojo under the same names that values writes.
     */
    fun getAllEntriesInfoFromDatabase(query: String): ArrayList<WalletEntryFileDatabasePojo> = list(query, null) { c ->
        WalletEntryFileDatabasePojo().apply {
            entryFileId = c.int("WalletEntryFileId")
            categoryId = c.int("WalletCategoriesFileId")
            entryFileName = c.str("WalletEntryFileName")
            entryFileLocation = c.str("WalletEntryFileLocation")
            entryFileCreatedDate = c.str("WalletEntryFileCreatedDate")
            entryFileModifiedDate = c.str("WalletEntryFileModifiedDate")
            categoryFileIconIndex = c.int("WalletCategoriesFileIconIndex")
            entriesFileSortBy = c.int("WalletEntriesFileSortBy")
            entryFileIsDecoy = c.int("WalletEntryFileIsDecoy")
        }
    }

    /**
     * The icon index written here is the entry's own copy. updateCategoryFromDatabase changes only
     * TableWalletCategories, so changing a category's icon does not change this column in entry
     * rows.
     */
    private fun values(e: WalletEntryFileDatabasePojo) = ContentValues().apply {
        put("WalletCategoriesFileId", e.categoryId)
        put("WalletEntryFileName", e.entryFileName)
        put("WalletEntryFileLocation", e.entryFileLocation)
        put("WalletEntryFileCreatedDate", e.entryFileCreatedDate)
        put("WalletEntryFileModifiedDate", e.entryFileModifiedDate)
        put("WalletCategoriesFileIconIndex", e.categoryFileIconIndex)
        put("WalletEntriesFileSortBy", e.entriesFileSortBy)
        put("WalletEntryFileIsDecoy", e.entryFileIsDecoy)
    }

    private companion object {
        const val TABLE = "TableWalletEntries"
    }
}
