/*
 * A Java holder for one lock-option row. The option and the icon are plain ints, so they take the
 * resource ids directly, and the capitalised accessors are called by name.
 */
package com.calculator.photovault.models;

/**
 * One row of the security-lock list: the option's title string, its icon, and whether it is the
 * lock in use.
 */
public class SecurityLockModel {
    private int loginOption;
    private int drawable;
    private boolean isCheck;

    public int GetLoginOption() { return loginOption; }
    public void SetLoginOption(int loginOption) { this.loginOption = loginOption; }
    public int GetDrawable() { return drawable; }
    public void SetDrawable(int drawable) { this.drawable = drawable; }
    public boolean GetisCheck() { return isCheck; }
    public void SetisCheck(boolean isCheck) { this.isCheck = isCheck; }
}
