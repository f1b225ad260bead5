/*
 * Parses one wallet category from an XML string with a pull parser, walking events in order to
 * fill a category object and a list of its fields. The text of the latest text event is kept and
 * assigned when the matching end tag arrives, so values depend on this ordering. Any error outside
 * the per-value catch returns null.
 */
package com.calculator.photovault.utilities

import com.calculator.photovault.models.WalletCategoriesFieldDBPojo
import com.calculator.photovault.ui.wallet.WalletCategoriesDBPojo

import java.io.ByteArrayInputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object ReadWalletCategoryXml {
    @JvmStatic
    fun readCategoryFromXml(str: String): WalletCategoriesDBPojo? {
        var myWalletCategoriesDBPojo: WalletCategoriesDBPojo? = null

        try {
            var myWalletCategoriesFieldDBPojo: WalletCategoriesFieldDBPojo? = null
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            val dbPojoArrayList = ArrayList<WalletCategoriesFieldDBPojo>()
            var text = ""
            val inputStream = ByteArrayInputStream(str.toByteArray())
            parser.setInput(inputStream, null)
            // Moves to the first start tag. If the content does not begin with a tag, this throws
            // and the method returns null.
            parser.nextTag()
            var eventType = parser.eventType

            while (eventType != XmlPullParser.END_DOCUMENT) {
                val elementName = parser.name
                if (eventType == XmlPullParser.START_TAG) {
                    if (elementName.equals("CategoryInfo")) {
                        myWalletCategoriesDBPojo = WalletCategoriesDBPojo()
                    } else if (elementName.equals("FieldName")) {
                        myWalletCategoriesFieldDBPojo = WalletCategoriesFieldDBPojo()
                    }
                } else {
                    if (eventType == XmlPullParser.TEXT) {
                        text = parser.text
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // End tags that come before a CategoryInfo start tag are ignored, so
                        // values without an enclosing category are dropped.
                        if (myWalletCategoriesDBPojo != null) {
                            // A malformed field value is logged and skipped; parsing goes on
                            try {
                                // A non-numeric IconIndex such as "x" makes toInt throw. The catch
                                // below logs it and leaves the icon index unchanged.
                                when (elementName) {
                                    "CategoryName" -> myWalletCategoriesDBPojo.categoryName = text
                                    "IconIndex" -> myWalletCategoriesDBPojo.categoryIconIndex =
                                        text.toInt()

                                    "FieldName" -> myWalletCategoriesFieldDBPojo!!.fieldName = text
                                    "IsSecured" -> if (myWalletCategoriesFieldDBPojo != null) {
                                        myWalletCategoriesFieldDBPojo.secured =
                                            text.toBoolean()
                                        // A field joins the list only when its IsSecured tag
                                        // closes, so a FieldName with no following IsSecured is
                                        // not kept.
                                        dbPojoArrayList.add(myWalletCategoriesFieldDBPojo)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                eventType = parser.next()
            }

            // Set only when a CategoryInfo start tag was seen; otherwise null is returned.
            myWalletCategoriesDBPojo?.categoryFields = dbPojoArrayList
            return myWalletCategoriesDBPojo

        } catch (e: Exception) {
            return null
        }
    }
}
