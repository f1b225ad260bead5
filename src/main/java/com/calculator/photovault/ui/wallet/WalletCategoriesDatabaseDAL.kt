/*
 * Maps wallet category rows between TableWalletCategories and WalletCategoriesFileDBPojo, using
 * the BaseDAL helpers list, update, insert and exists. Reads run the caller's whole SQL through
 * list and turn each row into a pojo with category. Writes turn a pojo into column values with
 * values. The id column is read but never written, so inserts and updates never set it.
 */
package com.calculator.photovault.ui.wallet

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.calculator.photovault.database.BaseDAL
import com.calculator.photovault.database.int
import com.calculator.photovault.database.str

/**
 * Wallet categories (TableWalletCategories). Queries come whole from the callers; rows are
 * updated where column = value.
 */
class WalletCategoriesDatabaseDAL(context: Context) : BaseDAL(context) {

    /**
     * Passes null as the query arguments, so any values the query filters on must already be
     * written into the query text.
     */
    fun getAllCategoriesInfoFromDatabase(query: String): ArrayList<WalletCategoriesFileDBPojo> = list(query, null, ::category)

    /** The first matching category, or an empty one when none matches. */
    fun getCategoryInfoFromDatabase(query: String): WalletCategoriesFileDBPojo =
        getAllCategoriesInfoFromDatabase(query).firstOrNull() ?: WalletCategoriesFileDBPojo()

    /**
     * Writes every column from values except the id to all rows where column equals value. For
     * example, column WalletCategoriesFileId with value 5 overwrites row 5's fields, its created
     * date included.
     */
    fun updateCategoryFromDatabase(category: WalletCategoriesFileDBPojo, column: String, value: String) {
        update(TABLE, values(category), column, value)
    }

    fun addCategoryInfoInDatabase(category: WalletCategoriesFileDBPojo) {
        insert(TABLE, values(category))
    }

    fun IsCategoryAlreadyExist(query: String): Boolean = exists(query)

    /**
     * Uses the same column names that category reads, so a row that is written and then read gives
     * back the same fields, apart from the id.
     */
    private fun values(c: WalletCategoriesFileDBPojo) = ContentValues().apply {
        put("WalletCategoriesFileName", c.categoryFileName)
        put("WalletCategoriesFileLocation", c.categoryFileLocation)
        put("WalletCategoriesFileCreatedDate", c.categoryFileCreatedDate)
        put("WalletCategoriesFileModifiedDate", c.categoryFileModifiedDate)
        put("WalletCategoriesFileIconIndex", c.categoryFileIconIndex)
        put("WalletCategoriesFileSortBy", c.categoryFileSortBy)
        put("WalletCategoriesFileIsDecoy", c.categoryFileIsDecoy)
    }

    private fun category(c: Cursor) = WalletCategoriesFileDBPojo().apply {
        categoryFileId = c.int("WalletCategoriesFileId")
        categoryFileName = c.str("WalletCategoriesFileName")
        categoryFileLocation = c.str("WalletCategoriesFileLocation")
        categoryFileCreatedDate = c.str("WalletCategoriesFileCreatedDate")
        categoryFileModifiedDate = c.str("WalletCategoriesFileModifiedDate")
        categoryFileIconIndex = c.int("WalletCategoriesFileIconIndex")
        categoryFileSortBy = c.int("WalletCategoriesFileSortBy")
        categoryFileIsDecoy = c.int("WalletCategoriesFileIsDecoy")
    }

    private companion object {
        const val TABLE = "TableWalletCategories"
    }
}
