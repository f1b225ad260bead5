/*
 * A mutable holder; a new instance has id 0 and empty strings.
 */
package com.calculator.photovault.models

/**
 * One video album: its row id, name and folder path in the vault.
 */
class VideoAlbumModel {
    var id: Int = 0
    var albumName: String = ""
    var albumLocation: String = ""
}
