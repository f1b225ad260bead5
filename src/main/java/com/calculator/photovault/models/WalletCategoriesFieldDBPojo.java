/*
 * A Java holder for one wallet field. A null value is stored as "", so getFieldValue never returns
 * null, while the name setter stores whatever it is given.
 */
package com.calculator.photovault.models;

/**
 * One field of a wallet category or entry: its name, its value ("" when empty) and whether the
 * value is secured (masked). Kotlin reads the flag as secured, Java as isSecured().
 */
public class WalletCategoriesFieldDBPojo {
    private String fieldName = "";
    private String fieldValue = "";
    private boolean secured;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getFieldValue() { return fieldValue; }
    public void setFieldValue(String fieldValue) { this.fieldValue = fieldValue == null ? "" : fieldValue; }
    public boolean isSecured() { return secured; }
    /**
     * Reads the same field as isSecured.
     */
    public boolean getSecured() { return secured; }
    public void setSecured(boolean secured) { this.secured = secured; }
}
