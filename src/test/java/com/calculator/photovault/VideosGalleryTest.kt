/*
 * Exercises the video vault and the combined gallery end to end through the UI, then checks the
 * database rows, files and started intents behind each screen. Each test starts from freshVault
 * with MediaIndex as the MediaStore provider. It puts fake videos in Movies with shadow metadata
 * and a red frame, walks the first run to the home grid and taps a grid position. Journey
 * extensions wait by polling, long-press grid items for their popup menus, and answer the latest
 * dialog or the move sheet.
 */
package com.calculator.photovault

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.calculator.photovault.start.keypad
import com.calculator.photovault.ui.gallery.GalleryItemsListActivity
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.ui.language.SelectLanguage
import com.calculator.photovault.ui.photo.AlbumsGalleryItemMethods
import com.calculator.photovault.ui.photo.MediaIndex
import com.calculator.photovault.ui.photo.PhotoAlbumDatabaseDAL
import com.calculator.photovault.ui.photo.PhotoDatabaseDAL
import com.calculator.photovault.ui.video.ImportAlbumsGalleryVideoActivity
import com.calculator.photovault.ui.video.MoveAlbumBottomSheet
import com.calculator.photovault.ui.video.VideoAlbumDatabaseDAL
import com.calculator.photovault.ui.video.VideoDatabaseDAL
import com.calculator.photovault.ui.video.VideosAlbumsListActivity
import com.calculator.photovault.ui.video.VideosGalleryItemsActivity
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.vault.freshVault
import com.calculator.photovault.vault.toast
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Videos (home position 1) and the combined gallery (home position 2), from the launcher, on small
 * video files put in the device's Movies folder and registered with the media index.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideosGalleryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun freshDevice() {
        freshVault()
        // Registering MediaIndex under the MediaStore authority sends deviceVideo's inserts and
        // the app's media queries to the same provider.
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
    }

    /** A small "video" in the device's Movies folder, known to the media index, with one frame. */
    private fun deviceVideo(name: String): File {
        // The name may hold a subfolder, as in Folder1/v.mp4, so the parent folders are created
        // first.
        val f = File(Environment.getExternalStorageDirectory(), "Movies/$name").apply { parentFile!!.mkdirs() }
        // Writes a fixed, non-uniform byte pattern, so an encrypted or restored copy can be
        // compared byte for byte with the original.
        f.writeBytes(ByteArray(3000) { (it * 7 + name.length).toByte() })
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        // The shadow retriever answers for this path only: 64 × 48, 1000 ms long, and a red frame
        // at 500 000 µs, half a second in. The thumbnail checks later look for this red.
        ShadowMediaMetadataRetriever.addFrame(f.path, 500_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // Only the DATA column is set, so the media index knows the file by its path alone.
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Video.Media.DATA, f.path) })
        return f
    }

    private fun Journey.until(what: String, cond: () -> Boolean) {
        // Each round runs the looper clock for one second and sleeps 20 ms of real time so
        // background threads can finish. After 300 rounds, about 6 s, the test fails and names
        // what it waited for.
        repeat(300) { if (cond()) return; idle(1); Thread.sleep(20) }
        fail(what)
    }

    private fun Journey.item(list: Int, pos: Int): View {
        val rv = screen.findViewById<RecyclerView>(list)
        // Items are bound only after layout and the adapter's load, so this waits for the holder
        // before returning its view.
        until("item $pos of the list") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun Journey.itemCount(list: Int) = screen.findViewById<RecyclerView>(list).adapter!!.itemCount

    /** Long-presses a grid item and taps an action of its menu. */
    private fun Journey.menu(list: Int, pos: Int, action: Int) {
        // A long press opens a PopupWindow menu, and the action is looked up in the latest popup's
        // content.
        item(list, pos).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(action).performClick()
        idle(1)
    }

    private fun Journey.sheetPick(pos: Int) {
        // Idling first lets the fragment transaction run, so the sheet tagged Video Move and its
        // dialog exist.
        idle(1)
        val sheet = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("Video Move") as DialogFragment
        sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private fun Journey.dialogOk(name: String? = null) {
        val d: Dialog = ShadowDialog.getLatestDialog()
        // A null name leaves the field alone, for confirm dialogs that have none; an empty string
        // still sets it.
        if (name != null) d.findViewById<EditText>(R.id.nameInput).setText(name)
        d.findViewById<View>(R.id.lbl_Ok).performClick()
        idle(1)
    }

    /** First run to the home grid, then a tap on the grid's position. */
    private fun fromHome(position: Int): Journey {
        val j = Journey(false).launch()
        // Follows the same first run as AppStart: splash, language, the boarding skip, then 1234
        // set and confirmed.
        while (j.screen !is SelectLanguage) { j.idle(10); assertTrue(j.follow()) }
        j.click(R.id.selec_lan).follow()
        j.click(R.id.img_skip).follow()
        repeat(2) { j.keypad("1234"); j.click(R.id.ok_pass) }
        assertTrue(j.follow())
        return j.open(position)
    }

    /**
     * This extension takes a grid position, while the member open(Intent) still serves intents.
     */
    private fun Journey.open(position: Int): Journey {
        assertTrue(screen is MainActivity)
        item(R.id.recyclerView, position).performClick()
        idle(1)
        // The tap must start a screen, which becomes screen.
        assertTrue(follow())
        return this
    }

    private fun Journey.thumb(pos: Int) = item(R.id.recyclerView, pos).findViewById<ImageView>(R.id.thumbImage)

    /** Waits until UIL has drawn a decrypted picture of the given colour into the grid item. */
    private fun Journey.shows(pos: Int, colour: Int) = until("the picture of item $pos") {
        ((thumb(pos).drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2) ?: 0) and 0xFFE0E0E0.toInt() == colour and 0xFFE0E0E0.toInt()
    }

    /**
     * Reads the database on every access, so assertions see the state after the last action.
     */
    private val videoAlbums get() = VideoAlbumDatabaseDAL(app).GetAlbums(0)
    /**
     * Collects every video of every album, in album order.
     */
    private val videos get() = VideoDatabaseDAL(app).let { dal -> videoAlbums.flatMap { dal.getVideoByAlbumId(it.id) } }

    /** From the album list: opens album pos, imports the picked videos of the Movies folder, or all of it. */
    private fun Journey.importInto(pos: Int, vararg pick: Int) {
        // The album's grid opens first, and its add button leads to the importer.
        item(R.id.recyclerView, pos).performClick()
        assertTrue(follow())
        assertTrue(screen is VideosGalleryItemsActivity)
        click(R.id.addLargeButton)
        assertTrue(follow())
        assertTrue(screen is ImportAlbumsGalleryVideoActivity)
        // All device videos sit in Movies, so the importer lists exactly one folder.
        until("the Movies folder") { itemCount(R.id.recyclerViewAlbum) == 1 }
        assertTrue(texts().contains("Movies"))
        // Ticking the folder's box selects the whole folder without opening it.
        if (pick.isEmpty()) item(R.id.recyclerViewAlbum, 0).findViewById<View>(R.id.checkBox).performClick() // all of it
        else {
            item(R.id.recyclerViewAlbum, 0).performClick()
            // Counts every entry in Movies, so the wait needs every file there to appear as a
            // thumbnail.
            val n = File(Environment.getExternalStorageDirectory(), "Movies").list()!!.size
            until("the video thumbnails") { itemCount(R.id.recyclerViewPhoto) == n }
            // Each position is a tap in the thumbnail grid that toggles one video.
            pick.forEach { item(R.id.recyclerViewPhoto, it).performClick() }
        }
        click(R.id.importButton)
        // Import runs off the main thread, so polling follow both waits for it and opens the album
        // grid that it returns to.
        until("the import") { follow() }
        assertTrue(screen is VideosGalleryItemsActivity)
        assertEquals(app.getString(R.string.file_imported), toast())
    }

    @Test fun videoAlbumsCreateRenameDelete() {
        val j = fromHome(1)
        assertTrue(j.screen is VideosAlbumsListActivity)
        // A fresh vault has only the default album.
        assertEquals(listOf(VideoAlbumDatabaseDAL.DEFAULT_ALBUM), videoAlbums.map { it.albumName })
        // An empty name is refused with a toast, and no album is made.
        j.click(R.id.addButton).dialogOk("")
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_please_enter), toast())
        j.click(R.id.addButton).dialogOk("Trip")
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_Success), toast())
        // Creating an album also creates its folder at albumPath.
        val trip = File(VideoAlbumDatabaseDAL.albumPath("Trip"))
        assertTrue(trip.isDirectory)
        assertEquals(2, j.itemCount(R.id.recyclerView))
        assertTrue(j.texts().contains("Trip"))
        // A second album with the same name is refused, and the count stays at 2.
        j.click(R.id.addButton).dialogOk("Trip")
        assertEquals("\"Trip\" already exist", toast())
        assertEquals(2, videoAlbums.size)

        j.menu(R.id.recyclerView, 0, R.id.editAction) // My Videos stays
        assertEquals(app.getString(R.string.lbl_default_album_notrenamed), toast())
        // Renaming Trip to Holiday renames its folder too: the old folder is gone and the new one
        // exists.
        j.menu(R.id.recyclerView, 1, R.id.editAction)
        j.dialogOk("Holiday")
        assertFalse(trip.exists())
        assertTrue(File(VideoAlbumDatabaseDAL.albumPath("Holiday")).isDirectory)
        // The DAL and the grid both list Holiday first, so position 0 below is Holiday.
        assertEquals(listOf("Holiday", "My Videos"), videoAlbums.map { it.albumName })
        assertTrue(j.texts().contains("Holiday"))

        j.menu(R.id.recyclerView, 0, R.id.deleteAction)
        // dialogOk without a name only confirms the deletion.
        j.dialogOk()
        assertEquals(app.getString(R.string.lbl_Photos_Album_delete_success), toast())
        assertFalse(File(VideoAlbumDatabaseDAL.albumPath("Holiday")).exists())
        assertEquals(listOf("My Videos"), videoAlbums.map { it.albumName })
        assertEquals(1, j.itemCount(R.id.recyclerView))
    }

    @Test fun importBrowseAndPlayVideos() {
        val a = deviceVideo("a.mp4")
        val b = deviceVideo("b.mp4")
        // The bytes are read before import, because importing removes the original.
        val bytes = a.readBytes()
        val j = fromHome(1)
        // Album 0 is My Videos and thumbnail 0 is a.mp4, the only video picked; b stays on the
        // device.
        j.importInto(0, 0)
        val hidden = videos.single()
        assertFalse(a.exists())
        assertTrue(b.exists())
        assertEquals(a.path, hidden.originalVideoLocation)
        // The hidden name replaces the dot, so a.mp4 is stored as a#mp4 in the album folder.
        assertEquals(File(VideoAlbumDatabaseDAL.albumPath("My Videos"), "a#mp4").path, hidden.folderLockVideoLocation)
        assertFalse(File(hidden.folderLockVideoLocation).readBytes().contentEquals(bytes))
        val thumb = File(hidden.getthumbnail_video_location()).readBytes()
        // A JPEG begins with the byte 0xFF. A first byte other than that, in a file longer than 24
        // bytes, shows the thumbnail is stored transformed.
        assertTrue(thumb.size > 24 && thumb[0] != 0xFF.toByte()) // an encrypted JPEG
        assertEquals(1, j.itemCount(R.id.recyclerView))
        // The grid decodes the stored thumbnail and shows the red frame put on the device.
        j.shows(0, Color.RED)
        j.menu(R.id.recyclerView, 0, R.id.moveAction)
        // With My Videos the only album, move answers with the one-album toast.
        assertEquals(app.getString(R.string.toast_OneAlbum), toast())

        j.item(R.id.recyclerView, 0).performClick()
        j.until("the player") { shadowOf(app).peekNextStartedActivity() != null }
        val play = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(play.data!!)!!.readBytes())
    }

    @Test fun importListTicksFollowTheirFoldersWhenScrolled() {
        (1..24).forEach { deviceVideo("Folder$it/v.mp4") }
        val j = fromHome(1)
        j.item(R.id.recyclerView, 0).performClick()
        assertTrue(j.follow())
        j.click(R.id.addLargeButton)
        assertTrue(j.follow())
        // Twenty-four folders, Folder1 to Folder24 with one video each, make the list longer than
        // the screen, so rows get recycled.
        j.until("the folders") { j.itemCount(R.id.recyclerViewAlbum) == 24 }
        // Only Folder1 is ticked.
        j.item(R.id.recyclerViewAlbum, 0).findViewById<View>(R.id.checkBox).performClick()
        val list = j.screen.findViewById<RecyclerView>(R.id.recyclerViewAlbum)
        (1..40).forEach { step ->
            list.scrollBy(0, if (step <= 20) 300 else -300); j.idle(1)
            (0 until list.childCount).map { list.getChildAt(it) }.forEach {
                // Twenty scrolls of 300 px down, then twenty back up. Every visible row must be
                // ticked exactly when it shows Folder1, so a recycled row never keeps another
                // folder's tick.
                val first = it.findViewById<TextView>(R.id.nameTv).text.toString() == "Folder1"
                assertEquals(first, it.findViewById<CheckBox>(R.id.checkBox).isChecked)
            }
        }
        // Back at the top, Folder1 is still ticked.
        assertTrue(j.item(R.id.recyclerViewAlbum, 0).findViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    @Test fun shareUnhideAndMoveVideos() {
        deviceVideo("a.mp4")
        val b = deviceVideo("b.mp4")
        val bytes = b.readBytes()
        val j = fromHome(1)
        // Trip is made first, so the later move has a target.
        j.click(R.id.addButton).dialogOk("Trip")
        // Both videos are imported into My Videos.
        j.importInto(0, 0, 1)
        // The grid holds b before a, so position 0 below is b.
        assertEquals(listOf("b.mp4", "a.mp4"), (j.screen as VideosGalleryItemsActivity).mList.map { it.videoName })

        j.menu(R.id.recyclerView, 0, R.id.shareAction)
        j.until("the share chooser") { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        // Sharing one item opens a chooser around a send intent that carries exactly one stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // Unhide b: back to the Movies folder with its bytes.
        val hiddenB = videos.single { it.videoName == "b.mp4" }
        // hiddenB was read before this step, because unhiding deletes both its record and its
        // hidden file.
        j.menu(R.id.recyclerView, 0, R.id.unhideAction)
        j.dialogOk()
        j.until("the unhide") { toast() == app.getString(R.string.toast_unhide) }
        // The original path gets back exactly the bytes read before import.
        assertArrayEquals(bytes, b.readBytes())
        assertFalse(File(hiddenB.folderLockVideoLocation).exists())
        assertEquals(listOf("a.mp4"), videos.map { it.videoName })
        assertEquals(1, j.itemCount(R.id.recyclerView))

        // Move a to Trip; the grid then shows Trip.
        j.menu(R.id.recyclerView, 0, R.id.moveAction)
        // Trip is at position 0 of the move sheet's list.
        j.sheetPick(0)
        // The move runs in the background, and the wait ends once Trip shows on screen.
        j.until("the move") { j.texts().contains("Trip") }
        assertEquals(app.getString(R.string.toast_move), toast())
        val inTrip = videos.single()
        // The file moves to the Trip folder under the same a#mp4 name.
        assertEquals(File(VideoAlbumDatabaseDAL.albumPath("Trip"), "a#mp4").path, inTrip.folderLockVideoLocation)
        assertTrue(File(inTrip.folderLockVideoLocation).exists())
        assertEquals(1, j.itemCount(R.id.recyclerView))

        // The system can restore the screen with its move sheet (e.g. after a rotation).
        j.menu(R.id.recyclerView, 0, R.id.moveAction)
        // Saving state while the sheet is open, then building a new activity from that bundle,
        // makes the fragment manager re-create the sheet from its class. MoveAlbumBottomSheet
        // therefore must be constructible without arguments.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(j.screen, it) }
        val restored = Robolectric.buildActivity(VideosGalleryItemsActivity::class.java).setup(state).get()
        assertTrue(restored.supportFragmentManager.findFragmentByTag("Video Move") is MoveAlbumBottomSheet)
    }

    @Test fun combinedGalleryBrowseShareUnhideDelete() {
        // A photo hidden as the photo import hides it; a video through the video import.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/p.png").apply { parentFile!!.mkdirs() }
        // Saves a 40 × 30 all-blue PNG in DCIM.
        val bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        photo.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photoBytes = photo.readBytes()
        val video = deviceVideo("v.mp4")
        val videoBytes = video.readBytes()
        val j = fromHome(1)
        // With no picks, the whole Movies folder is imported.
        j.importInto(0)
        val album = PhotoAlbumDatabaseDAL(app).GetAlbumById("1")
        // NSHideFile returns the hidden file's path. That path is then passed to NSEncryption and
        // recorded in album "1" with the original path.
        val hidden = Utilities.NSHideFile(app, photo, File(album.albumLocation))
        Utilities.NSEncryption(File(hidden))
        AlbumsGalleryItemMethods().addPhotoToDatabase(app, album.id, photo.name, hidden, photo.path)

        // Back to home, as the album list's back does, then the gallery: the photo, then the video.
        j.open(Intent(app, MainActivity::class.java)).open(2)
        assertTrue(j.screen is GalleryItemsListActivity)
        // The gallery holds both kinds: the photo at 0 and the video at 1.
        assertEquals(2, j.itemCount(R.id.recyclerView))
        j.shows(0, Color.BLUE)
        j.shows(1, Color.RED)
        j.item(R.id.recyclerView, 0).performClick()
        // Tapping the photo starts an activity with the hidden path as IMAGE_URL.
        assertEquals(hidden, shadowOf(app).nextStartedActivity.getStringExtra("IMAGE_URL"))

        j.menu(R.id.recyclerView, 1, R.id.shareAction)
        j.until("the share chooser") { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertArrayEquals(videoBytes, app.contentResolver.openInputStream(uri)!!.readBytes())

        // Unhiding the photo at 0 restores its bytes, removes the hidden file and its record, and
        // leaves one item.
        j.menu(R.id.recyclerView, 0, R.id.unhideAction)
        j.dialogOk()
        j.until("the unhide") { toast() == app.getString(R.string.toast_unhide) }
        assertArrayEquals(photoBytes, photo.readBytes())
        assertFalse(File(hidden).exists())
        assertTrue(PhotoDatabaseDAL(app).getPhotoByAlbumId(album.id).isEmpty())
        assertEquals(1, j.itemCount(R.id.recyclerView))

        // The video is read before the delete removes its record.
        val v = videos.single()
        // The video is now at position 0.
        j.menu(R.id.recyclerView, 0, R.id.deleteAction)
        j.dialogOk()
        j.until("the delete") { toast() == app.getString(R.string.toast_delete) }
        assertFalse(File(v.folderLockVideoLocation).exists())
        assertFalse(File(v.getthumbnail_video_location()).exists())
        assertTrue(videos.isEmpty())
        // Delete removes the hidden file and the thumbnail. The original, already removed by the
        // import, stays absent.
        assertFalse(video.exists())
        assertEquals(0, j.itemCount(R.id.recyclerView))
        // An empty gallery shows noVideView.
        assertTrue(j.screen.findViewById<View>(R.id.noVideView).isShown)
    }
}
