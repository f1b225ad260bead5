/*
 * Holds the wallet screens' shared selection state, and creates and reads category templates.
 * createDefaultCategories writes one template XML per default category into that category's
 * folder, then adds a matching database row tagged with the current account.
 * getCurrentCategoryData later reads a template back through ReadWalletCategoryXml and never
 * returns null. The remaining methods are small text and date helpers.
 */
package com.calculator.photovault.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.calculator.photovault.R;
import com.calculator.photovault.ui.wallet.WalletCategoriesDBPojo;
import com.calculator.photovault.ui.wallet.WalletCategoriesDatabaseDAL;
import com.calculator.photovault.ui.wallet.WalletCategoriesFileDBPojo;
import com.calculator.photovault.utilities.extensions.ExtensionKt;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The wallet category and entry the user is in, and the default categories. Each category has a
 * folder in the app-private password directory holding its field template (CATEGORY_TEMPLATE,
 * the XML that ReadWalletCategoryXml reads) and its entry files.
 */
public class WalletCommonUtils {
    public static int WalletCurrentCategoryId = 0;
    public static String walletCurrentCategoryName = "";
    // "" while a new entry is being made.
    public static String walletCurrentEntryName = "";
    public static int walletCategoryScrollIndex = 0;

    /**
     * There is one template per category folder, and getCurrentCategoryData reads it back.
     */
    private static final String CATEGORY_TEMPLATE = "CategoryInfo.xml";

    // Default categories in icon-index order (IconIndex = position + 1, the order of
    // R.array.wallet_drawables_list): name, then the fields. The first field is the entry's name;
    // a "*" marks a secured field.
    private static final Object[][] DEFAULT_CATEGORIES = {
            {R.string.atm, new String[]{"Name", "Bank Name", "Card Number*", "PIN*"}},
            {R.string.bank_account, new String[]{"Name", "Bank Name", "Account Holder", "Account Number*", "Branch"}},
            {R.string.business_card, new String[]{"Name", "Company", "Job Title", "Phone", "Email", "Address"}},
            {R.string.credit_card, new String[]{"Name", "Card Holder", "Card Number*", "Expiry Date", "CVV*", "PIN*"}},
            {R.string.e_commerce, new String[]{"Name", "Website", "User Name", "Password*"}},
            {R.string.email_accounts, new String[]{"Name", "Email", "Password*"}},
            {R.string.general, new String[]{"Name", "User Name", "Password*", "Notes"}},
            {R.string.health, new String[]{"Name", "Insurance Number*", "Doctor", "Phone", "Blood Group"}},
            {R.string.id_card, new String[]{"Name", "ID Number*", "Issue Date", "Expiry Date"}},
            {R.string.insurance, new String[]{"Name", "Company", "Policy Number*", "Expiry Date"}},
            {R.string.passwport_card, new String[]{"Name", "Passport Number*", "Nationality", "Issue Date", "Expiry Date"}},
            {R.string.social_network, new String[]{"Name", "Website", "User Name", "Password*"}},
            {R.string.web_accounts, new String[]{"Name", "Website", "User Name", "Password*"}},
            {R.string.wifi, new String[]{"Name", "Network Name", "Password*", "Security Type"}},
    };

    private static File categoryDir(Context context, String categoryName) {
        // The path is the password directory, then "/Wallet/", then the category name. Two
        // categories with the same name therefore share one folder.
        return new File(ExtensionKt.getprivatePathPassword(context) + StorageOptionsUtils.WALLET + categoryName);
    }

    /** Makes the default categories of the current account (real or decoy) once. */
    public void createDefaultCategories(Context context) {
        WalletCategoriesDatabaseDAL dal = new WalletCategoriesDatabaseDAL(context);
        // The decoy flag, 0 or 1, is part of the query, so the real and the decoy vault each get
        // their own default set.
        String query = "SELECT * FROM TableWalletCategories WHERE WalletCategoriesFileIsDecoy = "
                + SecurityLocksCommonUtils.IsFakeAccount;
        // If the DAL reports a category for this account, none of the defaults are made.
        if (dal.IsCategoryAlreadyExist(query)) return;
        // One timestamp is used for the whole set, so all the defaults share the same created and
        // modified dates.
        String date = getCurrentDate();
        for (int i = 0; i < DEFAULT_CATEGORIES.length; i++) {
            String name = context.getString((Integer) DEFAULT_CATEGORIES[i][0]);
            // The name is HTML-escaped because a translated name may contain '&' or '<'. The field
            // names here are fixed ASCII and are written as they are.
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CategoryInfo><CategoryName>")
                    .append(TextUtils.htmlEncode(name)).append("</CategoryName><IconIndex>").append(i + 1).append("</IconIndex>");
            for (String field : (String[]) DEFAULT_CATEGORIES[i][1]) {
                // "PIN*" gives the FieldName PIN with IsSecured true. "Bank Name" gives Bank Name
                // with false.
                boolean secured = field.endsWith("*");
                xml.append("<Field><FieldName>").append(secured ? field.substring(0, field.length() - 1) : field)
                        .append("</FieldName><IsSecured>").append(secured).append("</IsSecured></Field>");
            }
            xml.append("</CategoryInfo>");
            File dir = categoryDir(context, name);
            try {
                // commons-io creates the missing category folder before writing the file.
                FileUtils.writeStringToFile(new File(dir, CATEGORY_TEMPLATE), xml.toString(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                // A category whose template cannot be written gets no database row, so no row
                // points at a missing template. The later categories are still made.
                continue;
            }
            WalletCategoriesFileDBPojo row = new WalletCategoriesFileDBPojo();
            row.setCategoryFileName(name);
            row.setCategoryFileLocation(dir.getAbsolutePath());
            row.setCategoryFileCreatedDate(date);
            row.setCategoryFileModifiedDate(date);
            // This is the same i + 1 that was written as IconIndex in the template.
            row.setCategoryFileIconIndex(i + 1);
            row.setCategoryFileSortBy(0);
            // The row is tagged with the current account, which is the value the existence check
            // above queries on.
            row.setCategoryFileIsDecoy(SecurityLocksCommonUtils.IsFakeAccount);
            dal.addCategoryInfoInDatabase(row);
        }
    }

    /** The field template of a category; with no template, an empty category of that name. */
    public WalletCategoriesDBPojo getCurrentCategoryData(Context context, String categoryName) {
        WalletCategoriesDBPojo category = null;
        try {
            // A missing or unreadable template lands in the catch and leads to the fallback below.
            String xml = FileUtils.readFileToString(new File(categoryDir(context, categoryName), CATEGORY_TEMPLATE),
                    StandardCharsets.UTF_8);
            category = ReadWalletCategoryXml.readCategoryFromXml(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the template is missing or could not be parsed, the fallback has only its name set,
        // so callers always get an object.
        if (category == null) {
            category = new WalletCategoriesDBPojo();
            category.setCategoryName(categoryName);
        }
        return category;
    }

    // Sorts as text, as the ORDER BY ... ModifiedDate DESC queries need.
    public String getCurrentDate() {
        // The format matches NotesCommonUtils, so wallet and note dates sort the same way.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public String capitalizeFirstLetter(String text) {
        // "bank" becomes "Bank", and null or "" gives "". Locale.ROOT keeps the result from
        // depending on the device language, as with the Turkish dotted i.
        if (text == null || text.isEmpty()) return "";
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    public boolean isNoSpecialCharsInName(String name) {
        return ValidationUtils.isNoSpecialCharsInNameExceptBrackets(name);
    }
}
