/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 * Its icon and image are placeholder images kept beside this class. A click on a registered view
 * reaches the interaction listener; the show is told on the main looper after the registration.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    final String codeId;

    TTNativeAd(String codeId) {
        this.codeId = codeId;
    }

    public TTImage getIcon() {
        return new TTImage(String.valueOf(TTNativeAd.class.getResource("TTNativeAd_icon.png")));
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(String.valueOf(TTNativeAd.class.getResource("TTNativeAd_image.png"))));
    }

    public String getTitle() {
        return "Toutiao native ad";
    }

    public String getDescription() {
        return "Ad for code id " + codeId;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTNativeAd.this);
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
