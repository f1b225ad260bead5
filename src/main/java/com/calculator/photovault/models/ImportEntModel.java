/*
 * A Java holder with capitalised accessors that callers use by name. Both strings start empty and
 * the flag starts false, so a new item is unselected and has no thumbnail path.
 */
package com.calculator.photovault.models;

import android.graphics.Bitmap;

/**
 * A device photo or video offered for import: its path, MediaStore id, thumbnail (bitmap and
 * file path, "" until made) and whether it is selected.
 */
public class ImportEntModel {
    private String path = "";
    private int id;
    private Bitmap thumbnail;
    private boolean thumbnailSelection;
    private String thumbnailPath = "";

    public String GetPath() { return path; }
    public void SetPath(String path) { this.path = path; }
    public int GetId() { return id; }
    public void SetId(int id) { this.id = id; }
    public void SetThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; }
    public boolean GetThumbnailSelection() { return thumbnailSelection; }
    public void SetThumbnailSelection(boolean selection) { this.thumbnailSelection = selection; }
    public String GetThumbnailPath() { return thumbnailPath; }
    public void SetThumbnailPath(String thumbnailPath) { this.thumbnailPath = thumbnailPath; }
}
