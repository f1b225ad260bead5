/*
 * Static fields hold the open notes folder, the open note and the edit flag, shared by every
 * screen of the process, and one method stamps the current local time.
 */
package com.calculator.photovault.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The notes folder and note the user is in, handed from screen to screen.
 */
public class NotesCommonUtils {
    public static String CurrentNotesFolder = "";
    public static int CurrentNotesFolderId = 0;
    public static String CurrentNotesFile = "";
    public static boolean isEdittingNote = false;

    // Sorts as text, as the ORDER BY ... ModifiedDate DESC queries need.
    public String getCurrentDate() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state; the
        // time is in the device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
