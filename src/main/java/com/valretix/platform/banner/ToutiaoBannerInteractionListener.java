/*
 * Handles click and show callbacks for a displayed Toutiao banner, reaching the banner through the
 * show task that registered this listener. Every click is reported. The show event and the
 * lifecycle update with 13 happen once per display, guarded by isShow, which the show task resets
 * to false before each display.
 */
package com.valretix.platform.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.valretix.common.utils.LogUtil;

class ToutiaoBannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final ToutiaoBannerShowTask showTask;

    ToutiaoBannerInteractionListener(ToutiaoBannerShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtil.d(ToutiaoBanner.TAG, "onAdClicked, type is " + type);
        this.showTask.banner.reportEvent("06");
        this.showTask.banner.reportClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtil.d(ToutiaoBanner.TAG, "onAdShow, type is " + type);
        if (!this.showTask.banner.isShow) {
            this.showTask.banner.reportEvent("05");
            this.showTask.banner.isShow = true;
            this.showTask.banner.refreshLifeCycle(13);
        }
    }
}
