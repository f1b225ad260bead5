package com.calculator.photovault.vault

import android.Manifest
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.models.NotesFileDatabasePojo
import com.calculator.photovault.ui.notes.CreateNoteActivity
import com.calculator.photovault.ui.notes.NotesFilesDatabaseDAL
import com.calculator.photovault.ui.notes.NotesFilesListActivity
import com.calculator.photovault.ui.notes.NotesFolderDatabaseDAL
import com.calculator.photovault.ui.todolist.CreateToDoActivity
import com.calculator.photovault.ui.todolist.ToDoDatabaseDAL
import com.calculator.photovault.ui.todolist.ToDoDetailsActivity
import com.calculator.photovault.ui.todolist.ToDoFile
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.extensions.getprivatePathNote
import com.google.android.material.card.MaterialCardView
import com.larswerkman.holocolorpicker.ColorPicker
import com.flask.colorpicker.ColorPickerView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Notes (N1-N7) and to-do lists (T1-T5) from the launcher, through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotesToDoTest {
    @Before fun fresh() = freshVault()
    /**
     * Puts the account flag back to 0 after every test, whatever the test set it to.
     */
    @After fun realAccount() { SecurityLocksCommonUtils.IsFakeAccount = 0 }

    /**
     * The root of the note folders. Each folder is a directory under it, and each note is a
     * title.txt file inside its folder, as the tests below check.
     */
    private val notesDir get() = app.getprivatePathNote() + StorageOptionsUtils.NOTES
    /**
     * Rows of TableNotesFolder with exactly this name; an empty list means the folder row is gone.
     */
    private fun folderRows(name: String) = NotesFolderDatabaseDAL(app).getAllNotesFolderInfoFromDatabase(
        "SELECT * FROM TableNotesFolder WHERE NotesFolderName = '$name'")
    /**
     * Rows of TableNotesFile with exactly this note name; the location column gives the note's
     * file path.
     */
    private fun noteRows(name: String): List<NotesFileDatabasePojo> = NotesFilesDatabaseDAL(app).getAllNotesFileInfoFromDatabase(
        "SELECT * FROM TableNotesFile WHERE NotesFileName = '$name'")

    /**
     * Waits until the folder list shows at least one name, the default folder.
     */
    private fun notes(): Journey = unlock(PIN).feature(6).until { it.names().isNotEmpty() }

    /** On a folder's notes: add a note with that title and text and save it. */
    private fun Journey.writeNote(title: String, text: String): Journey {
        // Starts from a folder's note list: the add button opens the note editor, and importButton
        // saves the note.
        click(R.id.addButton); follow()
        type(R.id.et_Notetitle, title).type(R.id.et_NoteContent, text).click(R.id.importButton)
        assertTrue(follow())
        // Returns once the list is back and shows the new title, so several calls can be chained
        // for several notes.
        return until { it.screen is NotesFilesListActivity && title in it.screen.window.decorView.texts() }
    }

    /**
     * Fills the folder create or rename dialog; a null colour leaves the picker untouched.
     */
    private fun Journey.folderDialog(name: String, color: Int? = null) {
        dialog().findViewById<EditText>(R.id.et_folderName).setText(name)
        color?.let { dialog().findViewById<ColorPicker>(R.id.folder_colorPicker).color = it }
        dialog().click(R.id.lbl_Ok)
        // One idle step lets the OK handler's toast and list refresh run.
        idle(1)
    }

    /**
     * The default folder can be neither deleted nor renamed, and blank and duplicate names are
     * refused. A new folder gets its colour in the row and the database, plus a directory. A
     * rename moves the directory and the note paths and keeps the colour, and a delete removes
     * both.
     */
    @Test fun foldersListCreateRenameRecolourAndDelete() {
        val j = notes()
        val myNotes = app.getString(R.string.my_notes)
        assertEquals(listOf(myNotes), j.names())
        assertTrue(File(notesDir, myNotes).isDirectory)
        // The default folder stays.
        j.longPress(myNotes).findViewById<View>(R.id.deleteAction).performClick()
        assertEquals("Default folder can not be deleted", toast())
        j.longPress(myNotes).findViewById<View>(R.id.editAction).performClick()
        assertEquals("Default folder can not be renamed", toast())
        assertEquals(listOf(myNotes), j.names())

        // Three spaces count as an empty name and are refused.
        j.click(R.id.addButton); j.folderDialog("   ")
        assertEquals("Enter folder Name!", toast())
        j.folderDialog("Work", Color.RED)
        assertEquals(app.getString(R.string.note_folder_created_successfully), toast())
        // The colour is stored as the Int's decimal string, so toInt() reads the same value back.
        val red = folderRows("Work").single().notesFolderColor!!.toInt()
        assertEquals(Color.RED, red)
        assertEquals(red, j.row("Work").findViewById<MaterialCardView>(R.id.iconView).cardBackgroundColor.defaultColor)
        assertTrue(File(notesDir, "Work").isDirectory)
        j.click(R.id.addButton); j.folderDialog("Work")
        assertEquals(app.getString(R.string.note_folder_exists), toast())
        // A duplicate name leaves the dialog open for another try, so it is closed with Cancel.
        assertTrue(dialog().isShowing)
        dialog().click(R.id.lbl_Cancel)
        assertEquals(1, folderRows("Work").size)

        // Two notes in it; a rename takes both along, each to its own path, and keeps the colour.
        j.tap(j.row("Work")).writeNote("One", "first").writeNote("Two", "second").back()
        // The folder list is back, showing My Notes and Work.
        j.until { it.names().size == 2 }
        j.longPress("Work").findViewById<View>(R.id.editAction).performClick()
        j.folderDialog("Office")
        assertEquals(app.getString(R.string.note_folder_renamed_successfully), toast())
        assertEquals(setOf(myNotes, "Office"), j.until { "Office" in it.names() }.names().toSet())
        assertFalse(File(notesDir, "Work").exists())
        val office = folderRows("Office").single()
        assertEquals(red, office.notesFolderColor!!.toInt())
        // Each note row's stored path follows the rename, for example Office/One.txt.
        for (n in listOf("One", "Two")) assertEquals(File(notesDir, "Office/$n.txt").path, noteRows(n).single().notesFileLocation)
        assertTrue(File(notesDir, "Office/Two.txt").readText() == "second")
        // Recolour under the same name.
        j.longPress("Office").findViewById<View>(R.id.editAction).performClick()
        // The same name with a new colour is taken as an edit, not refused as a duplicate.
        j.folderDialog("Office", Color.BLUE)
        assertEquals(Color.BLUE, folderRows("Office").single().notesFolderColor!!.toInt())

        j.longPress("Office").findViewById<View>(R.id.deleteAction).performClick()
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.note_folder_deleted_successfully), toast())
        assertEquals(listOf(myNotes), j.until { it.names().size == 1 }.names())
        assertFalse(File(notesDir, "Office").exists())
        // Deleting a folder also removes the rows of the notes it held.
        assertTrue(folderRows("Office").isEmpty() && noteRows("One").isEmpty() && noteRows("Two").isEmpty())
    }

    /**
     * The save checks run in a set order: an empty title, then empty content, then a '/' in the
     * title. A colour is picked and a duplicate title refused. Editing a note renames its file and
     * row and keeps the colour, and a delete removes both.
     */
    @Test fun noteWriteOpenEditColourAndDelete() {
        val j = notes()
        val myNotes = app.getString(R.string.my_notes)
        j.tap(j.row(myNotes))
        assertTrue(j.screen is NotesFilesListActivity)
        assertEquals(myNotes, j.view<TextView>(R.id.homeTitle).text.toString())
        assertTrue(j.until { it.view<View>(R.id.progressBar).visibility == View.GONE }.rows().isEmpty())

        j.click(R.id.addButton); j.follow()
        j.click(R.id.importButton)
        assertEquals(app.getString(R.string.empty_note_name), toast())
        j.type(R.id.et_Notetitle, "Plan").click(R.id.importButton)
        assertEquals(app.getString(R.string.empty_note), toast())
        // A title with '/' is refused; the title becomes the file name, as Plan.txt shows below.
        j.type(R.id.et_Notetitle, "a/b").type(R.id.et_NoteContent, "Buy milk").click(R.id.importButton)
        assertEquals(app.getString(R.string.special_characters_not_allowed), toast())
        j.click(R.id.colorButton)
        val picked = Color.rgb(255, 200, 0)
        dialog().findViewById<ColorPickerView>(R.id.color_picker_view).selectedColor = picked
        dialog().click(R.id.lbl_Ok)
        // The picked colour shows at once as the editor's background.
        assertEquals(picked, (j.view<View>(R.id.ll_main).background as ColorDrawable).color)
        j.type(R.id.et_Notetitle, "Plan").click(R.id.importButton)
        assertTrue(j.follow())
        j.until { it.rows().size == 1 }
        assertEquals(setOf("Plan", "Buy milk"), j.rows().single().texts().toSet())
        val plan = File(notesDir, "$myNotes/Plan.txt")
        assertEquals("Buy milk", plan.readText())
        // The note colour is stored as the Int's decimal string.
        assertEquals(picked.toString(), noteRows("Plan").single().notesFileColor)
        // The same title again is refused.
        j.click(R.id.addButton); j.follow()
        j.type(R.id.et_Notetitle, "Plan").type(R.id.et_NoteContent, "x").click(R.id.importButton)
        assertEquals(app.getString(R.string.note_file_exists), toast())
        // Leaving with unsaved text brings up a dialog before the list returns.
        j.back()
        dialog().click(R.id.lbl_Ok) // discard
        assertTrue(j.follow())

        j.tap(j.row("Plan"))
        assertTrue(j.screen is CreateNoteActivity)
        assertEquals("Buy milk", j.view<EditText>(R.id.et_NoteContent).text.toString())
        assertEquals(picked, (j.view<View>(R.id.ll_main).background as ColorDrawable).color)
        // Saving under a new title renames the note: Plan.txt and its row go, and Shopping.txt
        // holds the new text with the same colour.
        j.type(R.id.et_Notetitle, "Shopping").type(R.id.et_NoteContent, "Buy milk and eggs").click(R.id.importButton)
        assertTrue(j.follow())
        j.until { it.rows().size == 1 && "Shopping" in it.rows()[0].texts() }
        assertFalse(plan.exists())
        assertEquals("Buy milk and eggs", File(notesDir, "$myNotes/Shopping.txt").readText())
        assertTrue(noteRows("Plan").isEmpty())
        assertEquals(picked.toString(), noteRows("Shopping").single().notesFileColor)

        j.longPress("Shopping").findViewById<View>(R.id.deleteAction).performClick()
        dialog().click(R.id.lbl_Ok)
        // The delete toast names the note by its title.
        assertEquals("Shopping deleted successfully", toast())
        j.until { it.rows().isEmpty() }
        assertFalse(File(notesDir, "$myNotes/Shopping.txt").exists())
        assertTrue(noteRows("Shopping").isEmpty())
    }

    @Test fun noteRecordsAndPlaysItsAudio() {
        val j = notes()
        j.tap(j.row(app.getString(R.string.my_notes)))
        j.click(R.id.addButton); j.follow()
        // Granted before record is tapped, so recording starts without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        j.click(R.id.iv_NotesRecordAudio)
        assertEquals(app.getString(R.string.recording_started), toast())
        assertEquals(View.VISIBLE, j.view<View>(R.id.chronometer).visibility)
        // What the microphone would have written.
        val scratch = j.screen.javaClass.getDeclaredField("recordedFile").run { isAccessible = true; get(j.screen) as File }
        scratch.writeBytes(ByteArray(4000) { it.toByte() })
        j.click(R.id.iv_NotesRecordAudio)
        assertEquals(app.getString(R.string.recording_stoped), toast())
        assertEquals(View.VISIBLE, j.view<View>(R.id.iv_NotesplayAudio).visibility)
        // ShadowMediaPlayer needs media info for a path before it can prepare it; a 5000ms length
        // shows as 0:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(scratch.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        j.click(R.id.iv_NotesplayAudio)
        assertEquals(View.VISIBLE, j.view<View>(R.id.ll_notesRecordingPlayer).visibility)
        assertEquals("0:05", j.view<TextView>(R.id.tv_recEndTime).text.toString())

        j.type(R.id.et_Notetitle, "Memo").click(R.id.importButton)
        assertTrue(j.follow())
        val audio = File(notesDir, app.getString(R.string.my_notes) + "/Memo.m4a")
        assertEquals(4000L, audio.length())
        // Saving moves the recording: the new file has all 4000 bytes and the scratch file is
        // gone.
        assertFalse(scratch.exists())
        // The saved path needs its own media info, since the player now opens the moved file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        j.until { it.rows().size == 1 }
        j.tap(j.row("Memo"))
        assertEquals(View.VISIBLE, j.view<View>(R.id.iv_NotesplayAudio).visibility)
        j.click(R.id.iv_NotesplayAudio)
        assertEquals("0:05", j.view<TextView>(R.id.tv_recEndTime).text.toString())
        j.back()
        j.longPress("Memo").findViewById<View>(R.id.deleteAction).performClick()
        dialog().click(R.id.lbl_Ok)
        assertFalse(audio.exists())
    }

    /**
     * Rows of TableToDo with exactly this to-do name.
     */
    private fun toDoRows(name: String) = ToDoDatabaseDAL(app).getAllToDoInfoFromDatabase("SELECT * FROM TableToDo WHERE ToDoName = '$name'")

    /**
     * Every call unlocks afresh; the tick test uses a second call as a later start of the app.
     */
    private fun toDos(pin: String = PIN) = unlock(pin).feature(7)

    /** On the to-do list: add one with these tasks (not saved yet). */
    private fun Journey.newToDo(title: String, vararg tasks: String): Journey {
        click(R.id.addButton); follow()
        return type(R.id.titleInput, title).fill(*tasks)
    }

    /** On the to-do form: type the tasks, adding a row for each after the first. */
    private fun Journey.fill(vararg tasks: String): Journey {
        // The form starts with one task row, and each later row is added with tv_addTask, so task
        // i fills child i of tl_TodoTasks.
        tasks.forEachIndexed { i, t ->
            if (i > 0) click(R.id.tv_addTask)
            view<android.view.ViewGroup>(R.id.tl_TodoTasks).getChildAt(i).findViewById<EditText>(R.id.et_text).setText(t)
        }
        return this
    }

    /**
     * All texts in the list row, used to check which tasks the card shows.
     */
    private fun Journey.card(name: String) = row(name).texts()

    /**
     * An empty title is refused, then a list with no tasks. Three tasks with a colour are saved.
     * Ticking Eggs strikes it through and writes the tick to the to-do file at once, and a fresh
     * unlock reads the tick back.
     */
    @Test fun toDoCreateWithItemsAndColourThenTickKeptAcrossRestart() {
        val j = toDos()
        assertTrue(j.rows().isEmpty())
        j.click(R.id.addButton); j.follow()
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.enter_title), toast())
        j.back()
        j.newToDo("Shop")
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.add_item_todo_list), toast())
        j.fill("Milk", "Eggs", "Bread")
        j.click(R.id.colorButton)
        val picked = Color.rgb(0, 160, 90)
        dialog().findViewById<ColorPickerView>(R.id.color_picker_view).selectedColor = picked
        dialog().click(R.id.lbl_Ok)
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.task_saved), toast())
        assertTrue(j.follow())
        assertEquals(listOf("Shop"), j.rows().map { it.findViewById<TextView>(R.id.tv_ToDoName).text.toString() })
        // Only Milk and Eggs are required on the card; the test does not check for Bread there.
        assertTrue(j.card("Shop").containsAll(listOf("Milk", "Eggs")))
        assertEquals(picked, (j.row("Shop").findViewById<View>(R.id.colorBorder).background as ColorDrawable).color)
        assertEquals(listOf("Milk" to false, "Eggs" to false, "Bread" to false), ToDoFile.read("Shop"))
        assertEquals(picked.toString(), toDoRows("Shop").single().toDoColor)

        j.tap(j.row("Shop"))
        assertTrue(j.screen is ToDoDetailsActivity)
        val eggs = j.view<android.view.ViewGroup>(R.id.tl_TodoTasks).getChildAt(1)
        eggs.findViewById<CheckBox>(R.id.checkBox).performClick()
        // A ticked task is drawn with strike-through.
        assertTrue(eggs.findViewById<TextView>(R.id.tv_text).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The tick is stored at once, before Done is pressed.
        assertEquals(listOf("Milk" to false, "Eggs" to true, "Bread" to false), ToDoFile.read("Shop"))
        j.click(R.id.doneButton); j.follow()
        // Back on the list, the card's tv_task2c is visible after the second task was ticked.
        assertEquals(View.VISIBLE, j.row("Shop").findViewById<View>(R.id.tv_task2c).visibility)

        val again = toDos() // a later start

        again.tap(again.row("Shop"))
        // Checks the first three task rows in order; the stored ticks must come back as false,
        // true, false.
        val ticks = (0 until 3).map { again.view<android.view.ViewGroup>(R.id.tl_TodoTasks).getChildAt(it).findViewById<CheckBox>(R.id.checkBox).isChecked }
        assertEquals(listOf(false, true, false), ticks)
    }

    /**
     * Editing renames Trip to Holiday and adds Passport, which iv_RowUp moves above Tickets; the
     * old file and row are replaced. The next Add opens a blank form with the edit flag off, and a
     * delete removes the file and the row.
     */
    @Test fun toDoEditThenAddStartsEmptyThenDelete() {
        val j = toDos()
        j.newToDo("Trip", "Tickets").click(R.id.saveButton)
        j.follow()
        j.longPress("Trip").findViewById<View>(R.id.editAction).performClick()
        j.idle(1); j.follow()
        assertTrue(j.screen is CreateToDoActivity)
        assertEquals("Trip", j.view<EditText>(R.id.titleInput).text.toString())
        j.type(R.id.titleInput, "Holiday").click(R.id.tv_addTask)
        val rows = j.view<android.view.ViewGroup>(R.id.tl_TodoTasks)
        rows.getChildAt(1).findViewById<EditText>(R.id.et_text).setText("Passport")
        // Moving the second row up puts Passport first, so the saved order is Passport, then
        // Tickets.
        rows.getChildAt(1).findViewById<View>(R.id.iv_RowUp).performClick()
        j.click(R.id.saveButton); j.follow()
        assertEquals(listOf("Holiday"), j.rows().map { it.findViewById<TextView>(R.id.tv_ToDoName).text.toString() })
        assertFalse(ToDoFile.of("Trip").exists())
        assertEquals(listOf("Passport" to false, "Tickets" to false), ToDoFile.read("Holiday"))
        assertTrue(toDoRows("Trip").isEmpty() && toDoRows("Holiday").size == 1)

        j.click(R.id.addButton); j.follow()
        // The shared edit flag is false again, so the new form opens blank under the create title.
        assertFalse(CommonUtils.ToDoListEdit)
        assertEquals("", j.view<EditText>(R.id.titleInput).text.toString())
        assertEquals(app.getString(R.string.create_task), j.view<TextView>(R.id.homeTitle).text.toString())
        j.back()

        j.longPress("Holiday").findViewById<View>(R.id.deleteAction).performClick()
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.task_deleted), toast())
        assertTrue(j.follow())
        assertTrue(j.rows().isEmpty())
        assertFalse(ToDoFile.of("Holiday").exists())
        assertTrue(toDoRows("Holiday").isEmpty())
    }
}
