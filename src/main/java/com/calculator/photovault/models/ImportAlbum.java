/*
 * A Java holder with capitalised Get/Set accessors, which Kotlin does not turn into properties, so
 * callers use them by name.
 */
package com.calculator.photovault.models;

/**
 * A device folder offered for import: its folder path (the album name), the path of its first
 * file (the cover), the MediaStore id of that file, and whether the folder is checked.
 */
public class ImportAlbum {
    private String albumName = "";
    private String path = "";
    /**
     * 0 until set.
     */
    private int id;
    private boolean albumFileCheck;

    public String GetAlbumName() { return albumName; }
    /**
     * A null name is stored as "", so GetAlbumName never returns null.
     */
    public void SetAlbumName(String albumName) { this.albumName = albumName == null ? "" : albumName; }
    public String GetPath() { return path; }
    public void SetPath(String path) { this.path = path; }
    public int GetId() { return id; }
    public void SetId(int id) { this.id = id; }
    public boolean GetAlbumFileCheck() { return albumFileCheck; }
    public void SetAlbumFileCheck(boolean check) { this.albumFileCheck = check; }
}
