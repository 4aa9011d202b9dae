package com.valretix.platform.interstitialnative;

import android.view.View;

/**
 * 插屏原生广告关闭按钮
 */

class InterstitialCloseListener implements View.OnClickListener {

    InterstitialCloseListener(InterstitialNativeActivity activity) {
        this.activity = activity;
    }

    final InterstitialNativeActivity activity;

    @Override
    public void onClick(View v) {
        // Clicks count only while mWebView exists and is INVISIBLE; VISIBLE or GONE ignore them.
        // isAdShown decides between notifyAdClosed and finish.
        if (activity.mWebView != null && activity.mWebView
                .getVisibility() == View.INVISIBLE) {
            if (activity.isAdShown) {
                activity.notifyAdClosed();
            } else {
                activity.finish();
            }
        }
    }
}
