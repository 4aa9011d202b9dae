/*
 * Reacts to the user's dislike choice on a shown Toutiao banner. A choice reports an event,
 * empties the show task's container and refreshes the banner lifecycle with 16. A cancel is only
 * logged.
 */
package com.valretix.platform.banner;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.valretix.common.utils.LogUtil;

class ToutiaoDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ToutiaoBannerShowTask showTask;

    ToutiaoDislikeListener(ToutiaoBannerShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void onSelected(int position, String reason) {
        LogUtil.d(ToutiaoBanner.TAG, "close : " + reason);
        this.showTask.banner.reportEvent("07");
        this.showTask.container.removeAllViews();
        this.showTask.banner.refreshLifeCycle(16);
    }

    @Override
    public void onCancel() {
        LogUtil.d(ToutiaoBanner.TAG, "onCancel");
    }
}
