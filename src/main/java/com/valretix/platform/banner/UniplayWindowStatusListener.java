/*
 * Watches whether the Uniplay banner container is attached to a window; UniplayBannerInitTask
 * registers this listener. Attachment is only logged and focus changes are ignored. Detachment
 * logs the banner view and closes the banner through closeBannerAd, reaching it via the init task.
 */
package com.valretix.platform.banner;

import com.valretix.common.utils.LogUtil;

class UniplayWindowStatusListener implements IWindowStatusListener {
    final UniplayBannerInitTask initTask;

    UniplayWindowStatusListener(UniplayBannerInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void onAttachToWindow() {
        LogUtil.i("ValretixAds_UniplayBanner", "The banner ad view is attached to window.");
    }

    @Override
    public void onDetachFromWindow() {
        LogUtil.i("ValretixAds_UniplayBanner", "The banner ad view is detached from window: " + this.initTask.banner.mBannerView);
        this.initTask.banner.closeBannerAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
