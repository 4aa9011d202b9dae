/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 * Answers on the main looper: a load with an empty app id or position id fails; a shown video
 * plays to its end, rewards, then closes.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId, posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onError(5001, "empty app id or position id"));
        } else {
            handler.post(listener::onADLoad);
        }
    }

    public void showAD() {
        handler.post(() -> {
            listener.onADShow();
            listener.onReward();
            listener.onADClose();
        });
    }
}
