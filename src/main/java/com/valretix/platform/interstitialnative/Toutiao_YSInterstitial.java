/*
 * Loads one Toutiao native ad through the shared TTAdManager from ToutiaoManagerHolder.
 * ToutiaoNativeAdLoadListener and ToutiaoDownloadListener lead, via downloadImage, to
 * createToutiaoFragment, which stores the bean and a view listener, sets mStatusCode to 2 and
 * reports ready. show passes these to InterstitialNativeManager with no template, so the screen
 * hides its WebView. isFirstShow makes later preloads answer from the ad in hand instead of
 * loading again.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.common.utils.PackageUtil;
import com.valretix.listener.InterstitialAdEventListener;
import com.valretix.platform.interstitial.BaseInterstitialPlatform;
import com.valretix.platform.toutiao.ToutiaoManagerHolder;

/**
 * A Toutiao native ad shown as an interstitial in the native interstitial screen. Toutiao tells
 * its show and clicks through mToutiaoListener, once the screen's views are registered with it.
 */
public class Toutiao_YSInterstitial extends BaseInterstitialPlatform {
    static final String TAG = "ValretixAds_Toutiao_YSInterstitial";

    final String mAppKey;
    final String mBlockId;
    String mOurBlockId;
    int mStatusCode;
    InterstitialAdEventListener mListener;
    /**
     * True until an ad is ready, and again once it is closed: only then does a preload load.
     */
    boolean isFirstShow = true;
    NativeCustomBean mNativeBean;
    TemplateFragment.ViewCreatedListener mViewListener;
    /**
     * Ordinary and creative clicks both go to onAdClick, so the caller cannot tell them apart.
     */
    final TTNativeAd.AdInteractionListener mToutiaoListener = new TTNativeAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            onAdClick();
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            onAdClick();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            // Status 3 follows Toutiao's own show report for the registered views.
            mStatusCode = 3;
            reportEvent("05");
            if (mListener != null) {
                mListener.onAdShow(mOurBlockId, getPlatformName());
            }
        }
    };

    public Toutiao_YSInterstitial(String appKey, String blockId) {
        super("Toutiao_YS", "1.0");
        mAppKey = appKey;
        mBlockId = blockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        // After an ad is ready, a repeat preload only re-points the listener and block. If
        // mStatusCode is still 2 it reports ready at once; if it is 3 after a show, it reports
        // nothing and loads nothing.
        if (!isFirstShow) {
            if (mStatusCode == 2 && listener != null) {
                listener.onCacheReady(ourBlockId);
            }
            return;
        }
        mStatusCode = 1;
        reportEvent("03");
        TTAdManager manager = ToutiaoManagerHolder.getInstance(mAppKey,
                PackageUtil.getAppName(activity.getApplicationContext()), activity.getApplicationContext());
        // Without a manager nothing is requested: the status becomes 4 and the caller hears
        // THIRD_PARTY_ERROR.
        if (manager == null) {
            mStatusCode = 4;
            callbackFailed(listener, ourBlockId, ValretixAdsError.THIRD_PARTY_ERROR, "Ad platform is not available.");
            return;
        }
        // The load listener gets the activity and the Toutiao block, which it needs for the later
        // download and fragment steps.
        manager.createAdNative(activity).loadNativeAd(new AdSlot.Builder().setCodeId(mBlockId).build(),
                new ToutiaoNativeAdLoadListener(this, activity, mBlockId));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        // Only status 2 may show, so once the show is reported (status 3) a second call fails with
        // SHOW_ERROR.
        if (mStatusCode != 2) {
            callbackFailed(mListener, ourBlockId, ValretixAdsError.SHOW_ERROR, "no ad ready");
            return;
        }
        // A null template path makes the screen run without its WebView or its own close control.
        InterstitialNativeManager.getInstance().show(activity, mNativeBean, mViewListener, null,
                new ToutiaoInterstitialEventAdapter(this));
    }

    void downloadImage(Context context, String ourBlockId, String blockId, NativeAdBean bean, TTNativeAd ad) {
        // The icon and image are fetched to their local paths; ToutiaoDownloadListener gets the
        // block and the TTNativeAd to carry them on.
        InterstitialNativeManager.getInstance().downloadImage(bean, new ToutiaoDownloadListener(this, blockId, ad));
    }

    /**
     * Makes what the screen's fragment shows: the bean, and the listener that registers its views
     * with the TTNativeAd. The ad is then ready.
     */
    void createToutiaoFragment(NativeAdBean bean, TTNativeAd ad) {
        mNativeBean = InterstitialNativeManager.toCustomBean(bean);
        mViewListener = new ToutiaoTemplateViewListener(this, ad);
        // From here on, preloads reuse this ad rather than requesting a new one.
        isFirstShow = false;
        mStatusCode = 2;
        reportEvent("04");
        if (mListener != null) {
            mListener.onCacheReady(mOurBlockId);
        }
    }

    private void onAdClick() {
        reportEvent("06");
        if (mListener != null) {
            mListener.onAdClick(mOurBlockId);
        }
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
