/*
 * A plain Java bean. Kotlin sees the get/set pairs as properties, while the capitalised
 * GetFileCheck and SetFileCheck are not bean accessors and are called by name.
 */
package com.calculator.photovault.models;

/**
 * One audio file: its row id, name, encrypted vault path, and whether it is checked in a list.
 */
public class AudioModel {
    private int id;
    private String audioName = "";
    private String folderLockAudioLocation = "";
    /**
     * Starts false, so a new item is unchecked.
     */
    private boolean fileCheck;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAudioName() { return audioName; }
    public void setAudioName(String audioName) { this.audioName = audioName; }
    public String getFolderLockAudioLocation() { return folderLockAudioLocation; }
    public void setFolderLockAudioLocation(String location) { this.folderLockAudioLocation = location; }
    public boolean GetFileCheck() { return fileCheck; }
    public void SetFileCheck(boolean check) { this.fileCheck = check; }
}
