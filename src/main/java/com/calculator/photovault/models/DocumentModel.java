/*
 * A Java bean of one document row plus a selection flag that lives only on the object, since
 * TableDocument has no column for it.
 */
package com.calculator.photovault.models;

/**
 * One hidden document: its row id, name, vault path, the path it was hidden from, its folder, and
 * whether it is checked in the list.
 */
public class DocumentModel {
    private int id;
    /**
     * Holds the DocumentFolderId of the folder that contains the document.
     */
    private int folderId;
    /**
     * Strings start empty, so an unset name or path reads as "" rather than null.
     */
    private String documentName = "";
    private String folderLockDocumentLocation = "";
    /**
     * Kept apart from the vault path, so both where the file is now and where it came from stay
     * known.
     */
    private String originalDocumentLocation = "";
    private boolean fileCheck;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getFolderId() { return folderId; }
    public void setFolderId(int folderId) { this.folderId = folderId; }
    public String getDocumentName() { return documentName; }
    public void setDocumentName(String documentName) { this.documentName = documentName; }
    public String getFolderLockDocumentLocation() { return folderLockDocumentLocation; }
    public void setFolderLockDocumentLocation(String location) { this.folderLockDocumentLocation = location; }
    public String getOriginalDocumentLocation() { return originalDocumentLocation; }
    public void setOriginalDocumentLocation(String location) { this.originalDocumentLocation = location; }
    public boolean GetFileCheck() { return fileCheck; }
    public void SetFileCheck(boolean check) { this.fileCheck = check; }
}
