package com.valretix.adutil.parser;

/**
 * A native ad as the native interstitial screen lays it out: the texts of a NativeAdBean, the
 * local files of its downloaded icon and image, and an optional score and action text.
 */
public class NativeCustomBean extends NativeAdBean {
    public String iconPath;
    public String imagePath;
    public String score;
    public String action;
}
