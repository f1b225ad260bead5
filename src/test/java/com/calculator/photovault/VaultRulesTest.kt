package com.calculator.photovault

import android.graphics.Point
import com.calculator.photovault.models.WalletCategoriesFieldDBPojo
import com.calculator.photovault.ui.calculator.EquationEvaluator
import com.calculator.photovault.ui.photo.PhotoAlbumDatabaseDAL
import com.calculator.photovault.ui.photo.PhotoDatabaseDAL
import com.calculator.photovault.ui.wallet.WalletEntryDBPojo
import com.calculator.photovault.ui.wallet.WalletEntryWriteXml
import com.calculator.photovault.utilities.PatternMethods
import com.calculator.photovault.utilities.ReadXmlEntry
import com.calculator.photovault.utilities.SecurityLocksCommonUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.Utilities
import com.calculator.photovault.utilities.WalletCommonUtils
import com.calculator.photovault.utilities.extensions.getprivatePathPassword
import com.calculator.photovault.vault.freshVault
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Rules that the vault's jobs rest on, through the classes as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class VaultRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun fresh() = freshVault()
    @After fun realAccount() { SecurityLocksCommonUtils.IsFakeAccount = 0 }

    @Test fun calculatorEvaluatesPrecedenceParenthesesAndDecimals() {
        val eval = EquationEvaluator(app)
        assertEquals(14.0, eval.solve("2 + 3 * 4"), 1e-9)
        assertEquals(20.0, eval.solve("( 2 + 3 ) * 4"), 1e-9)
        assertEquals(0.75, eval.solve("1.5 / 2"), 1e-9)
        assertEquals("0.3", eval.formatNumber(eval.solve("0.1 + 0.2")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun calculatorRejectsMalformedEntry() {
        EquationEvaluator(app).solve("2 + * 3")
    }

    @Test fun patternsCompareByTheCellsInOrder() {
        val l = listOf(Point(0, 0), Point(0, 1), Point(0, 2), Point(1, 2))
        assertEquals("1478", PatternMethods.convertPatternToNo(l))
        assertNotEquals(PatternMethods.convertPatternToNo(l), PatternMethods.convertPatternToNo(l.reversed()))
    }

    @Test fun decoyAlbumsStayApartAndRenameMovesPhotoPaths() {
        val albums = PhotoAlbumDatabaseDAL(app)
        val photos = PhotoDatabaseDAL(app)
        val dir = StorageOptionsUtils.STORAGEPATH + StorageOptionsUtils.PHOTOS
        albums.AddAlbum("Trip", dir + "Trip")
        val trip = albums.GetAlbum("Trip")!!
        photos.AddPhoto(trip.id, "a.jpg", dir + "Trip/a#jpg", "/sdcard/DCIM/a.jpg")
        SecurityLocksCommonUtils.IsFakeAccount = 1
        albums.AddAlbum("Decoy", dir + "Decoy")
        assertEquals(listOf("Decoy", PhotoAlbumDatabaseDAL.DEFAULT_ALBUM), albums.GetAlbums(0).map { it.albumName })
        assertTrue(photos.getPhotoByAlbumId(trip.id).isEmpty())
        SecurityLocksCommonUtils.IsFakeAccount = 0
        assertFalse(albums.GetAlbums(0).any { it.albumName == "Decoy" })
        albums.UpdateAlbum(trip.id, "Holiday", dir + "Holiday")
        assertEquals(dir + "Holiday/a#jpg", photos.getPhotoByAlbumId(trip.id).single().folderLockPhotoLocation)
        albums.DeleteAlbumById(trip.id)
        assertTrue(photos.getPhotoByAlbumId(trip.id).isEmpty())
    }

    @Test fun hiddenFileUnhidesToItsPathWithItsBytes() {
        val original = File(app.getExternalFilesDir(null), "DCIM/cat.jpg").apply { parentFile!!.mkdirs() }
        val bytes = ByteArray(777) { (it * 13).toByte() }
        original.writeBytes(bytes)
        val hidden = File(Utilities.NSHideFile(app, original, File(app.filesDir, "vault/Album")))
        Utilities.NSEncryption(hidden)
        assertFalse(original.exists())
        assertEquals("cat#jpg", hidden.name)
        assertFalse(hidden.readBytes().contentEquals(bytes))
        assertTrue(Utilities.NSUnHideFile(app, hidden.path, original.path))
        assertArrayEquals(bytes, original.readBytes())
        assertEquals("cat.jpg", Utilities.ChangeFileExtentionToOrignal(Utilities.ChangeFileExtention("cat.jpg")))
    }

    @Test fun walletCategoryAndEntryXmlReadBack() {
        val utils = WalletCommonUtils()
        utils.createDefaultCategories(app)
        val category = utils.getCurrentCategoryData(app, app.getString(R.string.bank_account))
        assertTrue(category.categoryFields.isNotEmpty())
        val entry = WalletEntryDBPojo().apply {
            categoryName = category.categoryName
            entryName = "Main & <savings>"
            fields = category.categoryFields.map { f ->
                WalletCategoriesFieldDBPojo().apply { fieldName = f.fieldName; fieldValue = "v-" + f.fieldName; isSecured = f.isSecured }
            }
        }
        assertTrue(WalletEntryWriteXml.write(entry, app, true))
        val path = app.getprivatePathPassword() + StorageOptionsUtils.WALLET + entry.categoryName + File.separator +
            StorageOptionsUtils.ENTRY + entry.entryName + StorageOptionsUtils.WALLET_ENTRY_FILE_EXTENSION
        val read = ReadXmlEntry.parseXML(path)!!
        assertEquals("Main & <savings>", read.entryName)
        assertEquals(entry.fields.map { it.fieldValue to it.isSecured }, read.fields.map { it.fieldValue to it.isSecured })
    }
}
