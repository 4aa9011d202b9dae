/*
 * Click handler for the template ad's close button; every click is logged and passed to the
 * activity's notifyAdClosed, with no check of the ad's or the view's state.
 */
package com.valretix.platform.interstitialnative;

import android.view.View;

import com.valretix.common.utils.LogUtil;

/**
 * 模板广告关闭按钮
 */

class CloseButtonClickListener implements View.OnClickListener {

    CloseButtonClickListener(InterstitialNativeActivity activity) {
        this.activity = activity;
    }

    final InterstitialNativeActivity activity;

    @Override
    public void onClick(View v) {
        LogUtil.d(InterstitialNativeActivity.TAG, "onClose");
        activity.notifyAdClosed();
    }
}
