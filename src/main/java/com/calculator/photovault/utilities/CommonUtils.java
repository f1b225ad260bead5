/*
 * Holds mutable static state that screens share, plus helpers for the image loader, free space,
 * file sizes, media timing and tablet checks. The statics have no locking and no lifecycle:
 * whichever code writes last wins, and values persist until the process ends. initImageLoader must
 * run before imageLoader displays anything, and only its first call takes effect.
 */
package com.calculator.photovault.utilities;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Cross-screen state (the folder, track or list the user picked, the running file operation) and
 * small helpers. Java statics, since Java and Kotlin screens both read and write them.
 */
public class CommonUtils {
    public static int FolderId = 0;
    public static String DocumentFolderName = StorageOptionsUtils.DOCUMENTS_DEFAULT_ALBUM;
    public static String PhotoFolderName = "";
    public static int PhotoThumbnailCurrentPosition = 0;
    public static boolean IsCameFromAppGallery = false;
    public static boolean IsCameFromPhotoAlbum = false;
    public static boolean isOpenCameraOrGalleryFromApp = false;

    // The file operation in progress and which kind it is.
    public static boolean IsWorkInProgress = false;
    public static boolean isDelete = false;
    public static boolean isMove = false;
    public static boolean isUnHide = false;

    // Audio player.
    public static int CurrentTrackId = 0;
    public static int CurrentTrackIndex = 0;
    public static int CurrentTrackNextIndex = 0;
    public static int sortType = 0;

    public static boolean ToDoListEdit = false;
    public static int ToDoListId = 0;
    public static String ToDoListName = "";

    // Successful unlocks, kept as the rate count.
    public static int loginCount = 0;

    /**
     * Taken when the class loads. It is the library's single shared instance, so this field and
     * ImageLoader.getInstance() are the same object.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Sets up the shared image loader once. Vault files are encrypted on disk, so files are read
     * through a stream that decrypts them; other files are read as they are.
     */
    public static void initImageLoader(Context context) {
        // Returning early stops later calls from reconfiguring the loader, so the first call's
        // configuration stays for the rest of the process.
        if (imageLoader.isInited()) return;
        // The loader keeps this context for as long as the process runs, so the application
        // context is used rather than a screen's.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .imageDownloader(new BaseImageDownloader(appContext) {
                    @Override
                    protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                        // crop strips the file scheme from the URI, leaving a plain path for File.
                        File file = new File(Scheme.FILE.crop(imageUri));
                        if (Utilities.isEncrypted(file)) {
                            return Utilities.openDecryptedStream(file);
                        }
                        // Files that are not encrypted fall back to the library's normal file
                        // reading.
                        return super.getStreamFromFile(imageUri, extra);
                    }
                })
                .build();
        imageLoader.init(config);
    }

    // Free bytes on the volume that holds the vault.
    public static long GetTotalFree() {
        // Walks up from STORAGEPATH to the nearest folder that exists, because getUsableSpace
        // returns 0 for a path that does not exist. For example, a vault folder that has not been
        // created yet reports the free space of its parent's volume. Returns 0 when no ancestor
        // exists.
        File file = new File(StorageOptionsUtils.STORAGEPATH);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        return file == null ? 0 : file.getUsableSpace();
    }

    public static long GetFileSize(ArrayList<String> files) {
        long size = 0;
        for (String path : files) {
            // length is 0 for a missing file, so a path that has vanished adds nothing, and null
            // entries are skipped.
            if (path != null) size += new File(path).length();
        }
        return size;
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        // Avoids dividing by zero while the total duration is unknown or 0.
        if (totalDuration <= 0) return 0;
        // Multiplies before dividing so the result stays exact in long arithmetic. For example,
        // 30000 of 120000 gives 25.
        return (int) (currentDuration * 100 / totalDuration);
    }

    // "m:ss", or "h:mm:ss" from one hour on.
    public static String milliSecondsToTimer(long milliseconds) {
        // Works in whole seconds, dropping any leftover milliseconds. For example, 3725000 ms is
        // 3725 s, which is 1 h, 2 min and 5 s and prints as 1:02:05, while 65000 ms prints as
        // 1:05.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds);
    }

    // Seek-bar percent to a position in milliseconds.
    public static int progressToTimer(int progress, int totalDuration) {
        // Casting to long first keeps progress times duration from overflowing an int. For
        // example, 50 percent of 240000 gives 120000.
        return (int) ((long) progress * totalDuration / 100);
    }

    public static boolean isTablet10Inch(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 720;
    }

    public static boolean isTablet7Inch(Context context) {
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        // Covers 600 up to but not including 720, so no device counts as both a 7-inch and a
        // 10-inch tablet.
        return sw >= 600 && sw < 720;
    }
}
