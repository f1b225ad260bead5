/*
 * Robolectric tests for the audio side of the vault, reached by unlocking with the shared PIN and
 * opening home-grid tile 3. One test creates, renames and deletes folders, checking both the list
 * and the directories under the audio root. The other imports tracks from shared storage and
 * checks that they are encrypted and recorded. It then drives the player through play, pause,
 * skipping, track end, seeking and closing. ShadowMediaPlayer gets a duration per track and a
 * create listener, so the test can read the player the screen builds. DataSource's descriptor
 * transform turns each opened descriptor into its text, so tracks can be told apart.
 */
package com.calculator.photovault.ui.audio

import android.Manifest
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.DecodeEncodeUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.vault.PIN
import com.calculator.photovault.vault.app
import com.calculator.photovault.vault.back
import com.calculator.photovault.vault.click
import com.calculator.photovault.vault.dialog
import com.calculator.photovault.vault.feature
import com.calculator.photovault.vault.freshVault
import com.calculator.photovault.vault.longPress
import com.calculator.photovault.vault.nameDialog
import com.calculator.photovault.vault.names
import com.calculator.photovault.vault.rows
import com.calculator.photovault.vault.tap
import com.calculator.photovault.vault.toast
import com.calculator.photovault.vault.unlock
import com.calculator.photovault.vault.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileInputStream

/** The audio jobs from the home grid (position 3): folders (A1), import (A2), the folder's list (A3), the player (A4). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AudioTest {
    private lateinit var j: Journey
    private val storage get() = Environment.getExternalStorageDirectory()
    /**
     * Audio folders are directories under this path, one per folder name.
     */
    private val root get() = File(StorageOptionsUtils.STORAGEPATH + AudioAlbumDbDAL.AUDIOS)

    @Before fun freshDevice() {
        freshVault()
        // Grants all-files access so the app can read and move files on shared storage.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        j = unlock(PIN).feature(3)
        assertTrue(j.screen is AudioAlbumListActivity)
    }

    @Test fun foldersCreateRenameDelete() {
        j.click(R.id.addButton)
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_please_enter), nameDialog(""))
        assertEquals(app.getString(R.string.note_folder_created_successfully), nameDialog("Rock"))
        j.click(R.id.addButton)
        assertEquals(app.getString(R.string.note_folder_exists), nameDialog("Rock"))
        assertEquals(app.getString(R.string.note_folder_created_successfully), nameDialog("Pop"))
        // The list is sorted by name, so Pop comes before Rock whatever the creation order.
        j.until { it.names() == listOf("Pop", "Rock") }

        j.longPress("Pop").findViewById<View>(R.id.editAction).performClick()
        // Renaming to a name that exists is refused with the same message as a duplicate create.
        assertEquals(app.getString(R.string.note_folder_exists), nameDialog("Rock"))
        assertEquals(app.getString(R.string.note_folder_renamed_successfully), nameDialog("Jazz"))
        j.until { it.names() == listOf("Jazz", "Rock") }
        assertTrue(File(root, "Jazz").isDirectory); assertFalse(File(root, "Pop").exists())

        j.longPress("Rock").findViewById<View>(R.id.deleteAction).performClick()
        dialog().click(R.id.lbl_Ok)
        j.until { it.names() == listOf("Jazz") }
        assertFalse(File(root, "Rock").exists())
        // The database rows follow the directory change, so only Jazz remains.
        assertEquals(listOf("Jazz"), AudioAlbumDbDAL(app).getAlbums().map { it.playListName })
    }

    @Test fun importListAndPlay() {
        val music = File(storage, "Music").apply { mkdirs() }
        // Each track's content repeats its own name, so a decrypted copy shows which file it came
        // from.
        val song = { name: String -> "song $name ".repeat(40) }
        val tracks = listOf("b.mp3", "a.mp3", "c.m4a", "d.wav").map { File(music, it).apply { writeText(song(name)) } }
        // The player hands MediaPlayer a descriptor of the decrypted copy; its content names the track.
        DataSource.setFileDescriptorTransform { fd, _ -> String(FileInputStream(fd).readBytes()) }
        // Registers a 10 000 ms duration for each track, keyed by that content, so a descriptor
        // with matching bytes counts as playable media.
        tracks.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song(it.name)), ShadowMediaPlayer.MediaInfo(10_000, 0)) }
        lateinit var mp: MediaPlayer
        lateinit var player: ShadowMediaPlayer
        // Keeps the most recently created MediaPlayer and its shadow; each new player replaces
        // them, so later checks see the current one.
        ShadowMediaPlayer.setCreateListener { m, shadow -> mp = m; player = shadow }

        j.click(R.id.addButton); nameDialog("Mix")
        j.until { it.names().isNotEmpty() }.tap(j.rows()[0])
        assertTrue(j.screen is AudioFilesListActivity)
        j.click(R.id.addLargeButton)
        dialog().click(R.id.galleryButton)
        j.until { it.names(R.id.recyclerViewFiles).size == 4 }
        // The picker lists files sorted by name, not in the order they were written.
        assertEquals(listOf("a.mp3", "b.mp3", "c.m4a", "d.wav"), j.names(R.id.recyclerViewFiles))
        // Selects a.mp3, b.mp3 and c.m4a, leaving d.wav unimported.
        j.rows(R.id.recyclerViewFiles).take(3).forEach { it.performClick() }
        j.click(R.id.addButton)
        // Waits until the folder list is showing again with the three imported rows.
        j.until { it.screen.findViewById<View>(R.id.recyclerView).isShown && it.names().size == 3 }
        assertEquals(app.getString(R.string.file_imported), toast())

        // Hidden under "#" names in the folder, encrypted, recorded; taken off the device, d.wav left.
        val listed = j.names()
        // The current folder's rows, in the current sort order, must match the screen order one to
        // one.
        val rows = AudioDbDAL(app).GetAudiosByAlbumId(CommonUtils.FolderId, CommonUtils.sortType)
        assertEquals(listed, rows.map { it.audioName })
        assertEquals(setOf("a.mp3", "b.mp3", "c.m4a"), listed.toSet())
        // Import moves the files, so only the unselected d.wav stays in Music.
        assertEquals(listOf("d.wav"), music.list()!!.toList())
        for (r in rows) {
            val hidden = File(r.folderLockAudioLocation)
            assertEquals(File(root, "Mix"), hidden.parentFile); assertTrue(hidden.name.contains("#"))
            // The stored bytes no longer begin with the plain text, while decrypting them gives
            // back exactly the original content.
            assertFalse(hidden.readText().startsWith("song"))
            // Deleted first so that each row decrypts into a new file.
            val plain = File(app.cacheDir, "p").apply { delete() }
            DecodeEncodeUtils.decryptUsingCipherStreamAES128(hidden, plain)
            assertEquals(song(r.audioName), plain.readText())
        }

        // The row tapped plays, decrypted.
        j.tap(j.rows()[1])
        assertTrue(j.screen is AudioPlayerActivity)
        // Waits for the decryption dialog to close, then checks that both the title and the
        // player's data source name track n of the list.
        val title = { n: Int -> j.until { AudioPlayerActivity.AudioDecryptionDialog?.isShowing != true }
            assertEquals(listed[n], (j.screen.findViewById<TextView>(R.id.txtSongTitle)).text.toString())
            assertEquals(DataSource.toDataSource(song(listed[n])), player.dataSource) }
        title(1)
        assertTrue(player.isReallyPlaying)
        j.click(R.id.llPlayerPlayPause); assertFalse(player.isReallyPlaying)
        j.click(R.id.llPlayerPlayPause); assertTrue(player.isReallyPlaying)
        // Forward from 1 goes to 2 and back returns to 1. Two more backs go from 1 to 0 and then
        // to 2, so previous wraps from the first track to the last.
        j.click(R.id.btnPlayerForwardTrack); title(2)
        j.click(R.id.btnPlayerPreviousTrack); title(1)
        j.click(R.id.btnPlayerPreviousTrack); j.click(R.id.btnPlayerPreviousTrack); title(2)

        // When a track ends the next one plays (wrapping to the first): one step, not two.
        j.idle(11); title(0)

        val bar = j.screen.findViewById<SeekBar>(R.id.audioProgressbar)
        val screen = j.screen as AudioPlayerActivity
        // Dragging the bar to 50 seeks half way into the 10 000 ms track, so 5 000 ms is expected
        // within 200 ms.
        screen.onStartTrackingTouch(bar); bar.progress = 50; screen.onStopTrackingTouch(bar)
        j.idle(0)
        assertEquals(5_000.0, mp.currentPosition.toDouble(), 200.0)

        j.click(R.id.backButton)
        // Backing out releases the player, leaving its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        assertTrue(j.follow()); assertTrue(j.screen is AudioFilesListActivity)

        // A track whose hidden file is gone plays nothing; play/pause then does nothing either.
        File(rows.first { it.audioName == listed[2] }.folderLockAudioLocation).delete()
        // The player screen still opens for the missing file, and the check stays on
        // AudioPlayerActivity after play/pause.
        j.until { it.names().isNotEmpty() }.tap(j.rows()[2]); j.click(R.id.llPlayerPlayPause)
        assertTrue(j.screen is AudioPlayerActivity); j.back()

        // Leaving the app from the player closes it, and the music stops with it.
        j.until { it.names().isNotEmpty() }.tap(j.rows()[0]); title(0)
        InstrumentationRegistry.getInstrumentation().apply {
            // Pausing the player screen makes it finish itself, and destroying it releases the
            // player.
            callActivityOnPause(j.screen); assertTrue(j.screen.isFinishing); callActivityOnDestroy(j.screen)
        }
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }
}
