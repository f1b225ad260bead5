/*
 * These are plain static flags, all off when the process starts, and nothing here saves them.
 */
package com.calculator.photovault.utilities;

/**
 * Which panic-switch triggers are on for this process. Vault screens read them in their sensor
 * and shake callbacks.
 */
public class PanicSwitchCommonUtils {
    public static boolean IsFlickOn = false;
    public static boolean IsShakeOn = false;
    public static boolean IsPalmOnFaceOn = false;
}
