package com.valretix.adx;

import android.app.Activity;

import com.valretix.adutil.NativeCacheManager;
import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.parser.NativeAdBeanPro;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * ADX native ads: loads a native ad (type 5) into NativeCacheManager under "Valretix"; the screen
 * that shows it reports exposure, click and close here.
 */
public class AdxAdNativeSDK extends AdxAdSDK {

    public AdxAdNativeSDK(InterstitialAdEventListener listener) {
        super(5, listener);
    }

    @Override
    void onCached(String blockId, AdData.AdInfo adInfo) {
        NativeCacheManager.getInstance().putNativeCache(blockId, "Valretix", new NativeAdBeanPro(adInfo));
    }

    public void onAdExposure(NativeAdBeanPro bean) {
        AdxReportHelper.report(bean.adInfo, "05");
    }

    public void onAdClick(Activity activity, NativeAdBeanPro bean) {
        click(activity, bean.adInfo);
    }

    public void onAdClose(NativeAdBeanPro bean) {
        AdxReportHelper.report(bean.adInfo, "07");
    }
}
