/*
 * Carries one wallet entry row between WalletEntriesDatabaseDAL and the screens as a plain bean,
 * with one getter and setter per column. categoryId links the entry to its category's
 * WalletCategoriesFileId. categoryFileIconIndex holds a copy of that category's icon index, stored
 * on the entry row itself. Dates stay as the strings that were stored, and the decoy flag is an
 * int. A new instance has id 0, null strings and zero numbers.
 */
package com.calculator.photovault.ui.wallet;

/**
 * One TableWalletEntries row: a wallet entry of a category, with its file path, dates, the
 * category's icon index, sort order and decoy flag.
 */
public class WalletEntryFileDatabasePojo {
    /**
     * Filled in on reads only. The DAL's values never writes it, so setting it before an insert or
     * update has no effect on the row.
     */
    private int entryFileId;
    private int categoryId;
    private String entryFileName;
    private String entryFileLocation;
    private String entryFileCreatedDate;
    private String entryFileModifiedDate;
    private int categoryFileIconIndex;
    private int entriesFileSortBy;
    private int entryFileIsDecoy;

    public int getEntryFileId() { return entryFileId; }
    public void setEntryFileId(int id) { this.entryFileId = id; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public String getEntryFileName() { return entryFileName; }
    public void setEntryFileName(String name) { this.entryFileName = name; }
    public String getEntryFileLocation() { return entryFileLocation; }
    public void setEntryFileLocation(String location) { this.entryFileLocation = location; }
    public String getEntryFileCreatedDate() { return entryFileCreatedDate; }
    public void setEntryFileCreatedDate(String date) { this.entryFileCreatedDate = date; }
    public String getEntryFileModifiedDate() { return entryFileModifiedDate; }
    public void setEntryFileModifiedDate(String date) { this.entryFileModifiedDate = date; }
    public int getCategoryFileIconIndex() { return categoryFileIconIndex; }
    public void setCategoryFileIconIndex(int index) { this.categoryFileIconIndex = index; }
    public int getEntriesFileSortBy() { return entriesFileSortBy; }
    public void setEntriesFileSortBy(int sortBy) { this.entriesFileSortBy = sortBy; }
    public int getEntryFileIsDecoy() { return entryFileIsDecoy; }
    public void setEntryFileIsDecoy(int isDecoy) { this.entryFileIsDecoy = isDecoy; }
}
