/*
 * A Java bean of one TablePhoto row plus a selection flag kept only on the object. Kotlin sees the
 * get/set pairs as properties and calls GetFileCheck and SetFileCheck by name.
 */
package com.calculator.photovault.models;

/**
 * One hidden photo: its row id, name, vault path, the path it was hidden from, its album, and
 * whether it is checked in the grid.
 */
public class PhotoModel {
    private int id;
    /**
     * Holds the PhotoAlbumId of the album that contains the photo.
     */
    private int albumId;
    private String photoName = "";
    /**
     * Strings start empty, so an unset path reads as "" rather than null.
     */
    private String folderLockPhotoLocation = "";
    private String originalPhotoLocation = "";
    private boolean fileCheck;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAlbumId() { return albumId; }
    public void setAlbumId(int albumId) { this.albumId = albumId; }
    public String getPhotoName() { return photoName; }
    public void setPhotoName(String photoName) { this.photoName = photoName; }
    public String getFolderLockPhotoLocation() { return folderLockPhotoLocation; }
    public void setFolderLockPhotoLocation(String location) { this.folderLockPhotoLocation = location; }
    public String getOriginalPhotoLocation() { return originalPhotoLocation; }
    public void setOriginalPhotoLocation(String location) { this.originalPhotoLocation = location; }
    public boolean GetFileCheck() { return fileCheck; }
    public void SetFileCheck(boolean check) { this.fileCheck = check; }
}
