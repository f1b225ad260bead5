/*
 * Pairs an EditText with a flag saying whether that input is secured. Until the setters are
 * called, the EditText is null and the flag is false.
 */
package com.calculator.photovault.ui.wallet;

import android.widget.EditText;

public class WalletEntryItemsPojo {
    private EditText editText;
    private boolean isSecured;

    public WalletEntryItemsPojo() {
    }

    public EditText getEditText() {
        return this.editText;
    }

    public boolean isSecured() {
        return this.isSecured;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setSecured(boolean secured) {
        this.isSecured = secured;
    }
}
