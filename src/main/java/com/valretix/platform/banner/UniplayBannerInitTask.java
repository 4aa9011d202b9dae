/*
 * Builds the Uniplay banner view and its wrapping BAVContainer and attaches them, hidden, to the
 * activity's content root, so the ad can load before the caller supplies a container. The ad
 * listener and refresh interval come from the banner. The window status listener registered here
 * calls closeBannerAd when the container is detached. This task must run before
 * UniplayBannerShowTask, which uses mAdContainer.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.uniplay.adsdk.AdView;

class UniplayBannerInitTask implements Runnable {
    final UniplayBanner banner;
    final Activity activity;

    UniplayBannerInitTask(UniplayBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.banner.mBannerView = new AdView(this.activity, 4, this.banner.getThirdAppKey());
        this.banner.mBannerView.setAdListener(this.banner.mAdListener);
        this.banner.mBannerView.setCLoseBtnBig();
        this.banner.mBannerView.setRefreshInterval(this.banner.getRealInterval());
        this.banner.mAdContainer = new BAVContainer(this.activity);
        // The container keeps its layout but stays hidden until the show task sets it visible.
        this.banner.mAdContainer.setVisibility(View.INVISIBLE);
        this.banner.mAdContainer.addView(this.banner.mBannerView);
        this.banner.mAdContainer.setWindowStatusListener(new UniplayWindowStatusListener(this));
        ((ViewGroup) this.activity.findViewById(android.R.id.content)).addView(this.banner.mAdContainer);
    }
}
