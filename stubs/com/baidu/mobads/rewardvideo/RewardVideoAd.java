/*
 * Stand-in for the Baidu ad SDK, written for this project from its callers: not the real SDK.
 * Answers on the main looper; a shown video plays to its end, held while paused, then closes.
 */
package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.AdView;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Runnable end = this::end;
    private boolean paused, playing;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(AdView.getAppSid()) || TextUtils.isEmpty(adPlaceId)) {
            handler.post(() -> listener.onAdFailed("empty app id or ad place id"));
        } else {
            handler.post(listener::onAdLoaded);
        }
    }

    public void show() {
        playing = true;
        handler.post(listener::onAdShow);
        handler.post(end);
    }

    private void end() {
        if (!paused && playing) {
            playing = false;
            listener.onAdClose(1f);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        handler.post(end);
    }

    public void destroy() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        /**
         * playScale: the part of the video watched, 1 when to the end.
         */
        void onAdClose(float playScale);
    }
}
