/*
 * Parses one wallet entry file into a WalletEntryDBPojo with its list of fields. It reads the
 * whole file and decodes it unless it begins with '<' after whitespace. It then walks the
 * pull-parser events: a start tag clears the text and opens an entry or field object, a text event
 * keeps its text, and an end tag stores that text in the open object. Any read, decode or parse
 * failure is printed and gives null.
 */
package com.calculator.photovault.utilities

import com.calculator.photovault.models.WalletCategoriesFieldDBPojo
import com.calculator.photovault.ui.wallet.WalletEntryDBPojo
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import java.io.StringReader

/**
 * Reads a wallet entry file written by WalletEntryWriteXml:
 * EntryInfo{CategoryName, EntryName, Field{FieldName, FieldValue, IsSecured}*}, stored encrypted
 * (DecodeEncodeUtils) or as plain XML.
 */
object ReadXmlEntry {
    @JvmStatic
    fun parseXML(filePath: String): WalletEntryDBPojo? {
        return try {
            var xml = File(filePath).readText()
            if (!xml.trimStart().startsWith("<")) {
                xml = DecodeEncodeUtils.getDecodedString(xml)
            }
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(xml))
            var entry: WalletEntryDBPojo? = null
            var field: WalletCategoriesFieldDBPojo? = null
            val fields = ArrayList<WalletCategoriesFieldDBPojo>()
            var text = ""
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // An empty element must not take the text of the one before it.
                        text = ""
                        when (parser.name) {
                            "EntryInfo" -> entry = WalletEntryDBPojo()
                            "Field" -> field = WalletCategoriesFieldDBPojo()
                        }
                    }
                    // Only the latest text event before an end tag is kept, so each value element
                    // is expected to hold plain text.
                    XmlPullParser.TEXT -> text = parser.text
                    XmlPullParser.END_TAG -> when (parser.name) {
                        "CategoryName" -> entry?.categoryName = text
                        "EntryName" -> entry?.entryName = text
                        "FieldName" -> field?.fieldName = text
                        "FieldValue" -> field?.fieldValue = text
                        "IsSecured" -> field?.secured = text.toBoolean()
                        "Field" -> field?.let { fields.add(it) }
                    }
                }
                eventType = parser.next()
            }
            // If no EntryInfo tag appears, entry stays null and the result is null even for
            // well-formed XML.
            entry?.fields = fields
            entry
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
