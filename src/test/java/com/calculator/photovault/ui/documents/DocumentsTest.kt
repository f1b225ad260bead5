/*
 * Robolectric tests for the document vault, reached by unlocking with the shared PIN and opening
 * home-grid tile 4. The folder test covers creating, renaming and deleting folders, and checks
 * that the default folder can be neither renamed nor deleted. The import test moves files from
 * shared storage into a folder, then opens, shares and unhides them. Each step is checked against
 * the files on disk, the database rows and the intents started. Journey j carries the current
 * screen, and the test resets it by hand to the saved folder list when it goes back there.
 */
package com.calculator.photovault.ui.documents

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.vault.PIN
import com.calculator.photovault.vault.app
import com.calculator.photovault.vault.click
import com.calculator.photovault.vault.dialog
import com.calculator.photovault.vault.feature
import com.calculator.photovault.vault.freshVault
import com.calculator.photovault.vault.longPress
import com.calculator.photovault.vault.nameDialog
import com.calculator.photovault.vault.names
import com.calculator.photovault.vault.row
import com.calculator.photovault.vault.tap
import com.calculator.photovault.vault.toast
import com.calculator.photovault.vault.unlock
import com.calculator.photovault.vault.until
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The documents jobs from the home grid (position 4): folders (D1), import (D2), open (D3), share (D4), unhide (D5). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DocumentsTest {
    private lateinit var j: Journey
    private val storage get() = Environment.getExternalStorageDirectory()
    /**
     * Each document folder is a directory of that name under this root.
     */
    private val root get() = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.DOCUMENTS)
    private val default = StorageOptionsUtils.DOCUMENTS_DEFAULT_ALBUM

    @Before fun freshDevice() {
        freshVault()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Waits for the list to fill, since a fresh vault already shows the default folder.
        j = unlock(PIN).feature(4).until { it.names().isNotEmpty() }
        assertTrue(j.screen is DocumentFoldersListActivity)
    }

    /**
     * Long-presses the row, clicks the action in the popup that the press returns, then idles so
     * the action's work runs.
     */
    private fun menu(name: String, action: Int) = j.longPress(name).findViewById<View>(action).performClick().also { j.idle(1) }

    // Left open: closing a provider's descriptor fails under Robolectric on this JDK.
    private fun bytes(uri: Uri) = app.contentResolver.openInputStream(uri)!!.readBytes()

    /**
     * Id of the folder whose rows documents() reads; 0 until the import test opens its new folder.
     */
    private var folder = 0
    private fun documents() = DocumentsDbDAL(app).getDocuments(folder, 1)

    @Test fun foldersCreateRenameDelete() {
        assertEquals(listOf(default), j.names())
        j.click(R.id.addButton)
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_please_enter), nameDialog(""))
        assertEquals(app.getString(R.string.note_folder_created_successfully), nameDialog("Work"))
        j.click(R.id.addButton)
        assertEquals(app.getString(R.string.note_folder_exists), nameDialog("Work"))
        assertEquals(app.getString(R.string.note_folder_created_successfully), nameDialog("Bills"))
        // Names are sorted with the default included, so its place depends on the other names.
        j.until { it.names() == listOf("Bills", default, "Work") }

        menu("Bills", R.id.editAction)
        assertEquals(app.getString(R.string.note_folder_exists), nameDialog("Work"))
        assertEquals(app.getString(R.string.note_folder_renamed_successfully), nameDialog("Tax"))
        j.until { it.names() == listOf(default, "Tax", "Work") }
        assertTrue(File(root, "Tax").isDirectory); assertFalse(File(root, "Bills").exists())

        // The default folder stays; once its menu is closed the add button works again.
        val m = j.longPress(default)
        m.findViewById<View>(R.id.editAction).performClick()
        assertEquals(app.getString(R.string.lbl_default_folder_notrenamed), toast())
        m.findViewById<View>(R.id.deleteAction).performClick()
        assertEquals(app.getString(R.string.lbl_default_folder_notdeleted), toast())
        // The popup stays open after the refused actions, so it is dismissed here before the add
        // button is pressed.
        shadowOf(app).latestPopupWindow.dismiss()
        j.click(R.id.addButton); assertTrue(dialog().isShowing); dialog().click(R.id.lbl_Cancel)

        menu("Work", R.id.deleteAction)
        dialog().click(R.id.lbl_Ok)
        j.until { it.names() == listOf(default, "Tax") }
        assertFalse(File(root, "Work").exists())
    }

    @Test fun importOpenShareUnhide() {
        val download = File(storage, "Download").apply { mkdirs() }
        val text = File(download, "a.txt").apply { writeText("plain words") }
        // Bytes 0 to 999, each truncated to a byte, give a non-text pattern to compare after the
        // round trip.
        val pdf = File(download, "b.pdf").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        // A file in a second directory makes the picker offer two folders.
        File(storage, "Documents").mkdirs(); File(storage, "Documents/c.docx").writeText("zip")
        // Read before import, because the import removes these files.
        val originals = listOf(text.readBytes(), pdf.readBytes())

        val folders = j.screen
        j.click(R.id.addButton); nameDialog("Work")
        // Waits for the empty list and for CommonUtils to hold the folder's name, so FolderId
        // below belongs to the new folder.
        j.until { "Work" in it.names() }.tap(j.row("Work")).until { it.names().isEmpty() && CommonUtils.DocumentFolderName == "Work" }
        assertTrue(j.screen is DocumentsListActivity)
        folder = CommonUtils.FolderId
        j.click(R.id.addButton); dialog().click(R.id.galleryButton); j.follow()
        assertTrue(j.screen is DocumentsImporterActivity)
        // Both directories holding files are offered, sorted by name.
        j.until { it.names(R.id.recyclerViewAlbum) == listOf("Documents", "Download") }
        j.tap(j.row("Download", R.id.recyclerViewAlbum))
        assertEquals(listOf("a.txt", "b.pdf"), j.names(R.id.recyclerViewPhoto))
        j.row("a.txt", R.id.recyclerViewPhoto).performClick(); j.row("b.pdf", R.id.recyclerViewPhoto).performClick()
        j.click(R.id.importButton)
        // Either the import returns to the list by itself, or the test follows screens until it
        // gets there.
        j.until { it.screen is DocumentsListActivity || it.follow() }
        assertEquals(app.getString(R.string.file_imported), toast())

        // Listed once each; moved off the device into the folder under "#" names, encrypted, recorded.
        j.until { it.names() == listOf("a.txt", "b.pdf") }
        assertFalse(text.exists() || pdf.exists())
        val hidden = documents().map { File(it.folderLockDocumentLocation) }
        // Hidden names swap the extension dot for '#': a.txt becomes Work/a#txt.
        assertEquals(listOf(File(root, "Work/a#txt"), File(root, "Work/b#pdf")), hidden)
        // Each row keeps the path it came from, which unhide writes back to.
        assertEquals(listOf(text.path, pdf.path), documents().map { it.originalDocumentLocation })
        hidden.forEachIndexed { i, f -> assertFalse(f.readBytes().contentEquals(originals[i])) }

        // Open: the viewer gets a readable content URI of the plain text; coming back hides it again.
        j.row("a.txt").performClick(); j.idle(1)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action); assertEquals("text/plain", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(originals[0], bytes(view.data!!))
        // Pause and resume model leaving for the viewer and coming back; afterwards the plain copy
        // is gone and only the encrypted file stays.
        InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(j.screen); callActivityOnResume(j.screen) }
        j.until { hidden[0].exists() && !File(root, "Work/a.txt").exists() }
        assertFalse(hidden[0].readBytes().contentEquals(originals[0]))
        j.until { it.names() == listOf("a.txt", "b.pdf") }

        // Share: a decrypted copy through a content URI.
        menu("b.pdf", R.id.shareAction)
        j.until { shadowOf(app).peekNextStartedActivity() != null }
        // The share action starts a chooser, and the actual send intent is its EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action); assertEquals("*/*", send.type)
        val streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // One selected file gives one stream, whose bytes equal the original pdf.
        assertEquals(1, streams.size); assertArrayEquals(originals[1], bytes(streams[0]))

        // Unhide: back to the original path with the original bytes; the row goes.
        menu("b.pdf", R.id.unhideAction)
        dialog().click(R.id.lbl_Ok)
        j.until { it.follow() }.until { it.names() == listOf("a.txt") }
        assertEquals(app.getString(R.string.toast_unhide), toast())
        // The pdf is back at its Download path with its original bytes, and its hidden copy is
        // removed.
        assertArrayEquals(originals[1], pdf.readBytes())
        assertFalse(hidden[1].exists())
        assertEquals(listOf("a.txt"), documents().map { it.documentName })

        // Renaming the folder takes its documents along; deleting it removes their rows.
        j.click(R.id.backButton)
        // Back finishes the document list, so Journey is pointed at the saved folder screen by
        // hand.
        j.screen = folders
        menu("Work", R.id.editAction); nameDialog("Papers")
        j.until { "Papers" in it.names() }.tap(j.row("Papers")).until { it.names() == listOf("a.txt") }
        j.row("a.txt").performClick(); j.idle(1)
        // The renamed folder still opens a.txt with its original content, so the hidden files
        // moved along with it.
        assertArrayEquals(originals[0], bytes(shadowOf(app).nextStartedActivity.data!!))
        j.click(R.id.backButton); j.screen = folders
        menu("Papers", R.id.deleteAction); dialog().click(R.id.lbl_Ok)
        // Deleting the folder leaves no rows under its id.
        assertEquals(0, documents().size)
    }
}
