package com.valretix.adutil.parser;

import java.util.List;

/**
 * A cached native ADX ad: its texts and creative URLs, and the AdInfo its reports name.
 */
public class NativeAdBeanPro {
    public final AdData.AdInfo adInfo;
    public final String title;
    public final String desc;
    public final String iconUrl;
    public final List<String> imageUrl;
    public final double score;
    public final String actionText;

    public NativeAdBeanPro(AdData.AdInfo adInfo) {
        this.adInfo = adInfo;
        title = adInfo.getBasicInfo().getTitle();
        desc = adInfo.getBasicInfo().getDesc();
        iconUrl = adInfo.getBasicInfo().getIconUrl();
        imageUrl = adInfo.getExtraInfo().getImgUrls();
        score = adInfo.getBasicInfo().getScore();
        actionText = adInfo.getBasicInfo().getActionText();
    }
}
