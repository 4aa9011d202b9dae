/*
 * Moves the preloaded Uniplay container from wherever it is attached into the caller's container
 * and makes both visible. A view can have only one parent, so it is detached first, and any
 * failure there is ignored. mAdContainer must already be built by UniplayBannerInitTask, because
 * it is used without a check after the detach step.
 */
package com.valretix.platform.banner;

import android.view.View;
import android.view.ViewGroup;

class UniplayBannerShowTask implements Runnable {
    final UniplayBanner banner;
    final ViewGroup container;

    UniplayBannerShowTask(UniplayBanner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            if (!(this.banner.mAdContainer == null || this.banner.mAdContainer.getParent() == null)) {
                ((ViewGroup) this.banner.mAdContainer.getParent()).removeView(this.banner.mAdContainer);
            }
        } catch (Throwable unused) {
        }
        // The child gets params of its own, so the caller's container keeps its size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.banner.mAdContainer.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.VISIBLE);
        this.container.removeAllViews();
        this.container.addView(this.banner.mAdContainer, layoutParams);
        this.banner.reportEvent("14");
    }
}
