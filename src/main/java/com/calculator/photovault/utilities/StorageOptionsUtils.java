/*
 * Constants for building vault paths: a root on external storage, a folder fragment per content
 * type, and the name parts of note and wallet entry files.
 */
package com.calculator.photovault.utilities;

import android.os.Environment;

/**
 * Where the vault keeps its files. STORAGEPATH has no trailing "/" and every folder constant
 * starts and ends with "/", so both STORAGEPATH + X + name and STORAGEPATH + "/" + X + name
 * name the same file. A Java field, because MainActivity assigns it a nullable String.
 */
public class StorageOptionsUtils {
    // The default vault root: a hidden folder on the device's external storage.
    public static String STORAGEPATH_1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.CalcVault";
    /**
     * This field is not final, so assigning it moves every path built afterwards. Paths that were
     * built and kept earlier still point at the old root.
     */
    public static String STORAGEPATH = STORAGEPATH_1;

    public static final String PHOTOS = "/Photos/";
    public static final String VIDEOS = "/Videos/";
    public static final String DOCUMENTS = "/Documents/";
    public static final String DOCUMENTS_DEFAULT_ALBUM = "My Documents";
    public static final String AUDIOS_TEMP_FOLDER = "/AudiosTemp/";
    public static final String TODOLIST = "/ToDoList/";
    // Appended to the app-private note and password directories.
    public static final String NOTES = "/Notes/";
    public static final String WALLET = "/Wallet/";
    // File-name prefix of a wallet entry inside its category folder.
    public static final String ENTRY = "Entry_";
    public static final String NOTES_FILE_EXTENSION = ".txt";
    /**
     * Wallet entry files carry this extension, and ReadXmlEntry parses them.
     */
    public static final String WALLET_ENTRY_FILE_EXTENSION = ".xml";

    /**
     * This is API level 19, the value of Build.VERSION_CODES.KITKAT, kept as a plain int.
     */
    public static final int Kitkat = 19;
}
