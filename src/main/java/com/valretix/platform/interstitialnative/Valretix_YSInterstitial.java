/*
 * Starts two jobs in preload after marking the status loading and reporting "03": an ADX native ad
 * load through mAdxAdNativeSDK and a FileDownloader download of the template zip. Their outcomes
 * go to ValretixYsEventListener and ValretixYsDownloadListener, both handed this instance. show
 * goes ahead only when adReady and htmlReady are both true. It then fills a NativeCustomBean from
 * mNativeAdBean plus the stored block id, score and action, and opens InterstitialNativeManager on
 * the unpacked template's index.html.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.adutil.parser.NativeAdBeanPro;
import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.AdxAdNativeSDK;
import com.valretix.adx.cache.FileDownloader;
import com.valretix.listener.InterstitialAdEventListener;
import com.valretix.platform.interstitial.BaseInterstitialPlatform;

/**
 * A native ad of the library's own exchange, ADX, shown as an interstitial in the native
 * interstitial screen over the HTML template zipped at mHtmlUrl (its index.html). It is ready once
 * the ad is cached and the template downloaded and unpacked, in either order.
 */
public class Valretix_YSInterstitial extends BaseInterstitialPlatform {
    final String mBlockId;
    final String mHtmlUrl;
    String mOurBlockId;
    int mStatusCode;
    InterstitialAdEventListener mInterstitialAdEventListener;
    /**
     * Built in the field initializer, so one SDK instance, already tied to this object, serves
     * every preload.
     */
    final AdxAdNativeSDK mAdxAdNativeSDK = new AdxAdNativeSDK(new ValretixYsEventListener(this));
    NativeAdBeanPro mNativeAdBeanPro;
    NativeAdBean mNativeAdBean;
    String mScore;
    String mAction;
    boolean adReady;
    boolean htmlReady;

    public Valretix_YSInterstitial(String blockId, String htmlUrl) {
        super("Valretix_YS", "4.5.1");
        mBlockId = blockId;
        mHtmlUrl = htmlUrl;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mInterstitialAdEventListener = listener;
        // Set before either job starts, so a status poll during the download already sees loading.
        mStatusCode = 1;
        reportEvent("03");
        // The zip is saved under AD_HTML_ROOT_PATH with the URL's file name, and show rebuilds the
        // folder from that same name, so both paths must keep using getFileAllNameByUrl.
        FileDownloader.getInstance().download(mHtmlUrl, ValretixAdsConfig.AD_HTML_ROOT_PATH
                + IdsUtil.getFileAllNameByUrl(mHtmlUrl), new ValretixYsDownloadListener(this));
        mAdxAdNativeSDK.load(activity, mBlockId);
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        // With either flag false the caller gets SHOW_ERROR and nothing opens.
        if (!adReady || !htmlReady) {
            callbackFailed(mInterstitialAdEventListener, ourBlockId, ValretixAdsError.SHOW_ERROR, "no ad ready");
            return;
        }
        NativeCustomBean bean = InterstitialNativeManager.toCustomBean(mNativeAdBean);
        bean.ourBlockId = mOurBlockId;
        bean.score = mScore;
        bean.action = mAction;
        String template = ValretixAdsConfig.AD_HTML_ROOT_PATH
                + IdsUtil.getFileAllNameByUrl(mHtmlUrl).replaceAll("\\.zip$", "") + "/index.html";
        // The adapter gets this instance, so screen events come back to this platform.
        InterstitialNativeManager.getInstance().show(activity, bean, null, template, new YSInterstitialEventAdapter(this));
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
