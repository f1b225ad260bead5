/*
 * A Java bean of one TableVideo row plus a selection flag kept only on the object. Callers use the
 * accessor names exactly as written, including the lower-case getthumbnail_video_location pair and
 * the capitalised GetFileCheck pair.
 */
package com.calculator.photovault.models;

/**
 * One hidden video: its row id, album, name, vault path, the path it was hidden from, the path of
 * its thumbnail image (what the grid shows), and whether it is checked in the grid.
 */
public class VideoModel {
    private int id;
    /**
     * Holds the VideoAlbumId of the album that contains the video.
     */
    private int albumId;
    private String videoName = "";
    private String folderLockVideoLocation = "";
    private String originalVideoLocation = "";
    /**
     * The table stores this in VideoThumbnailLocation; it starts empty until set.
     */
    private String thumbnail_video_location = "";
    /**
     * Starts false, so a new video is unchecked.
     */
    private boolean fileCheck;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAlbumId() { return albumId; }
    public void setAlbumId(int albumId) { this.albumId = albumId; }
    public String getVideoName() { return videoName; }
    public void setVideoName(String videoName) { this.videoName = videoName; }
    public String getFolderLockVideoLocation() { return folderLockVideoLocation; }
    public void setFolderLockVideoLocation(String location) { this.folderLockVideoLocation = location; }
    public String getOriginalVideoLocation() { return originalVideoLocation; }
    public void setOriginalVideoLocation(String location) { this.originalVideoLocation = location; }
    public String getthumbnail_video_location() { return thumbnail_video_location; }
    public void setthumbnail_video_location(String location) { this.thumbnail_video_location = location; }
    public boolean GetFileCheck() { return fileCheck; }
    public void SetFileCheck(boolean check) { this.fileCheck = check; }
}
