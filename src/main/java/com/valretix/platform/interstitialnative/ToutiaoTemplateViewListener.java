/*
 * Once the template fragment has created its view, registers the Toutiao native ad for interaction
 * with that view's root layout and its clickable and creative views. The interstitial's
 * mToutiaoListener is read at that moment, not at construction.
 */
package com.valretix.platform.interstitialnative;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class ToutiaoTemplateViewListener implements TemplateFragment.ViewCreatedListener {
    final TTNativeAd nativeAd;
    final Toutiao_YSInterstitial interstitial;

    ToutiaoTemplateViewListener(Toutiao_YSInterstitial interstitial, TTNativeAd nativeAd) {
        this.interstitial = interstitial;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onCreateView(NativeView nativeView) {
        nativeAd.registerViewForInteraction(nativeView.getRootLayout(),
                nativeView.getClickableViewList(),
                nativeView.getCreativeViewList(),
                interstitial.mToutiaoListener);
    }
}
