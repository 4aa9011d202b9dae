package com.valretix.adx;

import com.valretix.ValretixAdsConfig;

import java.io.File;

public class ImageFileHelper {
    /**
     * Whether an image of that name is in the interstitial cache.
     */
    public static boolean isImageFileExist(String imageName) {
        return new File(ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH + imageName).exists();
    }
}
