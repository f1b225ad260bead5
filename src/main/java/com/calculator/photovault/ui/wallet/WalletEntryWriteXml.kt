/*
 * Builds an XML document for a wallet entry in memory and stores it as a file under the
 * app-private password folder, with one directory per category. write serialises an EntryInfo
 * element that holds the category name, the entry name and one Field element per field. It then
 * resolves the path with entryFile, creates any missing directories and writes the text, encoding
 * it first when asked. entryFile needs only the two names, so the same path can be rebuilt without
 * an entry object.
 */
package com.calculator.photovault.ui.wallet

import android.content.Context
import android.util.Xml
import com.calculator.photovault.utilities.DecodeEncodeUtils
import com.calculator.photovault.utilities.StorageOptionsUtils
import com.calculator.photovault.utilities.extensions.getprivatePathPassword
import java.io.File
import java.io.StringWriter

/**
 * Writes a wallet entry to its file in the app-private password folder, in the format that
 * ReadXmlEntry reads.
 */
object WalletEntryWriteXml {
    /** The file of an entry: <private path> + WALLET + category + "/" + ENTRY + name + extension. */
    @JvmStatic
    fun entryFile(context: Context, categoryName: String?, entryName: String?) = File(
        context.getprivatePathPassword() + StorageOptionsUtils.WALLET + categoryName +
                File.separator + StorageOptionsUtils.ENTRY + entryName +
                StorageOptionsUtils.WALLET_ENTRY_FILE_EXTENSION
    )

    /** isEncrypted: store the XML encrypted with DecodeEncodeUtils. Returns true when written. */
    @JvmStatic
    fun write(entry: WalletEntryDBPojo, context: Context, isEncrypted: Boolean): Boolean {
        // Any exception, whether from serialising, creating directories or writing, is printed and
        // turned into false instead of reaching the caller.
        return try {
            val writer = StringWriter()
            val xml = Xml.newSerializer()
            xml.setOutput(writer)
            xml.startDocument("UTF-8", true)
            xml.startTag(null, "EntryInfo")
            // A null name or value is written as empty text, so every tag is always present in the
            // output.
            xml.startTag(null, "CategoryName").text(entry.categoryName ?: "").endTag(null, "CategoryName")
            xml.startTag(null, "EntryName").text(entry.entryName ?: "").endTag(null, "EntryName")
            for (field in entry.fields ?: emptyList()) {
                xml.startTag(null, "Field")
                xml.startTag(null, "FieldName").text(field.fieldName ?: "").endTag(null, "FieldName")
                xml.startTag(null, "FieldValue").text(field.fieldValue ?: "").endTag(null, "FieldValue")
                // Written with toString, so the element holds the text true or false.
                xml.startTag(null, "IsSecured").text(field.secured.toString()).endTag(null, "IsSecured")
                xml.endTag(null, "Field")
            }
            xml.endTag(null, "EntryInfo")
            xml.endDocument()
            val file = entryFile(context, entry.categoryName, entry.entryName)
            // Creates the category folder the first time an entry of it is written. The result of
            // mkdirs is not checked; a folder that could not be made shows up as an exception from
            // writeText, and write then returns false.
            file.parentFile?.mkdirs()
            val content = writer.toString()
            // Encoding covers the whole serialised string, so a reader must decode the entire file
            // before parsing it. writeText uses UTF-8 by default, which matches the encoding
            // declared in the document header.
            file.writeText(if (isEncrypted) DecodeEncodeUtils.getEncodedString(content) else content)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
