/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 * Each load answers on the main looper: the ad object, or onError when the app id or code id is
 * empty.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.Collections;
import java.util.List;

/**
 * Serves each load without any network request. A slot is valid when the app id and its code id
 * are both non-empty; a valid slot gets a new placeholder ad, and a native load gets a one-element
 * list. Any other slot gets the same error code. The reward video load checks the slot before it
 * posts, while the other loads check inside the posted task.
 */
public class TTAdNative {
    /**
     * The error code of a load with an empty app id or code id.
     */
    public static final int ERROR_INVALID_ID = 40006;

    final Context context;
    final String appId;
    final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    boolean isValid(AdSlot adSlot) {
        return !TextUtils.isEmpty(appId) && adSlot != null && !TextUtils.isEmpty(adSlot.getCodeId());
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (isValid(adSlot)) {
            handler.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
        } else {
            handler.post(() -> listener.onError(ERROR_INVALID_ID, "empty app id or code id"));
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        handler.post(() -> {
            if (isValid(adSlot)) {
                listener.onInteractionAdLoad(new TTInteractionAd());
            } else {
                listener.onError(ERROR_INVALID_ID, "app id or code id is empty");
            }
        });
    }

    /**
     * The ad comes first; its video is cached half a second later.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (!isValid(adSlot)) {
                listener.onError(ERROR_INVALID_ID, "app id or code id is empty");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            handler.postDelayed(listener::onFullScreenVideoCached, 500);
        });
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        handler.post(() -> {
            if (isValid(adSlot)) {
                listener.onBannerAdLoad(new BannerAd(context));
            } else {
                listener.onError(ERROR_INVALID_ID, "empty app id or code id");
            }
        });
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        handler.post(() -> {
            if (isValid(adSlot)) {
                listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(adSlot.getCodeId())));
            } else {
                listener.onError(ERROR_INVALID_ID, "app id or code id is empty");
            }
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> list);
    }
}
