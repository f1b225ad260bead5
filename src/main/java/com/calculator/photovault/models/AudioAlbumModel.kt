/*
 * A mutable holder whose fields all have defaults, so a new instance reads as id 0 with empty
 * strings.
 */
package com.calculator.photovault.models

/**
 * One audio folder (play list): its row id, name, and the folder that holds its hidden audio.
 */
class AudioAlbumModel {
    var id: Int = 0
    var playListName: String = ""
    var playListLocation: String = ""
}
