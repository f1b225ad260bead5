/*
 * A Kotlin holder whose properties keep their underscore names, so callers write them exactly, as
 * in _isVideo.
 */
package com.calculator.photovault.models

/**
 * One item of the combined hidden gallery: a photo (shown from its vault path) or a video (shown
 * from its thumbnail), and whether it is checked.
 */
class GalleryModel {
    var _isVideo: Boolean = false
    /**
     * Null until set, and a photo item has no need of it.
     */
    var _thumbnail_video_location: String? = null
    var _folderLockgalleryfileLocation: String? = null
    var _isCheck: Boolean = false
}
