/*
 * Creates the vault's SQLite store and hands it out. The private constructor and the
 * double-checked companion singleton make every caller share one helper, and so one writable
 * connection. onCreate runs the TABLES statements once, when the file is first made. Item tables
 * repeat their folder's id column, which FolderDAL uses by name to tie items to folders. now()
 * formats with Locale.US, so its digits stay ASCII whatever the device language, and the text
 * keeps sorting in time order.
 */
package com.calculator.photovault.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's one database. Every vault table lives here, and every DAL shares the single open
 * connection (SQLiteDatabase is safe to use from several threads), so DALs never close it.
 * Each table that a screen filters by the decoy flag has its own IsDecoy column (0 real, 1 decoy).
 * Dates are text in yyyy-MM-dd HH:mm:ss, so they sort as text.
 */
class VaultDatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "CalculatorVault.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // SQLiteOpenHelper runs this inside a transaction, so an exception from any statement
        // rolls back the whole creation.
        for (sql in TABLES) db.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /**
         * Shared id-column text: after PhotoAlbumId it reads PhotoAlbumId INTEGER PRIMARY KEY
         * AUTOINCREMENT, and its trailing comma and space let the next column follow directly.
         */
        private const val ID = " INTEGER PRIMARY KEY AUTOINCREMENT, "
        /**
         * Each item table repeats its folder table's id column name as the link, e.g.
         * TablePhoto.PhotoAlbumId points at TablePhotoAlbum.PhotoAlbumId. AUTOINCREMENT never
         * reuses an id, and it still accepts an explicit id 1, as FolderDAL inserts for a default
         * folder.
         */
        private val TABLES = arrayOf(
            "CREATE TABLE TablePhotoAlbum (PhotoAlbumId" + ID + "PhotoAlbumName TEXT, PhotoAlbumLocation TEXT, PhotoAlbumCreatedDate TEXT, PhotoAlbumModifiedDate TEXT, PhotoAlbumIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TablePhoto (PhotoId" + ID + "PhotoAlbumId INTEGER, PhotoName TEXT, PhotoLocation TEXT, PhotoOriginalLocation TEXT, PhotoCreatedDate TEXT, PhotoModifiedDate TEXT, PhotoIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableVideoAlbum (VideoAlbumId" + ID + "VideoAlbumName TEXT, VideoAlbumLocation TEXT, VideoAlbumCreatedDate TEXT, VideoAlbumModifiedDate TEXT, VideoAlbumIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableVideo (VideoId" + ID + "VideoAlbumId INTEGER, VideoName TEXT, VideoLocation TEXT, VideoOriginalLocation TEXT, VideoThumbnailLocation TEXT, VideoCreatedDate TEXT, VideoModifiedDate TEXT, VideoIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableAudioAlbum (AudioAlbumId" + ID + "AudioAlbumName TEXT, AudioAlbumLocation TEXT, AudioAlbumCreatedDate TEXT, AudioAlbumModifiedDate TEXT, AudioAlbumIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableAudio (AudioId" + ID + "AudioAlbumId INTEGER, AudioName TEXT, AudioLocation TEXT, AudioOriginalLocation TEXT, AudioSize INTEGER DEFAULT 0, AudioCreatedDate TEXT, AudioModifiedDate TEXT, AudioIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableDocumentFolder (DocumentFolderId" + ID + "DocumentFolderName TEXT, DocumentFolderLocation TEXT, DocumentFolderSortBy INTEGER DEFAULT 1, DocumentFolderCreatedDate TEXT, DocumentFolderModifiedDate TEXT, DocumentFolderIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableDocument (DocumentId" + ID + "DocumentFolderId INTEGER, DocumentName TEXT, DocumentLocation TEXT, DocumentOriginalLocation TEXT, DocumentSize INTEGER DEFAULT 0, DocumentCreatedDate TEXT, DocumentModifiedDate TEXT, DocumentIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableNotesFolder (NotesFolderId" + ID + "NotesFolderName TEXT, NotesFolderLocation TEXT, NotesFolderCreatedDate TEXT, NotesFolderModifiedDate TEXT, NotesFolderFilesSortBy INTEGER DEFAULT 1, NotesFolderColor TEXT, NotesFolderIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableNotesFile (NotesFileId" + ID + "NotesFolderId INTEGER, NotesFileName TEXT, NotesFileLocation TEXT, NotesFileText TEXT, NotesFileSize INTEGER DEFAULT 0, NotesFileCreatedDate TEXT, NotesFileModifiedDate TEXT, NotesFileColor TEXT, NotesFileIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableToDo (ToDoId" + ID + "ToDoName TEXT, ToDoCreatedDate TEXT, ToDoModifiedDate TEXT, ToDoColor TEXT, ToDoIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableWalletCategories (WalletCategoriesFileId" + ID + "WalletCategoriesFileName TEXT, WalletCategoriesFileLocation TEXT, WalletCategoriesFileCreatedDate TEXT, WalletCategoriesFileModifiedDate TEXT, WalletCategoriesFileIconIndex INTEGER DEFAULT 0, WalletCategoriesFileSortBy INTEGER DEFAULT 0, WalletCategoriesFileIsDecoy INTEGER DEFAULT 0)",
            "CREATE TABLE TableWalletEntries (WalletEntryFileId" + ID + "WalletCategoriesFileId INTEGER, WalletEntryFileName TEXT, WalletEntryFileLocation TEXT, WalletEntryFileCreatedDate TEXT, WalletEntryFileModifiedDate TEXT, WalletCategoriesFileIconIndex INTEGER DEFAULT 0, WalletEntriesFileSortBy INTEGER DEFAULT 0, WalletEntryFileIsDecoy INTEGER DEFAULT 0)"
        )

        /**
         * Volatile, so a thread that skips the lock sees a fully built instance.
         */
        @Volatile
        private var instance: VaultDatabaseHelper? = null

        /** The shared connection, opened on first use. */
        fun database(context: Context): SQLiteDatabase =
            (instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads racing on first use still build
                // one helper; writableDatabase then opens the file on the first call and returns
                // the same open connection afterwards.
                instance ?: VaultDatabaseHelper(context).also { instance = it }
            }).writableDatabase

        /** The current time in the stored, text-sortable form. */
        fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }
}
