/*
 * Tests of the wallet and of the decoy vault, each starting at the launcher. Each test checks both
 * what the screens show and what is stored. Entry rows are read through WalletEntriesDatabaseDAL
 * queries, and entry files are looked up under the private password path. The decoy test fills the
 * real vault, unlocks with the decoy PIN, and checks that nothing is shared and that names the
 * real vault holds are refused. It then unlocks the real vault again to see it unchanged. Files,
 * the database and the static account flag persist within a test, so each test starts from
 * freshVault and ends by resetting the flag.
 */
package com.calculator.photovault.vault

import android.app.AppOpsManager
import android.os.Process
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.calculator.photovault.Journey
import com.calculator.photovault.R
import com.calculator.photovault.ui.wallet.WalletCategoriesDatabaseDAL
import com.calculator.photovault.ui.wallet.WalletEntriesDatabaseDAL
import com.calculator.photovault.utilities.ReadXmlEntry
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.WalletCommonUtils
import com.calculator.photovault.utilities.extensions.getprivatePathNote
import com.calculator.photovault.utilities.extensions.getprivatePathPassword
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
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** The wallet (W1-W6) and the decoy vault kept apart from the real one (X1), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletDecoyTest {
    /**
     * freshVault must run before anything else, because statics persist between tests.
     */
    @Before fun fresh() {
        freshVault()
        // The entry fields' TextInputLayouts ask for a frame in every frame; frames then come with the clock only.
        ShadowChoreographer.setPaused(true)
        // With a 16 ms delay, each 100 ms idle in frame advances about six frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }
    /**
     * Unlocking with the decoy PIN leaves IsFakeAccount at 1 in a static, so the next test is put
     * back in the real account.
     */
    @After fun realAccount() { SecurityLocksCommonUtils.IsFakeAccount = 0 }

    private val bank get() = app.getString(R.string.bank_account)
    /**
     * The name goes straight into the SQL text; the tests use only plain letters.
     */
    private fun entryRows(name: String) = WalletEntriesDatabaseDAL(app).getAllEntriesInfoFromDatabase(
        "SELECT * FROM TableWalletEntries WHERE WalletEntryFileName = '$name'")
    /**
     * Builds the private password path, then WALLET and the category, then a slash and ENTRY, then
     * the name and the entry extension. For the bank category and "Savings", that gives the bank
     * folder's entry file for Savings.
     */
    private fun entryFile(category: String, name: String) = File(app.getprivatePathPassword() + StorageOptionsUtils.WALLET +
        category + "/" + StorageOptionsUtils.ENTRY + name + StorageOptionsUtils.WALLET_ENTRY_FILE_EXTENSION)

    /**
     * Fourteen is the number of categories the tests expect a vault to start with; the database
     * check below confirms it.
     */
    private fun Journey.wallet(): Journey = feature(5).until { it.rows().size == 14 }

    /** On the categories: open one and wait for its entries. */
    private fun Journey.category(name: String): Journey = tap(row(name))
        .until { it.view<View>(R.id.addButton).visibility == View.VISIBLE || it.view<View>(R.id.addButtonCenter).visibility == View.VISIBLE }

    /** The entry screen's value boxes, once its rows are built. */
    private fun Journey.fields(): List<EditText> {
        val table = view<ViewGroup>(R.id.tableLayoutNewEntryFields)
        // The rows are filled in the background, so the wait is for both a first row and the
        // progress bar being gone.
        until { table.childCount > 0 && it.view<View>(R.id.progressBar).visibility == View.GONE }
        return (0 until table.childCount).map { table.getChildAt(it).findViewById(R.id.et_entryValue) }
    }

    /** On a category's entries: add one with a name, a bank name and a secured number. */
    private fun Journey.addEntry(vararg values: String): Journey {
        tap(view(if (view<View>(R.id.addButton).visibility == View.VISIBLE) R.id.addButton else R.id.addButtonCenter))
        val f = fields()
        // Values fill fields in their order: name, bank name, account holder, account number and
        // branch. An empty string leaves its field blank.
        values.forEachIndexed { i, v -> f[i].setText(v) }
        return click(R.id.saveButton)
    }

    @Test fun categoriesOnFirstOpenThenAddAnEntry() {
        val j = unlock(PIN).wallet()
        // Arrived from home, as from any screen: leaving the app from here closes the vault.
        assertTrue(SecurityLocksCommonUtils.IsAppDeActive)
        assertTrue(j.names().containsAll(listOf(bank, app.getString(R.string.atm), app.getString(R.string.wifi))))
        // Only non-decoy categories are counted, so the decoy vault's own categories do not affect
        // this total.
        assertEquals(14, WalletCategoriesDatabaseDAL(app).getAllCategoriesInfoFromDatabase(
            "SELECT * FROM TableWalletCategories WHERE WalletCategoriesFileIsDecoy = 0").size)
        j.category(bank)
        assertEquals(bank, j.view<TextView>(R.id.homeTitle).text.toString())
        assertTrue(j.rows().isEmpty())
        j.tap(j.view(R.id.addButtonCenter))
        var f = j.fields()
        assertEquals(listOf("Name", "Bank Name", "Account Holder", "Account Number", "Branch"), f.map { it.hint.toString() })
        assertEquals(View.GONE, j.view<View>(R.id.editButton).visibility)
        // While a new entry is being made, the account number row shows no lock toggle.
        assertFalse(j.view<ViewGroup>(R.id.tableLayoutNewEntryFields).getChildAt(3).findViewById<View>(R.id.securityCheck).isShown)
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.entry_name_enter), toast())
        // The slash and exclamation mark make this name invalid.
        f[0].setText("Main/Acc!")
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.special_characters_not_allowed), toast())
        // Fields 0, 1 and 3 are the name, the bank name and the account number.
        f[0].setText("savings"); f[1].setText("City Bank"); f[3].setText("12345678")
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.entry_saved), toast())
        // The fields are read again because saving rebuilds the rows.
        f = j.fields()
        assertEquals("savings", f[0].text.toString()) // as typed; the entry is named "Savings"
        assertEquals(View.VISIBLE, j.view<View>(R.id.editButton).visibility)
        assertEquals(View.VISIBLE, j.view<View>(R.id.deleteButton).visibility)
        val file = entryFile(bank, "Savings")
        // The secured account number is not written to the file as plain text.
        assertFalse(file.readText().contains("12345678"))
        val row = entryRows("Savings").single()
        assertEquals(WalletCommonUtils.WalletCurrentCategoryId, row.categoryId)
        assertEquals(file.path, row.entryFileLocation)
        j.back()
        assertEquals(listOf("Savings"), j.until { it.rows().size == 1 }.rows().map { it.findViewById<TextView>(R.id.titleTv).text.toString() })
        // "Savings" clashes with the entry saved from "savings" above, so it is refused.
        j.addEntry("Savings")
        assertEquals(app.getString(R.string.entry_exists), toast())
    }

    @Test fun entryViewMaskedThenEditRenameThenDelete() {
        // The account holder is left blank, and the branch is not given at all.
        val j = unlock(PIN).wallet().category(bank).addEntry("Savings", "City Bank", "", "12345678").back()
        j.until { it.rows().size == 1 }.tap(j.row("Savings"))
        val f = j.fields()
        val table = j.view<ViewGroup>(R.id.tableLayoutNewEntryFields)
        val lock = table.getChildAt(3).findViewById<CompoundButton>(R.id.securityCheck)
        // On an opened entry, the number's lock is shown and checked, and the value is masked;
        // clicking the lock shows the plain digits.
        assertTrue(lock.isShown && lock.isChecked)
        assertTrue(f[3].transformationMethod is PasswordTransformationMethod)
        lock.performClick()
        assertTrue(f[3].transformationMethod is HideReturnsTransformationMethod)
        assertEquals("12345678", f[3].text.toString())
        // The bank name row has no lock, and the empty branch field is hidden while the entry is
        // viewed.
        assertEquals(View.GONE, table.getChildAt(1).findViewById<View>(R.id.securityCheck).visibility)
        assertEquals(View.GONE, f[4].visibility)
        // The id is kept so the rename can be shown to keep the same entry.
        val id = entryRows("Savings").single().entryFileId

        j.click(R.id.editButton)
        j.fields().let { it[0].setText("Checking"); it[1].setText("Town Bank") }
        j.click(R.id.saveButton)
        assertEquals(app.getString(R.string.entry_saved), toast())
        assertEquals("Checking", j.fields()[0].text.toString())
        // Renaming moves the entry: the old file and row are gone, while the id stays and the new
        // file holds the edited bank name.
        assertFalse(entryFile(bank, "Savings").exists())
        assertTrue(entryRows("Savings").isEmpty())
        val row = entryRows("Checking").single()
        assertEquals(id, row.entryFileId)
        assertEquals(entryFile(bank, "Checking").path, row.entryFileLocation)
        assertEquals("Town Bank", ReadXmlEntry.parseXML(row.entryFileLocation)!!.fields[1].fieldValue)

        j.click(R.id.deleteButton)
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.entry_deleted), toast())
        // follow must find a screen to move to once the entry screen closes after the delete.
        assertTrue(j.follow())
        j.until { it.view<View>(R.id.addButtonCenter).visibility == View.VISIBLE }
        assertTrue(j.rows().isEmpty())
        assertFalse(entryFile(bank, "Checking").exists())
        assertTrue(entryRows("Checking").isEmpty())
    }

    /**
     * An edited but unsaved name does not redirect the delete: the entry opened, Savings, goes,
     * and the existing Checking stays.
     */
    @Test fun deleteWhileEditingAfterTypingAnotherNameDeletesTheOpenedEntry() {
        val j = unlock(PIN).wallet().category(bank).addEntry("Savings").back()
        j.until { it.rows().size == 1 }.addEntry("Checking").back()
        j.until { it.rows().size == 2 }.tap(j.row("Savings")).fields()
        j.click(R.id.editButton)
        j.fields()[0].setText("Checking")
        j.click(R.id.deleteButton)
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.entry_deleted), toast())
        assertTrue(j.follow())
        assertEquals(listOf("Checking"), j.until { it.rows().size == 1 }.rows().map { it.findViewById<TextView>(R.id.titleTv).text.toString() })
        assertTrue(entryRows("Savings").isEmpty())
        assertFalse(entryFile(bank, "Savings").exists())
        assertEquals(entryFile(bank, "Checking").path, entryRows("Checking").single().entryFileLocation)
        assertTrue(entryFile(bank, "Checking").exists())
    }

    private val myNotes get() = app.getString(R.string.my_notes)
    /**
     * Diary.txt in the default notes folder under the private note path; the decoy test compares
     * its text.
     */
    private val diary get() = File(app.getprivatePathNote() + StorageOptionsUtils.NOTES + myNotes, "Diary.txt")

    /** From home: Photos opens the default album over the album list; back from that album (it finishes) shows the list. */
    private fun Journey.albums(): Journey {
        feature(0)
        // Only checks that the default album's gallery was started; the journey stays on the album
        // list.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("PhotosGalleryActivity"))
        return this
    }

    /** From home: the photo albums, notes folders, a default notes folder's notes and the to-dos, each back home. */
    private fun Journey.look(): List<List<String>> {
        val albums = albums().names().also { back() }
        // Folders load on a worker thread, so the wait is for the list to fill.
        val folders = feature(6).until { it.names().isNotEmpty() }.names()
        val notes = tap(row(myNotes)).until { it.view<View>(R.id.progressBar).visibility == View.GONE }.rows().map { it.findViewById<TextView>(R.id.titleTv).text.toString() }
        // Goes from the notes back to the folders, then back home.
        back().back()
        // To-do rows name their item in tv_ToDoName, not titleTv.
        val toDos = feature(7).rows().map { it.findViewById<TextView>(R.id.tv_ToDoName).text.toString() }.also { back() }
        return listOf(albums, folders, notes, toDos)
    }

    /** From home: makes an album, a notes folder, a note in the default folder and a to-do, back home. */
    private fun Journey.make(album: String, folder: String, note: String, toDo: String) {
        albums().click(R.id.addButton)
        dialog().findViewById<EditText>(R.id.nameInput).setText(album)
        dialog().click(R.id.lbl_Ok)
        back()
        feature(6).until { it.names().isNotEmpty() }.click(R.id.addButton)
        dialog().findViewById<EditText>(R.id.et_folderName).setText(folder)
        dialog().click(R.id.lbl_Ok)
        // Waits for the new folder to show, then adds a note to the default folder.
        tap(until { folder in it.names() }.row(myNotes)).click(R.id.addButton).follow()
        // The note's content is its title followed by " text"; for example, Diary holds "Diary
        // text".
        type(R.id.et_Notetitle, note).type(R.id.et_NoteContent, "$note text").click(R.id.importButton).follow()
        back().back()
        feature(7).click(R.id.addButton).follow()
        // The first task row gets "Rice", so the to-do has a task to save.
        type(R.id.titleInput, toDo).view<ViewGroup>(R.id.tl_TodoTasks).getChildAt(0).findViewById<EditText>(R.id.et_text).setText("Rice")
        click(R.id.saveButton).follow()
        back()
    }

    @Test fun decoyVaultKeepsItsOwnAlbumsFoldersNotesToDosAndEntries() {
        // Marks all-files access as granted for this app, through the app-op that access is
        // checked by.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val real = unlock(PIN)
        assertEquals(0, SecurityLocksCommonUtils.IsFakeAccount)
        real.make("Trip", "Work", "Diary", "Groceries")
        // Three backs lead from the entry to the entries, then to the categories, then home.
        real.wallet().category(bank).addEntry("Savings", "City Bank").back().back().back()

        // A second launch in the same test; the files and database the real vault wrote are still
        // there.
        val decoy = unlock(DECOY_PIN)
        assertEquals(1, SecurityLocksCommonUtils.IsFakeAccount)
        val (albums, folders, notes, toDos) = decoy.look()
        assertFalse("Trip" in albums)
        // The decoy sees only its default folder, not the real vault's Work.
        assertEquals(listOf(myNotes), folders)
        assertTrue(notes.isEmpty() && toDos.isEmpty())
        // A name the real vault holds on disk is not taken over.
        decoy.feature(6).until { it.names().isNotEmpty() }.click(R.id.addButton)
        dialog().findViewById<EditText>(R.id.et_folderName).setText("Work")
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.note_folder_exists), toast())
        dialog().click(R.id.lbl_Cancel)
        decoy.tap(decoy.row(myNotes)).click(R.id.addButton).follow()
        // A note title the real vault uses in the same folder is refused, and the real note's text
        // is left as it was.
        decoy.type(R.id.et_Notetitle, "Diary").type(R.id.et_NoteContent, "decoy text").click(R.id.importButton)
        assertEquals(app.getString(R.string.note_file_exists), toast())
        assertEquals("Diary text", diary.readText())
        // Under a new title, the same note saves.
        decoy.type(R.id.et_Notetitle, "Alibi").click(R.id.importButton).follow()
        decoy.back().back()
        decoy.make("Fake", "Bills", "Plans", "Chores")
        // Nor is a folder renamed onto it.
        decoy.feature(6).longPress("Bills").findViewById<View>(R.id.editAction).performClick()
        dialog().findViewById<EditText>(R.id.et_folderName).setText("Work")
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.note_folder_exists), toast())
        dialog().click(R.id.lbl_Cancel)
        decoy.back()
        // The decoy has its own set of 14 categories, flagged as decoy.
        decoy.wallet()
        assertEquals(14, WalletCategoriesDatabaseDAL(app).getAllCategoriesInfoFromDatabase(
            "SELECT * FROM TableWalletCategories WHERE WalletCategoriesFileIsDecoy = 1").size)
        decoy.category(bank)
        assertTrue(decoy.rows().isEmpty())
        // The decoy's bank list is empty, yet the real vault's Savings in the same category blocks
        // the name.
        decoy.addEntry("Savings", "Other Bank")
        assertEquals(app.getString(R.string.entry_exists), toast())
        // After the refused save, two backs lead to the categories; in another category the same
        // name is accepted.
        decoy.back().back().until { it.rows().size == 14 }.category(app.getString(R.string.atm)).addEntry("Savings", "Other Bank")
        assertEquals(app.getString(R.string.entry_saved), toast())
        decoy.click(R.id.deleteButton)
        dialog().click(R.id.lbl_Ok)
        assertEquals(app.getString(R.string.entry_deleted), toast())
        assertTrue(decoy.follow())
        // The one Savings row left is the real vault's, so the decoy's entry was the one deleted.
        assertEquals(0, entryRows("Savings").single().entryFileIsDecoy)

        val again = unlock(PIN)
        assertEquals(0, SecurityLocksCommonUtils.IsFakeAccount)
        val (albums2, folders2, notes2, toDos2) = again.look()
        assertTrue("Trip" in albums2 && "Fake" !in albums2)
        // Back in the real vault, Work is still there and the decoy's Bills is not.
        assertEquals(setOf(myNotes, "Work"), folders2.toSet())
        assertEquals(listOf("Diary"), notes2)
        assertEquals(listOf("Groceries"), toDos2)
        assertEquals("Diary text", diary.readText())
        again.wallet().category(bank)
        assertEquals(listOf("Savings"), again.rows().map { it.findViewById<TextView>(R.id.titleTv).text.toString() })
        // The real entry still holds City Bank, not the decoy's Other Bank.
        assertEquals("City Bank", ReadXmlEntry.parseXML(entryFile(bank, "Savings").path)!!.fields[1].fieldValue)
    }
}
