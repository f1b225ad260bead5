/*
 * Hides, encrypts, restores and copies vault files, and builds the icon and home-menu lists.
 * Hiding runs in two steps: NSHideFile moves the file under its '#' name, then the caller runs
 * NSEncryption on the new path. NSUnHideFile decrypts before moving the file back, and rehideFiles
 * hides again any plain-named file left in the albums. Encryption and decryption first write a
 * sibling ".nstmp" file and only then replace the original. The header check in isEncrypted makes
 * a repeated call in either direction do nothing.
 */
package com.calculator.photovault.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.calculator.photovault.R;
import com.calculator.photovault.models.AppIcon;
import com.calculator.photovault.models.HomeMenu;
import com.calculator.photovault.utilities.extensions.ExtensionKt;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * File helpers of the vault. A hidden file is moved into the vault, its extension is turned into
 * a "#" form ("photo.jpg" -> "photo#jpg") so that no gallery indexes it, and its content is
 * encrypted in place (NSEncryption). An encrypted file is MAGIC, a 16-byte IV, then the content
 * under AES/CTR.
 */
public class Utilities {
    private static final byte[] MAGIC = "NSVAULT1".getBytes(StandardCharsets.US_ASCII);
    /**
     * The tag length plus the 16-byte IV. An encrypted empty file is exactly HEADER bytes long and
     * still counts as encrypted, while any shorter file is taken as plain.
     */
    private static final int HEADER = MAGIC.length + 16;
    /**
     * rehideFiles skips names with this suffix, so a temp file left behind is not encrypted.
     */
    private static final String TMP_SUFFIX = ".nstmp";

    private static Cipher cipher(int mode, byte[] iv) throws IOException {
        try {
            // The key is the first 16 bytes of a SHA-256 digest of a fixed string, which gives
            // AES-128. Every call derives the same key, and only the IV differs between files.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest("com.calculator.photovault".getBytes(StandardCharsets.UTF_8)), 16);
            // CTR needs no padding, so the ciphertext is as long as the content and an encrypted
            // file is exactly HEADER bytes longer than the plain one.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            // Provider errors are wrapped so callers deal with a single exception type.
            throw new IOException(e);
        }
    }

    static boolean isEncrypted(File file) {
        // Directories, missing files and files shorter than the header count as plain without
        // being opened, so a 10-byte file is never read.
        if (!file.isFile() || file.length() < HEADER) return false;
        byte[] head = new byte[MAGIC.length];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(head);
        } catch (IOException e) {
            return false;
        }
        return Arrays.equals(head, MAGIC);
    }

    // The plain content of an encrypted file.
    static InputStream openDecryptedStream(File file) throws IOException {
        // The caller owns the returned stream, and closing it closes the file.
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        byte[] iv = new byte[16];
        try {
            // The tag is skipped without being checked, because the callers check it with
            // isEncrypted first.
            in.readFully(new byte[MAGIC.length]);
            in.readFully(iv);
        } catch (IOException e) {
            // No stream is returned on this path, so the file is closed here.
            in.close();
            throw e;
        }
        return new BufferedInputStream(new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, iv)));
    }

    // Replaces file by tmp.
    private static void replace(File tmp, File file) throws IOException {
        // If the first rename fails, the target is deleted and the rename is tried again. If that
        // fails too, the temp file is removed and an IOException is thrown.
        if (!tmp.renameTo(file) && !(file.delete() && tmp.renameTo(file))) {
            tmp.delete();
            throw new IOException("Cannot replace " + file);
        }
    }

    /** Encrypts the file in place; an already encrypted file is left as it is. */
    public static void NSEncryption(File file) throws IOException {
        // Non-files and files that already carry the tag are skipped, so a second call does not
        // encrypt twice.
        if (!file.isFile() || isEncrypted(file)) return;
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        File tmp = new File(file.getPath() + TMP_SUFFIX);
        try (InputStream in = new FileInputStream(file); FileOutputStream fos = new FileOutputStream(tmp)) {
            // The tag and the IV are written in clear before the cipher stream, in the order
            // openDecryptedStream reads them back.
            fos.write(MAGIC);
            fos.write(iv);
            // Closing the cipher stream writes the last bytes and closes fos. The outer try closes
            // fos again, which does nothing.
            try (OutputStream out = new CipherOutputStream(fos, cipher(Cipher.ENCRYPT_MODE, iv))) {
                IOUtils.copy(in, out);
            }
        } catch (IOException e) {
            // On failure the partial temp file is removed and the original is left as it was.
            tmp.delete();
            throw e;
        }
        // This is reached only after both streams are closed, so the temp file is complete when it
        // replaces the original.
        replace(tmp, file);
    }

    /** Decrypts the file in place; a file that is not encrypted is left as it is. */
    public static void NSDecryption(File file) throws IOException {
        // A plain or missing file is left alone, so NSUnHideFile also works on a file that was
        // never encrypted.
        if (!isEncrypted(file)) return;
        File tmp = new File(file.getPath() + TMP_SUFFIX);
        try (InputStream in = openDecryptedStream(file); OutputStream out = new FileOutputStream(tmp)) {
            IOUtils.copy(in, out);
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        replace(tmp, file);
    }

    /** "photo.jpg" -> "photo#jpg"; a name without extension gets a trailing "#". */
    public static String ChangeFileExtention(String name) {
        // Only the last dot counts: "a.b.jpg" becomes "a.b#jpg", and ".nomedia" becomes
        // "#nomedia".
        int dot = name.lastIndexOf('.');
        if (dot < 0) return name + "#";
        return name.substring(0, dot) + "#" + name.substring(dot + 1);
    }

    /** The inverse of ChangeFileExtention. */
    public static String ChangeFileExtentionToOrignal(String name) {
        // Uses the last '#', so an earlier '#' in the name stays: "a#b#jpg" becomes "a#b.jpg". A
        // trailing '#' is simply dropped, so "README#" becomes "README".
        int hash = name.lastIndexOf('#');
        if (hash < 0) return name;
        if (hash == name.length() - 1) return name.substring(0, hash);
        return name.substring(0, hash) + "." + name.substring(hash + 1);
    }

    /**
     * Hides again every file of the folders under STORAGEPATH + folder that lost its "#" name,
     * i.e. a file restored to its own name and decrypted for a viewer.
     */
    public static void rehideFiles(String folder) {
        // The layout scanned is STORAGEPATH + folder, then an album folder, then its files. Files
        // lying directly in the folder, and deeper subfolders, are not touched.
        File[] albums = new File(StorageOptionsUtils.STORAGEPATH + folder).listFiles();
        if (albums == null) return;
        for (File album : albums) {
            File[] files = album.isDirectory() ? album.listFiles() : null;
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                // A name with '#' is still hidden, and a temp name belongs to an encryption or
                // decryption run.
                if (!file.isFile() || name.contains("#") || name.endsWith(TMP_SUFFIX)) continue;
                try {
                    // The file is encrypted first and renamed after, so the '#' name goes only to
                    // encrypted content. If encryption throws, the file keeps its plain name and
                    // is tried again on the next call.
                    NSEncryption(file);
                    file.renameTo(new File(album, ChangeFileExtention(name)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String FileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // A free name in dir for originalName, "name(1).ext" and so on when taken.
    private static File freeFile(File dir, String originalName, boolean hidden) {
        // The check dot > 0 keeps a name such as ".nomedia" whole as the base. If "pic.jpg" is
        // taken, the next tries are "pic(1).jpg", then "pic(2).jpg".
        int dot = originalName.lastIndexOf('.');
        String base = dot > 0 ? originalName.substring(0, dot) : originalName;
        String ext = dot > 0 ? originalName.substring(dot) : "";
        for (int i = 0; ; i++) {
            String name = i == 0 ? originalName : base + "(" + i + ")" + ext;
            // With hidden true, the '#' form is what is tested, so "pic.jpg" is checked as
            // "pic#jpg", then as "pic(1)#jpg". The loop has no upper bound.
            File file = new File(dir, hidden ? ChangeFileExtention(name) : name);
            if (!file.exists()) return file;
        }
    }

    private static void move(File src, File dest) throws IOException {
        // A rename is tried first. If it fails, for example across mount points, commons-io copies
        // the file and deletes the source, and it throws if the target exists.
        if (!src.renameTo(dest)) FileUtils.moveFile(src, dest);
    }

    /**
     * Moves src into albumDir under its "#" name and drops it from the media index. Returns the
     * new path; the caller encrypts the file.
     */
    public static String NSHideFile(Context context, File src, File albumDir) throws IOException {
        if (src == null || !src.exists()) throw new FileNotFoundException(String.valueOf(src));
        albumDir.mkdirs();
        File target = freeFile(albumDir, src.getName(), true);
        // The old path is taken before the move, so the scan below sees that the file is gone and
        // drops it from the media index.
        String originalPath = src.getAbsolutePath();
        move(src, target);
        MediaScannerConnection.scanFile(context, new String[]{originalPath}, null, null);
        return target.getAbsolutePath();
    }

    /** Decrypts a vault file and moves it back to its original path. */
    public static boolean NSUnHideFile(Context context, String hiddenPath, String originalPath) {
        if (hiddenPath == null || originalPath == null) return false;
        File src = new File(hiddenPath);
        if (!src.exists()) return false;
        try {
            // The file is decrypted in place first, so the file that leaves the vault is plain.
            NSDecryption(src);
            File original = new File(originalPath);
            File dir = original.getParentFile();
            if (dir != null) dir.mkdirs();
            // If the original path is taken, a numbered name such as "pic(1).jpg" is used instead.
            File dest = freeFile(dir, original.getName(), false);
            try {
                move(src, dest);
            } catch (IOException e) {
                // After a failed move the decrypted file is still at its vault path, so it is
                // encrypted again there.
                NSEncryption(src);
                return false;
            }
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies a vault file, decrypted and under its own name, into dest (a folder, or a file whose
     * folder is used) and returns the copy's path.
     */
    public static String CopyTemporaryFile(Context context, String src, String dest) throws IOException {
        File dir = new File(dest);
        // A path to an existing file stands for its folder. A path that does not exist yet is
        // taken as a folder and created.
        if (dir.isFile()) dir = dir.getParentFile();
        dir.mkdirs();
        File source = new File(src);
        // The copy gets the plain name, so "pic#jpg" becomes "pic.jpg", and it overwrites any file
        // of that name in the folder.
        File target = new File(dir, ChangeFileExtentionToOrignal(source.getName()));
        // Encrypted sources are decrypted while they are copied. The vault file itself is only
        // read.
        try (InputStream in = isEncrypted(source) ? openDecryptedStream(source) : new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            IOUtils.copy(in, out);
        }
        return target.getAbsolutePath();
    }

    public static boolean MoveFileWithinDirectories(String src, String dest) throws IOException {
        File source = new File(src);
        if (!source.exists()) return false;
        File target = new File(dest);
        File dir = target.getParentFile();
        if (dir != null) dir.mkdirs();
        // dest is the full target path, not a folder.
        move(source, target);
        return true;
    }

    public static void DeleteAlbum(File path, Context context) throws IOException {
        // A directory is deleted with all its content, a file is deleted on its own, and a missing
        // path does nothing. The context is not used.
        if (path.isDirectory()) {
            FileManagerUtils.deleteDirectory(path);
        } else if (path.exists() && !path.delete()) {
            throw new IOException("Cannot delete " + path);
        }
    }

    /** A thumbnail-sized decode of an image file. */
    public static Bitmap DecodeFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This pass reads only the size. For a file that cannot be decoded the size is not usable,
        // the loop below ends with scale 1, and decodeFile returns null.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int scale = 1;
        // The scale doubles while both sides would stay at 100 px or more. For a 1600x1200 image
        // the scale is 8, which gives 200x150; at 16 the height would be 75.
        while (bounds.outWidth / scale / 2 >= 100 && bounds.outHeight / scale / 2 >= 100) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** One entry per launcher alias LoginActivityAlias1..5. */
    public static ArrayList<AppIcon> getAppIconList(Context context) {
        // A null context gives null, not an empty list.
        if (context == null) return null;
        int[] icons = {R.drawable.ic_launcher_1, R.drawable.ic_launcher_2, R.drawable.ic_launcher_3,
                R.drawable.ic_launcher_4, R.drawable.ic_launcher_5};
        ArrayList<AppIcon> list = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            list.add(new AppIcon(i + 1, context.getString(R.string.appicon), icons[i]));
        }
        return list;
    }

    /** The home grid, in the order MainActivity maps positions to screens. */
    public static ArrayList<HomeMenu> getHomeMenuList(Context context) {
        int[] titles = {R.string.photos, R.string.videos, R.string.gallery, R.string.audio,
                R.string.documents, R.string.wallet, R.string.notes, R.string.todoList};
        int[] icons = {R.drawable.ic_photo, R.drawable.ic_video, R.drawable.ic_gallery, R.drawable.ic_audio,
                R.drawable.ic_documents, R.drawable.ic_password, R.drawable.ic_notes, R.drawable.ic_task};
        ArrayList<HomeMenu> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Ids are the positions 0 to 7. Titles and icons are paired by index, so both arrays
            // must keep the same length and order.
            list.add(new HomeMenu(i, context.getString(titles[i]), icons[i]));
        }
        return list;
    }

    public static boolean isNetworkOnline(Context context) {
        return ExtensionKt.isOnline(context);
    }
}
