/*
 * Holds one wallet entry as plain data: its category name, its entry name and its list of
 * WalletCategoriesFieldDBPojo field records. It can be built empty and filled through setters, or
 * built from all three values at once.
 */
package com.calculator.photovault.ui.wallet;

import com.calculator.photovault.models.WalletCategoriesFieldDBPojo;

import java.util.List;

public class WalletEntryDBPojo {
    private String categoryName;
    private String entryName;
    private List<WalletCategoriesFieldDBPojo> fields;


    public WalletEntryDBPojo() {
    }


    /**
     * The fields list is stored by reference, so later changes made by the caller to that list
     * also show through getFields.
     */
    public WalletEntryDBPojo(String categoryName, String entryName, List<WalletCategoriesFieldDBPojo> fields) {
        this.categoryName = categoryName;
        this.entryName = entryName;
        this.fields = fields;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEntryName() {
        return entryName;
    }

    public List<WalletCategoriesFieldDBPojo> getFields() {
        return fields;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setFields(List<WalletCategoriesFieldDBPojo> fields) {
        this.fields = fields;
    }
}
