package com.valretix.adutil.parser;

/**
 * A native ad as the native interstitial shows it.
 */
public class NativeAdBean {
    public String platformName;
    public String ourBlockId;
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
}
