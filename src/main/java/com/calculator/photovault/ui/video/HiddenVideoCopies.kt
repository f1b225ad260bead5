/*
 * Makes decrypted temporary copies of vault videos in the cache's VaultTemp folder and opens them
 * in another app through a FileProvider content URI with read permission granted. playHiddenVideo
 * copies on the IO dispatcher behind a progress dialog. Back on the main thread it either starts
 * the viewer or shows an error toast. deleteTemporaryCopies empties the folder.
 */
package com.calculator.photovault.ui.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.content.FileProvider

import com.calculator.photovault.R
import com.calculator.photovault.utilities.ProgressIndicatorDialog
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.Utilities

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must match the authority the FileProvider is declared with; otherwise getUriForFile throws and
 * the error toast is shown.
 */
const val FILE_PROVIDER_AUTHORITY = "calculator.vault.calculatorphotovault.hidephotos.fileProvider"

/**
 * Decrypted copies of vault files that are handed to other apps (a player, a share target) are
 * made in the app's cache, which the FileProvider serves, and deleted when the screen is left.
 */
fun Context.temporaryCopiesDir(): File = File(cacheDir, "VaultTemp").apply { mkdirs() }

fun Context.deleteTemporaryCopies() {
    // listFiles returns null when the folder does not exist, in which case nothing happens; a
    // non-empty subfolder is not removed by delete.
    File(cacheDir, "VaultTemp").listFiles()?.forEach { it.delete() }
}

/** Plays a hidden video in an outside player (ACTION_VIEW, type video) from a decrypted copy. */
fun Activity.playHiddenVideo(location: String) {
    ProgressIndicatorDialog.show(this)
    // A standalone scope, so the copy continues even if the activity finishes meanwhile.
    CoroutineScope(Dispatchers.IO).launch {
        val copy = try {
            File(Utilities.CopyTemporaryFile(this@playHiddenVideo, location, temporaryCopiesDir().path))
        } catch (e: Exception) {
            // A failed copy becomes null, and copy!! below turns that into the error toast.
            null
        }
        withContext(Dispatchers.Main) {
            ProgressIndicatorDialog.dismiss()
            try {
                val uri = FileProvider.getUriForFile(this@playHiddenVideo, FILE_PROVIDER_AUTHORITY, copy!!)
                // Cleared so that the pause the player causes does not close the vault screen.
                SecurityLocksCommonUtils.IsAppDeActive = false
                startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } catch (e: Exception) {
                // Set again because no other app opened, so leaving the app still closes the
                // screen.
                SecurityLocksCommonUtils.IsAppDeActive = true
                Toast.makeText(this@playHiddenVideo, R.string.could_not_open_doc, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
