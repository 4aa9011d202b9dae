/*
 * Handles the result of a Toutiao native load for the interstitial. An error reports a failure
 * under the interstitial's block id, with the SDK message prefixed by toutiao:. A usable result
 * becomes a NativeAdBean built from the first ad's icon, first image, title and description. That
 * bean is handed with the ad to the interstitial's downloadImage.
 */
package com.valretix.platform.interstitialnative;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;

import java.util.List;

class ToutiaoNativeAdLoadListener implements TTAdNative.NativeAdListener {
    final Context context;
    final String blockId;
    final Toutiao_YSInterstitial interstitial;

    ToutiaoNativeAdLoadListener(Toutiao_YSInterstitial interstitial, Context context, String blockId) {
        this.interstitial = interstitial;
        this.context = context;
        this.blockId = blockId;
    }

    @Override
    public void onError(int code, String message) {
        // Only code 40018 adds an error log; every code, 40018 included, still reports a failure.
        if (code == 40018) {
            Log.e("tag_valretix", "Toutiao: The package names do not match." + message);
        }
        interstitial.callbackFailed(interstitial.mListener, interstitial.mOurBlockId,
                ValretixAdsError.INTERNAL_ERROR, "toutiao:" + message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // Only the first ad of the list is used; an empty list, a null first entry or one without
        // images counts as a failed load.
        if (list.isEmpty() || list.get(0) == null || list.get(0).getImageList().isEmpty()) {
            interstitial.callbackFailed(interstitial.mListener, interstitial.mOurBlockId,
                    ValretixAdsError.INTERNAL_ERROR,"no useful ttNativeAd");
            return;
        }
        TTNativeAd ad = list.get(0);
        // Only the first image of the list becomes imageUrl; any further images are dropped.
        NativeAdBean nativeAdBean = new NativeAdBean();
        nativeAdBean.iconUrl = ad.getIcon().getImageUrl();
        nativeAdBean.imageUrl = ad.getImageList().get(0).getImageUrl();
        nativeAdBean.title = ad.getTitle();
        nativeAdBean.desc = ad.getDescription();
        nativeAdBean.platformName = "Toutiao_YS";
        nativeAdBean.ourBlockId = interstitial.mOurBlockId;

        // Both the interstitial's mOurBlockId and the block id given at construction are passed
        // on.
        interstitial.downloadImage(context, interstitial.mOurBlockId, blockId, nativeAdBean, ad);
    }
}
