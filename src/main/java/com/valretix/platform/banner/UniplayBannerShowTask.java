package com.valretix.platform.banner;

import android.view.ViewGroup;

class UniplayBannerShowTask implements Runnable {
    final UniplayBanner banner;
    final ViewGroup container;

    UniplayBannerShowTask(UniplayBanner uniplayBanner, ViewGroup viewGroup) {
        this.banner = uniplayBanner;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // A view can have only one parent, so the container is removed from its current parent
            // before addView below. Failures here are ignored.
            if (!(this.banner.mAdContainer == null || this.banner.mAdContainer.getParent() == null)) {
                ((ViewGroup) this.banner.mAdContainer.getParent()).removeView(this.banner.mAdContainer);
            }
        } catch (Throwable unused) {
        }
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        // -2 is WRAP_CONTENT. The caller container's own layout params are modified and reused for
        // the child.
        layoutParams.width = -2;
        layoutParams.height = -2;
        this.banner.mAdContainer.setVisibility(0);
        this.container.setVisibility(0);
        this.container.removeAllViews();
        this.container.addView(this.banner.mAdContainer, layoutParams);
        this.banner.reportEvent("14");
    }
}
