/*
 * A plain Java bean with getters and setters only; its strings start empty rather than null, and
 * id is 0 until set.
 */
package com.calculator.photovault.models;

/**
 * One documents folder: its row id, name and folder path in the vault.
 */
public class DocumentFolderModel {
    private int id;
    private String folderName = "";
    private String folderLocation = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFolderName() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public String getFolderLocation() { return folderLocation; }
    public void setFolderLocation(String folderLocation) { this.folderLocation = folderLocation; }
}
