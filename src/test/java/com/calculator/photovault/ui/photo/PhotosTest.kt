/*
 * Drives the vault's photo screens end to end under Robolectric. Each test starts from a reset
 * vault, with real PNG files written into external storage and registered in an in-memory media
 * provider. photos() walks the first run from the launcher to the home grid and builds the album
 * list as a hand-driven controller. enter() pauses that controller before the album grid takes
 * over, and backToList() resumes it, so the two must always be paired. Helpers such as import,
 * camera, menu and name press real views, popups and dialogs. until() pumps the main looper while
 * worker threads finish, so checks on toasts, database rows and files run only once the screen has
 * settled.
 */
package com.calculator.photovault.ui.photo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.ui.home.MainActivity
import com.calculator.photovault.start.keypad
import com.calculator.photovault.ui.language.SelectLanguage
import com.calculator.photovault.utilities.StorageOptionsUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * The photo jobs from the launcher (home grid position 0) on small real pictures put in the
 * device's folders and listed in its media index: albums (P1-P4), import, browse and full screen
 * (P5-P7), camera (P8), share, move and unhide (P9-P11).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotosTest {
    /**
     * Set anew by photos() at the start of every test and reassigned in backToList; it is
     * lateinit, so reading it before photos() throws.
     */
    private lateinit var j: Journey
    /**
     * Built in photos() from the last intent the home grid started. It is kept so that enter() can
     * pause it and backToList() can resume it, because the album list is driven by hand rather
     * than followed like the other screens.
     */
    private lateinit var albums: ActivityController<PhotosAlbumsListActivity>
    /**
     * Read on each use rather than cached, so it always gives the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * freshDevice points the public directory at this same root, so relative folders passed to
     * picture() such as DCIM/Camera land under it.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    /**
     * Runs before each test in a fixed order: the vault reset, the public directory redirect, then
     * a new media provider.
     */
    @Before fun freshDevice() {
        freshVault()
        // On a device the public picture folders lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        // A new MediaIndex for every test, so the index starts empty and holds only what picture()
        // inserts; importOnADeviceWithoutImages depends on that empty start.
        Robolectric.buildContentProvider(MediaIndex::class.java).create(MediaStore.AUTHORITY)
    }

    /**
     * Album rules: an empty name and duplicate names are refused on create and rename, and the
     * default album can be neither renamed nor deleted. A rename keeps the album id and moves its
     * folder and photo paths, and a delete removes the rows and the folder.
     */
    @Test fun albumListCreateRenameDelete() {
        picture("DCIM/Camera", "a.png", Color.RED)
        photos()
        assertTrue("My Photos" in j.texts())
        enter()
        assertEquals("My Photos", text(R.id.homeTitle))
        backToList()
        // An empty name is refused with a prompt toast and no album is created.
        j.click(R.id.addButton); name("")
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_please_enter), toast())
        name("Trip")
        assertEquals(app.getString(R.string.lbl_Photos_Album_Create_Album_Success), toast())
        j.click(R.id.addButton); name("Trip")
        assertEquals("\"Trip\" already exist", toast())
        // The !! fails the test at once if the create did not store an album row.
        val trip = PhotoAlbumDatabaseDAL(app).GetAlbum("Trip")!!
        assertTrue(File(trip.albumLocation).isDirectory)
        // Importing the whole Camera folder into Trip gives the rename below a photo whose stored
        // path must follow the album.
        row(R.id.recyclerView, "Trip").performClick(); enter()
        import("Camera")
        backToList()

        menu(row(R.id.recyclerView, "My Photos"), R.id.editAction)
        assertEquals(app.getString(R.string.lbl_default_album_notrenamed), toast())
        menu(row(R.id.recyclerView, "Trip"), R.id.editAction)
        // The rename dialog opens filled with the album's current name.
        assertEquals("Trip", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.nameInput).text.toString())
        name("My Photos")
        assertEquals("\"My Photos\" already exist", toast())
        name("Holiday")
        val holiday = PhotoAlbumDatabaseDAL(app).GetAlbum("Holiday")!!
        // Same id, and the old folder is gone, so the rename moved the existing album rather than
        // making a new record.
        assertEquals(trip.id, holiday.id)
        assertFalse(File(trip.albumLocation).exists())
        val photo = PhotoDatabaseDAL(app).getPhotoByAlbumId(trip.id).single()
        // The stored name swaps the dot for '#': a.png is kept as a#png inside the renamed album's
        // folder.
        assertEquals(File(holiday.albumLocation, "a#png").path, photo.folderLockPhotoLocation)
        row(R.id.recyclerView, "Holiday").performClick(); enter()
        shows(thumb(0), Color.RED)
        backToList()

        menu(row(R.id.recyclerView, "My Photos"), R.id.deleteAction)
        assertEquals(app.getString(R.string.lbl_default_album_notdeleted), toast())
        menu(row(R.id.recyclerView, "Holiday"), R.id.deleteAction)
        // Confirming the delete dialog, then letting one looper step run before the toast is read.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lbl_Ok).performClick(); j.idle(1)
        assertEquals(app.getString(R.string.lbl_Photos_Album_delete_success), toast())
        assertEquals(null, PhotoAlbumDatabaseDAL(app).GetAlbum("Holiday"))
        // The rename kept the id, so trip.id is also Holiday's id, and its photo rows go with the
        // album.
        assertTrue(PhotoDatabaseDAL(app).getPhotoByAlbumId(trip.id).isEmpty())
        assertFalse(File(holiday.albumLocation).exists())
        assertFalse("Holiday" in j.texts())
    }

    /**
     * Imports two of three pictures by position. The originals leave their folder and the third
     * stays. The stored copies differ from the source bytes yet decrypt back exactly, and the full
     * screen pager zooms and swipes.
     */
    @Test fun importBrowseAndViewFullScreen() {
        val red = picture("DCIM/Camera", "red.png", Color.RED)
        val blue = picture("DCIM/Camera", "blue.png", Color.BLUE)
        val green = picture(Environment.DIRECTORY_PICTURES, "green.png", Color.GREEN)
        val bytes = red.readBytes()
        photos(); enter()
        import("Camera", 0, 1)
        assertFalse(red.exists() || blue.exists())
        assertTrue(green.exists())
        val photos = PhotoDatabaseDAL(app).getPhotoByAlbumId(1)
        // Compared as sets, because this test does not fix the order of the two database rows.
        assertEquals(setOf(red.path, blue.path), photos.map { it.getOriginalPhotoLocation() }.toSet())
        val hidden = File(photos.first { it.getOriginalPhotoLocation() == red.path }.folderLockPhotoLocation)
        assertEquals(File(PhotoAlbumDatabaseDAL(app).GetAlbumById("1").albumLocation, "red#png"), hidden)
        assertFalse(hidden.readBytes().contentEquals(bytes))
        // Decryption runs on a copy in the cache, so the vault file itself is left as stored.
        val copy = File(app.cacheDir, "copy").apply { writeBytes(hidden.readBytes()) }
        Utilities.NSDecryption(copy)
        assertArrayEquals(bytes, copy.readBytes())

        // Colours follow the database row order, and the grid must use the same order: thumbnail i
        // shows the colour of photos[i].
        val colours = photos.map { if (it.getOriginalPhotoLocation() == red.path) Color.RED else Color.BLUE }
        assertEquals(2, rows(R.id.recyclerView).size)
        colours.forEachIndexed { i, c -> shows(thumb(i), c) }
        // A long-press menu closed without a choice leaves the taps working.
        rows(R.id.recyclerView)[1].performLongClick()
        shadowOf(app).latestPopupWindow.dismiss()
        rows(R.id.recyclerView)[0].performClick(); j.idle(1)
        // Tapping the first row must lead on to the full screen viewer.
        assertTrue(j.follow())
        assertTrue(j.screen is FullScreenImageViewActivity)

        val pager = j.screen.findViewById<ViewPager>(R.id.pager)
        // The pager holds both photos and opens on the tapped one, index 0.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        val image = page(pager)
        shows(image, colours[0])
        // A double tap zooms in, so the image can scroll right. The swipe that follows pans the
        // picture instead of turning the page, and currentItem stays 0.
        tapTwice(image)
        assertTrue(image.canScrollHorizontallyFroyo(1))
        swipe(pager)
        assertEquals(0, pager.currentItem)
        // A second double tap zooms back out. With no horizontal room left, the same swipe now
        // turns to page 1.
        tapTwice(image)
        assertFalse(image.canScrollHorizontallyFroyo(1))
        swipe(pager)
        assertEquals(1, pager.currentItem)
        shows(page(pager), colours[1])
        (j.screen as ComponentActivity).onBackPressedDispatcher.onBackPressed(); j.idle(1)
        assertTrue(j.follow())
        assertTrue(j.screen is PhotosGalleryActivity)
    }

    /**
     * With an empty media index, the grid shows only the large add button and the import folder
     * list loads empty. Import with nothing ticked is then refused with a toast.
     */
    @Test fun importOnADeviceWithoutImages() {
        photos(); enter()
        assertTrue(j.screen.findViewById<View>(R.id.addLargeButton).isShown)
        add(R.id.galleryButton)
        assertTrue(j.follow())
        // Waiting for the progress bar to go means the folder scan has ended, so the empty list is
        // a finished result and not one still loading.
        until { !j.screen.findViewById<View>(R.id.progressBar).isShown }
        assertTrue(rows(R.id.recyclerViewAlbum).isEmpty())
        j.click(R.id.importButton)
        assertEquals(app.getString(R.string.toast_unselectphotomsg_import), toast())
    }

    /**
     * A cancelled capture stores nothing. An OK capture is saved and its scratch file removed, and
     * the thumbnail shows the magenta picture.
     */
    @Test fun cameraPhotoIntoTheAlbum() {
        // Gives ACTION_IMAGE_CAPTURE a resolvable activity, so the grid's capture intent has a
        // handler to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        photos(); enter()
        // A cancelled capture writes no file, so the scratch path must not exist and no row is
        // added.
        val cancelled = camera(Activity.RESULT_CANCELED)
        assertFalse(cancelled.exists())
        assertTrue(PhotoDatabaseDAL(app).getPhotoByAlbumId(1).isEmpty())
        val shot = camera(Activity.RESULT_OK)
        assertEquals(app.getString(R.string.toast_saved), toast())
        assertFalse(shot.exists())
        val photo = PhotoDatabaseDAL(app).getPhotoByAlbumId(1).single()
        assertEquals(shot.path, photo.getOriginalPhotoLocation())
        // The stored name is what Utilities.ChangeFileExtention makes of the scratch file's name.
        assertEquals(Utilities.ChangeFileExtention(shot.name), File(photo.folderLockPhotoLocation).name)
        // The vault file does not begin with the two bytes checked here, so it is not kept byte
        // for byte as the capture wrote it.
        assertFalse(File(photo.folderLockPhotoLocation).readBytes().copyOf(2).contentEquals(byteArrayOf(-1, -40)))
        shows(thumb(0), Color.MAGENTA)
    }

    /**
     * Share, move and unhide on one imported photo, each checked through toasts, the files on disk
     * and the database rows.
     */
    @Test fun shareMoveAndUnhide() {
        val red = picture("DCIM/Camera", "red.png", Color.RED)
        val bytes = red.readBytes()
        // Going back to the list first lets the Trip album be made, so the move sheet has a target
        // besides My Photos.
        photos(); enter(); backToList()
        j.click(R.id.addButton); name("Trip")
        row(R.id.recyclerView, "My Photos").performClick(); enter()
        import("Camera")

        menu(rows(R.id.recyclerView)[0], R.id.shareAction)
        // Sharing runs off the main thread; a started activity is the sign it has finished.
        until { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Share writes the decrypted photo under its original name into the public Photos path;
        // the single stream uri must point at that copy.
        val copy = File(StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS, "red.png")
        assertEquals(copy.name, uris.single().lastPathSegment)
        assertArrayEquals(bytes, copy.readBytes())

        menu(rows(R.id.recyclerView)[0], R.id.moveAction)
        // The move choices appear in a dialog fragment tagged "Video Move"; its first row must be
        // Trip, the album other than the open My Photos.
        val sheet = (j.screen as FragmentActivity).supportFragmentManager.findFragmentByTag("Video Move") as DialogFragment
        val target = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertTrue(target.has("Trip"))
        target.performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.toast_move), toast())
        // After the move the grid reopens on Trip, as the title check below shows.
        assertTrue(j.follow()); loaded()
        val trip = PhotoAlbumDatabaseDAL(app).GetAlbum("Trip")!!
        val moved = PhotoDatabaseDAL(app).getPhotoByAlbumId(trip.id).single()
        // The moved file keeps its '#' name and now sits in Trip's folder.
        assertEquals(File(trip.albumLocation, "red#png").path, moved.folderLockPhotoLocation)
        assertTrue(File(moved.folderLockPhotoLocation).exists())
        assertEquals("Trip", text(R.id.homeTitle))
        shows(thumb(0), Color.RED)

        menu(rows(R.id.recyclerView)[0], R.id.unhideAction)
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm text carries the count of selected photos, here 1.
        assertEquals("Are you sure you want to restore (1) photo(s)?", confirm.findViewById<TextView>(R.id.dialogTitleTv).text.toString())
        confirm.findViewById<View>(R.id.lbl_Ok).performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.toast_unhide), toast())
        // Unhide writes the original bytes back to red.png's old place and removes the vault file
        // and its row.
        assertArrayEquals(bytes, red.readBytes())
        assertFalse(File(moved.folderLockPhotoLocation).exists())
        assertTrue(PhotoDatabaseDAL(app).getPhotoByAlbumId(trip.id).isEmpty())
        // share, move and unhide each showed their progress, and none is left up
        val progress = ShadowDialog.getShownDialogs().filter { it.window!!.decorView.has("Please be patient... this may take a few moments...") }
        // Exactly three progress dialogs, one each for share, move and unhide, and all of them
        // must be dismissed.
        assertEquals(3, progress.size)
        assertFalse(progress.any { it.isShowing })
    }

    /**
     * With only the default album, move is refused with a toast and selection mode is left off. A
     * share on another row then sends that row's photo.
     */
    @Test fun moveWithOneAlbumThenShareAnother() {
        picture("DCIM/Camera", "red.png", Color.RED); picture("DCIM/Camera", "blue.png", Color.BLUE)
        photos(); enter()
        import("Camera")
        menu(rows(R.id.recyclerView)[0], R.id.moveAction)
        assertEquals(app.getString(R.string.toast_OneAlbum), toast())
        assertFalse((j.screen as PhotosGalleryActivity).IsFileCheck())
        menu(rows(R.id.recyclerView)[1], R.id.shareAction)
        until { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The test expects grid row 1 and database row 1 to be the same photo.
        val shared = PhotoDatabaseDAL(app).getPhotoByAlbumId(1)[1].getOriginalPhotoLocation()
        assertEquals(File(shared).name, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)
    }

    /**
     * Twenty-four folders make the import list longer than the screen, so rows are recycled while
     * it scrolls. The tick on Folder1 must follow Folder1 alone and never show on a recycled row.
     */
    @Test fun importListTicksFollowTheirFoldersWhenScrolled() {
        (1..24).forEach { picture("Folder$it", "p.png", Color.RED) }
        photos(); enter()
        add(R.id.galleryButton)
        assertTrue(j.follow())
        until { rows(R.id.recyclerViewAlbum).isNotEmpty() }
        row(R.id.recyclerViewAlbum, "Folder1").findViewById<View>(R.id.checkBox).performClick()
        // 20 steps of 300px down, then 20 steps back up. Scrolling clamps at the ends, so the list
        // always ends at the top and Folder1 is on screen again for the last check.
        val list = j.screen.findViewById<RecyclerView>(R.id.recyclerViewAlbum)
        (1..40).forEach { step ->
            list.scrollBy(0, if (step <= 20) 300 else -300); j.idle(1)
            // Every visible row is checked at each step: it is ticked exactly when it shows
            // Folder1.
            rows(R.id.recyclerViewAlbum).forEach { assertEquals(it.has("Folder1"), it.findViewById<CheckBox>(R.id.checkBox).isChecked) }
        }
        assertTrue(row(R.id.recyclerViewAlbum, "Folder1").findViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    /** A real one-colour PNG in a device folder, listed in the media index. */
    private fun picture(folder: String, name: String, colour: Int): File {
        // The folder may be nested, like DCIM/Camera, so missing parent directories are made
        // first.
        val file = File(storage, "$folder/$name").apply { parentFile!!.mkdirs() }
        // A solid 640x480 colour, so any scaled thumbnail still has that colour at its centre
        // pixel, which is the pixel shows() reads.
        val bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the DATA column is set; MediaIndex adds _ID, and a query asking for any other
        // column gets null for it.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DATA, file.path) })
        return file
    }

    /** The first run from the launcher to the home grid, then its first item, Photos. */
    private fun photos() {
        // The loop idles and follows screen after screen until the language picker comes up.
        j = Journey().launch()
        while (j.screen !is SelectLanguage) { j.idle(10); assertTrue(j.follow()) }
        j.click(R.id.selec_lan).follow()
        j.click(R.id.img_skip).follow()
        // The same PIN goes in twice before the home grid appears.
        repeat(2) { j.keypad("1234"); j.click(R.id.ok_pass) }
        assertTrue(j.follow())
        assertTrue(j.screen is MainActivity)
        // Home grid position 0 is Photos.
        rows(R.id.recyclerView)[0].performClick(); j.idle(1)
        // Drains the queue of started activities and keeps the last one, so the album list is
        // built from the final intent even if the tap started more than one.
        var next = shadowOf(app).nextStartedActivity
        while (true) next = shadowOf(app).nextStartedActivity ?: break
        // Built and fully set up by hand rather than followed, so the test holds its controller
        // and can pause and resume it around album grids.
        albums = Robolectric.buildActivity(PhotosAlbumsListActivity::class.java, next).setup()
        j.screen = albums.get(); j.idle(1); j.show()
    }

    /** The album list opened an album; the list stays below the album's grid, paused. */
    private fun enter() {
        // Paused before the grid becomes the current screen, as the lifecycle does when one
        // activity opens over another.
        albums.pause()
        assertTrue(j.follow())
        loaded()
    }

    /**
     * An album grid is ready once its progress bar is no longer shown; enter, import and the move
     * step all wait on this.
     */
    private fun loaded() = until { !j.screen.findViewById<View>(R.id.progressBar).isShown }

    /** Back from an album's grid to the album list below it. */
    private fun backToList() {
        j.click(R.id.backButton)
        // Back on the grid must finish it and must not start a new album list.
        assertTrue(j.screen.isFinishing)
        albums.resume(); j.idle(1)
        // No new activity was started and the kept list is still alive, so the user returns to the
        // same instance, resumed by hand below.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null && !albums.get().isFinishing)
        j.screen = albums.get(); j.show()
    }

    /** The grid's add button, then the camera or gallery choice. */
    private fun add(choice: Int) {
        // An empty album shows only the large add button, so whichever add button is visible is
        // pressed.
        j.click(if (j.screen.findViewById<View>(R.id.addButton).isShown) R.id.addButton else R.id.addLargeButton)
        // choice is cameraButton or galleryButton on the dialog the add button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick(); j.idle(1)
    }

    /** From an album's grid: the photos at [picks] of the device folder [folder], or the whole folder. */
    private fun import(folder: String, vararg picks: Int) {
        add(R.id.galleryButton)
        assertTrue(j.follow())
        until { rows(R.id.recyclerViewAlbum).isNotEmpty() }
        val album = row(R.id.recyclerViewAlbum, folder)
        // Without picks, the folder's checkbox ticks the whole folder. With picks, the folder is
        // opened, and the code waits until the photo list has more rows than the highest pick so
        // that every index exists before it is tapped.
        if (picks.isEmpty()) album.findViewById<View>(R.id.checkBox).performClick()
        else { album.performClick(); until { rows(R.id.recyclerViewPhoto).size > picks.max() }; picks.forEach { rows(R.id.recyclerViewPhoto)[it].performClick() } }
        j.click(R.id.importButton)
        // Import ends by starting an activity; waiting for it means the copy work is over before
        // the toast is read.
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.file_imported), toast())
        assertTrue(j.follow()); loaded()
    }

    /** The camera from the grid's add button; the camera app writes a JPEG when it returns [result]. */
    private fun camera(result: Int): File {
        add(R.id.cameraButton)
        // Takes the intent the grid started for a result, so the answer can be fed back below.
        val sent = shadowOf(j.screen).nextStartedActivityForResult
        val out = sent.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // cacheDirs is the scratch file the grid prepared; the EXTRA_OUTPUT uri must name it.
        val file = (j.screen as PhotosGalleryActivity).cacheDirs!!
        assertEquals(file.name, out.lastPathSegment)
        // Only an OK result gets a file; a cancelled capture leaves the path empty, which
        // cameraPhotoIntoTheAlbum checks.
        if (result == Activity.RESULT_OK) file.outputStream().use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // Delivers the result as the camera app would, then lets the grid handle it.
        shadowOf(j.screen).receiveResult(sent.intent, result, null); j.idle(1)
        return file
    }

    /**
     * Fills nameInput in the latest dialog and presses OK; used for both album create and rename,
     * so the caller must open the dialog first.
     */
    private fun name(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.nameInput).setText(text)
        dialog.findViewById<View>(R.id.lbl_Ok).performClick(); j.idle(1)
    }

    /**
     * A long press opens a popup window; the action view is looked up in that popup's content and
     * clicked.
     */
    private fun menu(row: View, action: Int) {
        row.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(action).performClick(); j.idle(1)
    }

    private fun text(id: Int) = j.screen.findViewById<TextView>(id).text.toString()
    /**
     * Only the children the RecyclerView has laid out, so rows scrolled off screen are not
     * included.
     */
    private fun rows(id: Int) = j.screen.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    /**
     * The first laid-out row holding a TextView with exactly this text; it throws
     * NoSuchElementException if there is none.
     */
    private fun row(id: Int, text: String) = rows(id).first { it.has(text) }
    private fun thumb(i: Int) = rows(R.id.recyclerView)[i].findViewById<ImageView>(R.id.thumbImage)
    /**
     * ViewPager keeps neighbouring pages as children too. The current page is the child whose left
     * edge sits at currentItem times the pager width: in the 720px-wide pager of this config, page
     * 1 starts at 720.
     */
    private fun page(pager: ViewPager): MyTouchImageView =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width }.findViewById(R.id.image)

    /**
     * A depth-first search of the view tree for a TextView whose text equals the string exactly.
     */
    private fun View.has(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).has(text) }

    /** Waits for the app's worker threads, running what they post to the main thread. */
    private fun until(done: () -> Boolean) {
        // Up to 400 rounds, each a 10ms real sleep for worker threads plus 20ms of main looper
        // time: about 4s of real time and 8s of looper time before the test fails.
        repeat(400) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        fail("the screen did not get there")
    }

    /** Shows the picture of [colour], decoded from the vault file. */
    private fun shows(v: ImageView, colour: Int) =
        until { (v.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == colour }

    /**
     * Sends the actions as one gesture at the view's vertical middle. Every event shares the first
     * down time and comes 60ms after the one before, so detectors read them as a single sequence.
     */
    private fun touch(v: View, vararg moves: Pair<Int, Float>) {
        val t = SystemClock.uptimeMillis()
        moves.forEachIndexed { i, (action, x) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60L, action, x, v.height / 2f, 0))
        }
        j.idle(1)
    }

    /**
     * Down, up, down, up at x=300, at 0, 60, 120 and 180ms, which makes a double tap.
     */
    private fun tapTwice(v: View) = touch(v, MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_UP to 300f,
        MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_UP to 300f)

    /**
     * A leftward drag from x=650 to x=100 over 240ms. It turns to the next page only when the
     * image has no room left to scroll.
     */
    private fun swipe(v: View) = touch(v, MotionEvent.ACTION_DOWN to 650f, MotionEvent.ACTION_MOVE to 550f,
        MotionEvent.ACTION_MOVE to 350f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 100f)
}

/** The device's media index: rows inserted through the content resolver, listed by _id. */
class MediaIndex : ContentProvider() {
    /**
     * Each row keeps the path of the uri it was inserted under, so a query sees only rows of the
     * same table.
     */
    private val rows = ArrayList<Pair<String, ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // _ID is the 1-based insert order: the third insert gets 3, and the returned uri ends in
        // /3.
        rows += uri.path!! to ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    /**
     * Selection, args and order are not applied. Every row for the uri path comes back in insert
     * order, with only the projected columns, and a null projection throws.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection!!).apply {
            rows.filter { it.first == uri.path }.forEach { (_, row) -> addRow(projection.map { row.get(it) }) }
        }

    /**
     * The type is unknown, and delete and update change nothing, reporting 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
