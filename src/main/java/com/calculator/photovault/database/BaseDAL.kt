/*
 * Small helpers for the DAL subclasses over the shared SQLite connection. They cover a query that
 * maps each row through a lambda into a list, an existence check, one-column insert, update and
 * delete, and a folder-prefix rewrite of stored paths. decoy() reads the flag fresh on each call,
 * so every query follows whichever account is logged in at that moment.
 */
package com.calculator.photovault.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.calculator.photovault.utilities.SecurityLocksCommonUtils

/**
 * Query plumbing shared by the DAL classes. Every DAL works on the one connection of
 * VaultDatabaseHelper; values go in as arguments, column names come from the code.
 */
open class BaseDAL(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * A getter, so each use asks VaultDatabaseHelper for the shared connection instead of keeping
     * one in this object.
     */
    protected val db: SQLiteDatabase get() = VaultDatabaseHelper.database(appContext)

    /** The current account's decoy flag (0 real, 1 decoy) as a query argument. */
    protected fun decoy(): String = SecurityLocksCommonUtils.IsFakeAccount.toString()

    protected fun <T> list(sql: String, args: Array<String>?, row: (Cursor) -> T): ArrayList<T> {
        val result = ArrayList<T>()
        // use closes the cursor even when the row lambda throws; a query with no rows gives an
        // empty list.
        db.rawQuery(sql, args).use { c -> while (c.moveToNext()) result.add(row(c)) }
        return result
    }

    /**
     * True when the query yields at least one row; the row's contents are not read.
     */
    protected fun exists(sql: String, args: Array<String>? = null): Boolean =
        db.rawQuery(sql, args).use { it.moveToFirst() }

    /**
     * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does.
     */
    protected fun insert(table: String, values: ContentValues): Long = db.insert(table, null, values)

    protected fun update(table: String, values: ContentValues, column: String, value: String): Int =
        db.update(table, values, "$column = ?", arrayOf(value))

    protected fun delete(table: String, column: String, value: String): Int =
        db.delete(table, "$column = ?", arrayOf(value))

    /** Rewrites the folder prefix of the stored item paths after a folder was renamed on disk. */
    protected fun movePaths(table: String, pathColumn: String, folderColumn: String, folderId: Int, from: String, to: String) {
        // Example: from /vault/Old and to /vault/New make old /vault/Old/ (11 characters), so
        // /vault/Old/a.jpg matches on its first 11 characters and becomes /vault/New/ joined to
        // substr from 12, which is a.jpg. The added slash keeps /vault/Older/x from matching.
        val old = from.trimEnd('/') + "/"
        db.execSQL(
            "UPDATE $table SET $pathColumn = ? || substr($pathColumn, ?) WHERE $folderColumn = ? AND substr($pathColumn, 1, ?) = ?",
            arrayOf<Any>(to.trimEnd('/') + "/", old.length + 1, folderId, old.length, old)
        )
    }
}

/**
 * A NULL text column reads as an empty string; a column name not in the result throws.
 */
internal fun Cursor.str(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""
internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
