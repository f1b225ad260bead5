/*
 * Gives Java callers a static call for commons-io's recursive delete. Any failure comes back as an
 * IOException.
 */
package com.calculator.photovault.utilities

import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException

object FileManagerUtils {
    /** Deletes the directory with everything in it. */
    @JvmStatic
    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        FileUtils.deleteDirectory(directory)
    }
}
