/*
 * Holds a wallet category template as a plain bean: a name, an icon index and the list of field
 * definitions that an entry of that category carries. The field list starts out empty rather than
 * null, so callers can add to it straight away.
 */
package com.calculator.photovault.ui.wallet;

import com.calculator.photovault.models.WalletCategoriesFieldDBPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A wallet category template: its name, icon index (1-based into wallet_drawables_list) and the
 * fields an entry of it has.
 */
public class WalletCategoriesDBPojo {
    private String categoryName;
    private int categoryIconIndex;
    private List<WalletCategoriesFieldDBPojo> categoryFields = new ArrayList<>();

    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public int getCategoryIconIndex() { return categoryIconIndex; }
    public void setCategoryIconIndex(int categoryIconIndex) { this.categoryIconIndex = categoryIconIndex; }
    public List<WalletCategoriesFieldDBPojo> getCategoryFields() { return categoryFields; }
    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * here, and a null argument is kept as null.
     */
    public void setCategoryFields(List<WalletCategoriesFieldDBPojo> categoryFields) { this.categoryFields = categoryFields; }
}
