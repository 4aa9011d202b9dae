package com.valretix.common.utils;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    /**
     * Width and height of the image file, read from its header without decoding the pixels.
     */
    public static int[] getImageDimenByPathName(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
