/*
 * Carries one wallet category row between WalletCategoriesDatabaseDAL and the screens as a plain
 * bean, with one getter and setter per column. Dates are kept as strings exactly as stored. The
 * decoy flag is an int, not a boolean, to match the integer column it is read from. A new instance
 * has id 0, null strings and zero numbers. getCategoryInfoFromDatabase returns such an instance
 * when no row matches, so an id of 0 marks "not found".
 */
package com.calculator.photovault.ui.wallet;

/**
 * One TableWalletCategories row: a wallet category of one account, with its directory, dates,
 * icon index, sort order and decoy flag.
 */
public class WalletCategoriesFileDBPojo {
    /**
     * Set only when the row is read from the table; the DAL never writes it back.
     */
    private int categoryFileId;
    private String categoryFileName;
    private String categoryFileLocation;
    private String categoryFileCreatedDate;
    private String categoryFileModifiedDate;
    private int categoryFileIconIndex;
    private int categoryFileSortBy;
    private int categoryFileIsDecoy;

    public int getCategoryFileId() { return categoryFileId; }
    public void setCategoryFileId(int id) { this.categoryFileId = id; }
    public String getCategoryFileName() { return categoryFileName; }
    public void setCategoryFileName(String name) { this.categoryFileName = name; }
    public String getCategoryFileLocation() { return categoryFileLocation; }
    public void setCategoryFileLocation(String location) { this.categoryFileLocation = location; }
    public String getCategoryFileCreatedDate() { return categoryFileCreatedDate; }
    public void setCategoryFileCreatedDate(String date) { this.categoryFileCreatedDate = date; }
    public String getCategoryFileModifiedDate() { return categoryFileModifiedDate; }
    public void setCategoryFileModifiedDate(String date) { this.categoryFileModifiedDate = date; }
    public int getCategoryFileIconIndex() { return categoryFileIconIndex; }
    public void setCategoryFileIconIndex(int index) { this.categoryFileIconIndex = index; }
    public int getCategoryFileSortBy() { return categoryFileSortBy; }
    public void setCategoryFileSortBy(int sortBy) { this.categoryFileSortBy = sortBy; }
    public int getCategoryFileIsDecoy() { return categoryFileIsDecoy; }
    public void setCategoryFileIsDecoy(int isDecoy) { this.categoryFileIsDecoy = isDecoy; }
}
