/*
 * Static fields act as memory shared between activities. Lock screens set flags that vault screens
 * read, and the pattern set-up steps keep the first and the confirming drawing side by side for
 * comparison. Nothing here is saved, so every value returns to its default when the process
 * restarts.
 */
package com.calculator.photovault.utilities;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Process-wide lock state shared by the vault screens and the lock set-up screens.
 */
public class SecurityLocksCommonUtils {
    // True while a vault screen is in front; a screen paused with it still true locks the app.
    public static boolean IsAppDeActive = false;
    // 1 when the decoy credential opened the vault, else 0. It is put into SQL as a number.
    public static int IsFakeAccount = 0;
    public static boolean IsFirstLogin = false;
    public static boolean IsStealthModeOn = false;
    public static boolean IsRateReview = false;

    // Steps of drawing and confirming a new pattern.
    public static boolean IsCancel = false;
    public static boolean IsConfirmPatternActivity = false;
    public static boolean isBackupPattern = false;
    public static boolean IsSignInPattern = false;
    public static boolean IsSignInPatternConfirm = false;
    public static boolean IsSignInPatternContinue = false;
    public static ArrayList<Point> mSignInPattern = new ArrayList<>();
    public static ArrayList<Point> mSignInPatternConfirm = new ArrayList<>();

    // Stored by name (toString) as the login type.
    public enum LoginOptions {
        /**
         * Because the name is stored, renaming or removing a constant makes a stored old name fail
         * if it is read back with valueOf, which throws on unknown names.
         */
        None,
        Password,
        Pin,
        Pattern,
        Calculator
    }
}
