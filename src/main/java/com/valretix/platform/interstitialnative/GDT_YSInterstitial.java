/*
 * Starts two independent fetches in preload: the HTML template, through FileDownloader into
 * getHtmlPath, and a single GDT native ad. When the ad arrives, onADLoaded copies its texts and
 * URLs into a NativeAdBean and has InterstitialNativeManager download its icon and image. The two
 * completion paths set htmlReady and adReady, and whichever finishes second calls cacheReady, so
 * onCacheReady fires only once both are in. show checks both flags, then hands the bean and
 * template path to InterstitialNativeManager.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.cache.FileDownloader;
import com.valretix.listener.InterstitialAdEventListener;
import com.valretix.platform.interstitial.BaseInterstitialPlatform;

import java.util.List;

/**
 * A GDT native ad shown as an interstitial in the native interstitial screen, over the HTML
 * template at mHtmlUrl. It is ready once its icon and image and the template are all fetched.
 */
public class GDT_YSInterstitial extends BaseInterstitialPlatform implements NativeAD.NativeAdListener {
    static final String TAG = "ValretixAds_GDT_YSInterstitial";

    final String mAppKey;
    final String mBlockId;
    final String mHtmlUrl;
    String mOurBlockId;
    int mStatusCode;
    InterstitialAdEventListener mListener;
    NativeADDataRef nativeADDataRef;
    NativeCustomBean mNativeBean;
    /**
     * The ad's icon and image, and the template, are in.
     */
    boolean adReady;
    /**
     * Set by invokeCacheReadyIfAdOk when the template download completes.
     */
    boolean htmlReady;

    public GDT_YSInterstitial(String appKey, String blockId, String htmlUrl) {
        super("GDT_YS", "1.0");
        mAppKey = appKey;
        mBlockId = blockId;
        mHtmlUrl = htmlUrl;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        mStatusCode = 1;
        reportEvent("03");
        // The template download starts before the ad request; either may finish first, which is
        // why readiness is checked from both sides.
        FileDownloader.getInstance().download(mHtmlUrl, getHtmlPath(), new GdtHtmlDownloadListener(this));
        // Asks for one ad; onADLoaded uses only the first element of the list.
        new NativeAD(activity, mAppKey, mBlockId, this).loadAD(1);
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        // Readiness is judged by the two flags, not by mStatusCode.
        if (!adReady || !htmlReady) {
            callbackFailed(ourBlockId, ValretixAdsError.SHOW_ERROR, "no ad ready");
            return;
        }
        InterstitialNativeManager.getInstance().show(activity, mNativeBean, null, getHtmlPath(),
                new GdtInterstitialEventListener(this, activity));
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // Precondition: the list holds at least one ad.
        nativeADDataRef = list.get(0);
        NativeAdBean bean = new NativeAdBean();
        bean.title = nativeADDataRef.getTitle();
        bean.desc = nativeADDataRef.getDesc();
        bean.iconUrl = nativeADDataRef.getIconUrl();
        bean.imageUrl = nativeADDataRef.getImgUrl();
        bean.platformName = getPlatformName();
        bean.ourBlockId = mOurBlockId;
        InterstitialNativeManager.getInstance().downloadImage(bean, new GdtNativeDownloadListener(this));
    }

    @Override
    public void onNoAD(int errorCode) {
        mStatusCode = 4;
        // The GDT error code is put in the message, e.g. code 123 gives "gdt: 123".
        callbackFailed(mOurBlockId, ValretixAdsError.THIRD_PARTY_ERROR, "gdt: " + errorCode);
    }

    /**
     * The template is in: ready if the ad is too.
     */
    void invokeCacheReadyIfAdOk() {
        htmlReady = true;
        if (adReady) {
            cacheReady();
        }
    }

    /**
     * The ad's icon and image are in: ready if the template is too.
     */
    void invokeCacheReadyIfHtmlOk(NativeAdBean bean) {
        // The bean is built before adReady is set, so show never sees adReady true with a null
        // mNativeBean.
        mNativeBean = InterstitialNativeManager.toCustomBean(bean);
        adReady = true;
        if (htmlReady) {
            cacheReady();
        }
    }

    private void cacheReady() {
        mStatusCode = 2;
        reportEvent("04");
        if (mListener != null) {
            mListener.onCacheReady(mOurBlockId);
        }
    }

    private String getHtmlPath() {
        // The file name comes from the URL alone, so the download in preload and the path in show
        // always name the same file.
        return ValretixAdsConfig.AD_HTML_ROOT_PATH + IdsUtil.getFileAllNameByUrl(mHtmlUrl);
    }

    void callbackFailed(String ourBlockId, ValretixAdsError error, String message) {
        callbackFailed(mListener, ourBlockId, error, message);
    }

    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }
}
