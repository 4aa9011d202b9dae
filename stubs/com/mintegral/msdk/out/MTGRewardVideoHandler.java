/*
 * Stand-in for the Mintegral ad SDK, written for this project from its callers: not the real SDK.
 * Answers on the main looper: a load fails while the SDK's app id or the unit id is empty; a
 * shown video plays to its end, then closes.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;

    public MTGRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(MIntegralSDK.sAppId) || TextUtils.isEmpty(unitId)) {
            handler.post(() -> listener.onVideoLoadFail("empty app id or unit id"));
        } else {
            handler.post(() -> {
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            });
        }
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true, "reward", 1f);
        });
    }
}
