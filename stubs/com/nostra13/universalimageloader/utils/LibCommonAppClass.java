// Stand-in for com.nostra13.universalimageloader.utils.LibCommonAppClass (a flag class not in the served Universal Image Loader).
package com.nostra13.universalimageloader.utils;

public class LibCommonAppClass {
    public static boolean IsPhoneGalleryLoad;
}
