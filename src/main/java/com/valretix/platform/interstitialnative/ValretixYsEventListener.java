package com.valretix.platform.interstitialnative;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.NativeCacheManager;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Mobgi后续回调接口
 */

class ValretixYsEventListener implements InterstitialAdEventListener {

    /**
     * Only onAdFailed and onCacheReady change state. The other callbacks only log and forward
     * nothing.
     */
    ValretixYsEventListener(Valretix_YSInterstitial interstitial) {
        this.valretixInterstitial = interstitial;
    }

    final Valretix_YSInterstitial valretixInterstitial;

    @Override
    public void onAdShow(String blockId, String platformName) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdShow");
    }

    @Override
    public void onAdClose(String blockId) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdClose");
    }

    @Override
    public void onAdFailed(String blockId, ValretixAdsError error, String message) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdFailed:"+message);
        valretixInterstitial.mStatusCode = 4;
    }

    @Override
    public void onAdClick(String blockId) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdClick");
    }

    @Override
    public void onCacheReady(String blockId) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onCacheReady : " + blockId);
        // A null cache result or an empty imageUrl list throws here, because get(0) needs at
        // least one entry.
        valretixInterstitial.mNativeAdBeanPro = NativeCacheManager.getInstance().getNativeCache(valretixInterstitial.mBlockId, "Valretix");
        // An existing mNativeAdBean is reused and its fields are overwritten.
        if (valretixInterstitial.mNativeAdBean == null) {
            valretixInterstitial.mNativeAdBean = new NativeAdBean();
        }
        valretixInterstitial.mNativeAdBean.platformName = "Valretix_YS";
        valretixInterstitial.mNativeAdBean.desc = valretixInterstitial.mNativeAdBeanPro.desc;
        valretixInterstitial.mNativeAdBean.iconUrl = valretixInterstitial.mNativeAdBeanPro.iconUrl;
        // mNativeAdBean中imageUrl为字符串
        // mNativeAdBeanPro中imageUrl为集合，这里取第一个
        valretixInterstitial.mNativeAdBean.imageUrl = valretixInterstitial.mNativeAdBeanPro.imageUrl.get(0);
        valretixInterstitial.mNativeAdBean.title = valretixInterstitial.mNativeAdBeanPro.title;
        // score is stored as text through String.valueOf.
        valretixInterstitial.mScore = String.valueOf(valretixInterstitial.mNativeAdBeanPro.score);
        valretixInterstitial.mAction = valretixInterstitial.mNativeAdBeanPro.actionText;
        // The ad's fields are filled above, before any report, so a listener may show from its
        // onCacheReady. adReady and htmlReady are each set by their own callback. Whichever arrives
        // second finds the other true and reports cache ready, with status 2 and event 04.
        valretixInterstitial.adReady = true;
        if (valretixInterstitial.htmlReady) {
            valretixInterstitial.mStatusCode = 2;
            valretixInterstitial.reportEvent("04");
            if (valretixInterstitial.mInterstitialAdEventListener != null) {
                valretixInterstitial.mInterstitialAdEventListener.onCacheReady(valretixInterstitial.mOurBlockId);
            }
        }
    }
}
