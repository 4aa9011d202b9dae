/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public interface TTBannerAd {
    View getBannerView();

    void setSlideIntervalTime(int interval);

    void setBannerInteractionListener(AdInteractionListener listener);

    void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}

/**
 * A banner placeholder: a click on it is the ad click, and each time it enters a window it is
 * shown. Its dislike control (the only child, shown by setShowDislikeIcon) picks a reason.
 */
class BannerAd implements TTBannerAd {
    final FrameLayout view;
    final View dislike;
    AdInteractionListener listener;

    BannerAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(v, 1));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        dislike = new View(context);
        dislike.setBackgroundColor(Color.GRAY);
        dislike.setVisibility(View.GONE);
        view.addView(dislike, new FrameLayout.LayoutParams(24, 24, Gravity.TOP | Gravity.END));
    }

    @Override
    public View getBannerView() {
        return view;
    }

    /**
     * The stand-in has one ad to show and slides to no other.
     */
    @Override
    public void setSlideIntervalTime(int interval) {
    }

    @Override
    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setVisibility(View.VISIBLE);
        dislike.setOnClickListener(v -> callback.onSelected(0, "not interested"));
    }
}
